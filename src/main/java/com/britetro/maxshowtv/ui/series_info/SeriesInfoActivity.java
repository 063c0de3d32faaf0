/*
 * Shows a series' details inside activity_fragment_host. createViewModel gets a SeriesViewModel
 * through the injected factory. On a fresh start, onCreate adds a SeriesDetailsFragment holding
 * the id taken from the launching intent.
 */
package com.britetro.maxshowtv.ui.series_info;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.series.SeriesViewModel;

import base.BaseActivity;
import base.BaseViewModel;
import factory.ViewModelProviderFactory;
import seriesdetails.SeriesDetailsFragment;

/** Hosts the details of the series whose id the "id" extra carries. */
public class SeriesInfoActivity extends BaseActivity {
    public ViewModelProviderFactory viewModelFactory;
    public SeriesViewModel viewModel;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // viewModelFactory must be set before this runs; the cast holds because the factory maps
        // SeriesViewModel.class to a new SeriesViewModel.
        viewModel = (SeriesViewModel) ViewModelProvider.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it only on a fresh start avoids a duplicate.
        if (b == null) {
            SeriesDetailsFragment fragment = new SeriesDetailsFragment();
            // String.valueOf accepts an extra of any type, so a numeric id becomes its decimal
            // text; the id is set on a field rather than passed as fragment arguments.
            fragment.seriesId = String.valueOf(getIntent().getExtras().get("id"));
            fragments.FragmentTransaction transaction = new fragments.FragmentTransaction(getSupportFragmentManager());
            transaction.add(R.id.fragment_container, fragment);
            transaction.commitInternal(false);
        }
    }
}
