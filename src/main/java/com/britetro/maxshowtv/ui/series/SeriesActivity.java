/*
 * Hosts the series fragment, choosing the TV or mobile variant by isTv(), and starts the view
 * model. While the fragment is in move mode, it turns each key press into a category move through
 * MoviesActivity.moveKey, or into a save or cancel through finishReorder.
 */
package com.britetro.maxshowtv.ui.series;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.movies.MoviesActivity;

import base.BaseActivity;
import base.BaseViewModel;
import factory.ViewModelProviderFactory;

/** Hosts the series fragment (TV or mobile by isTv()) and drives category move mode from the keys. */
public class SeriesActivity extends BaseActivity {
    public ViewModelProviderFactory viewModelFactory;
    public SeriesViewModel viewModel;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The fragment reads this field in onViewCreated, so it must be assigned before the
        // fragment's view exists.
        viewModel = (SeriesViewModel) ViewModelProvider.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // viewModel must already be set when super.onCreate returns, because it is used here and
        // only createViewModel assigns it.
        viewModel.setNavigator(this);
        // On a restore, the fragment manager brings back the existing fragment, so a new one is
        // added only on a fresh start.
        if (b == null) {
            fragments.FragmentTransaction transaction = new fragments.FragmentTransaction(getSupportFragmentManager());
            transaction.add(R.id.fragment_container, isTv() ? new TvSeriesFragment() : new MobileSeriesFragment());
            transaction.commitInternal(false);
        }
        viewModel.start();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The container is assumed to hold a BaseSeriesFragment, since the cast fails otherwise.
        BaseSeriesFragment f = (BaseSeriesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (f == null || !f.isReordering) {
            return super.dispatchKeyEvent(event);
        }
        // Only key-down acts. Key-up and every other event are still consumed, so nothing else
        // reacts while rows are moving.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int to = MoviesActivity.moveKey(event.getKeyCode(), f.categoryAdapter.getCategories(), f.movingPosition);
            // With the row at 2, UP gives 1, which is refused, so moveKey returns 2 and the row
            // simply stays selected.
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
}
