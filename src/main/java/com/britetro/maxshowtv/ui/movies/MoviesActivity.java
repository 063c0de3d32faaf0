package com.britetro.maxshowtv.ui.movies;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;

import java.util.Collections;
import java.util.List;

import base.BaseActivity;
import base.BaseViewModel;
import factory.ViewModelProviderFactory;

/**
 * Hosts the movies fragment (TV or mobile by isTv()) and drives category move mode from the keys.
 */
public class MoviesActivity extends BaseActivity implements MoviesHost {
    public ViewModelProviderFactory viewModelFactory;
    public MoviesViewModel viewModel;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Created here with the app factory, so the fragment finds it under the default key.
        viewModel = (MoviesViewModel) ViewModelProvider.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        viewModel.setNavigator(this);
        // The fragment comes first: the category result looks it up in fragment_container.
        if (b == null) {
            fragments.FragmentTransaction transaction = new fragments.FragmentTransaction(getSupportFragmentManager());
            transaction.add(R.id.fragment_container, isTv() ? new TvMoviesFragment() : new MobileMoviesFragment());
            transaction.commitInternal(false);
        }
        viewModel.start();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        BaseMoviesFragment f = (BaseMoviesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (f == null || !f.isReordering) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int to = moveKey(event.getKeyCode(), f.categoryAdapter.getCategories(), f.movingPosition);
            if (to >= 0) {
                f.movingPosition = to;
                f.categoryAdapter.notifyDataSetChanged();
                f.categoryList.setSelection(to);
            } else {
                f.finishReorder(to == -1);
            }
        }
        return true;
    }

    /**
     * Move-mode key: UP/DOWN swap the moved row with its neighbour (rows 0-1 stay fixed) and return
     * the new row; ENTER/CENTER return -1 (save), BACK returns -2 (cancel), others keep the row.
     */
    public static int moveKey(int keyCode, List list, int pos) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return -1;
            case KeyEvent.KEYCODE_BACK:
                return -2;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                int to = keyCode == KeyEvent.KEYCODE_DPAD_UP ? pos - 1 : pos + 1;
                if (pos >= 2 && to >= 2 && to < list.size()) {
                    Collections.swap(list, pos, to);
                    return to;
                }
        }
        return pos;
    }
}
