/*
 * Phone layout for the movie screen. It builds a RecyclerView grid whose column count comes from
 * DisplayUtils, with fixed spacing between cells, and then calls the base setup, which reads this
 * grid through getMoviesRecyclerView.
 */
package com.britetro.maxshowtv.ui.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;

import utils.DisplayUtils;
import widgets.GridSpacingItemDecoration;

public class MobileMoviesFragment extends BaseMoviesFragment {

    public RecyclerView movieRecyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_movies_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        movieRecyclerView = view.findViewById(R.id.rv_movies);
        int spanCount = DisplayUtils.getColumnCount(requireActivity(), true);
        Object layoutDefaults = GridLayoutManager.P;
        requireContext();
        movieRecyclerView.setLayoutManager(new GridLayoutManager(spanCount));
        // Converts 6 dp to whole pixels by truncation: density 2.0 gives 12 px, and density 1.33
        // gives 7.98, which becomes 7 px.
        final int spacingPx = (int) (6 * getResources().getDisplayMetrics().density);
        movieRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingPx));

        // Must come last, because the base onViewCreated sets the movie adapter on
        // movieRecyclerView.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getMoviesRecyclerView() {
        return movieRecyclerView;
    }
}
