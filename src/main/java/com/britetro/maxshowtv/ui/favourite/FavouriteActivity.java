/*
 * Hosts the favourites screen. It sets up the toolbar from the binding and keeps the view model in
 * a field. It adds a TV or non-TV fragment only on a fresh start, and reloads the favourites each
 * time the activity resumes.
 */
package com.britetro.maxshowtv.ui.favourite;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;

import base.BaseActivity;
import base.BaseViewModel;
import databinding.ActivityFavouriteBinding;
import factory.ViewModelProviderFactory;
import favourites.FavouriteFragment;
import favourites.FavouriteViewModel;
import favourites.TvFavouriteFragment;

import fragments.FragmentController;

public class FavouriteActivity extends BaseActivity {

    public ViewModelProviderFactory viewModelFactory;
    /**
     * Assigned in createViewModel and null until then, which is why onResume checks it.
     */
    public FavouriteViewModel viewModel;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_favourite;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = (FavouriteViewModel) ViewModelProvider.of(this, viewModelFactory).get(FavouriteViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setupToolbar(((ActivityFavouriteBinding) binding).toolbar);

        // Only on a fresh start; a restored activity already has its fragment back in the
        // container.
        if (b == null) {
            FragmentController fragmentManager = getSupportFragmentManager();
            fragments.FragmentTransaction fragmentTransaction = new fragments.FragmentTransaction(fragmentManager);
            fragmentTransaction.add(R.id.fragment_container,
                    isTv() ? new TvFavouriteFragment() : new FavouriteFragment());
            fragmentTransaction.commitInternal(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the list also picks up changes made
        // while the activity was in the background.
        if (viewModel != null) {
            viewModel.loadFavourites();
        }
    }
}
