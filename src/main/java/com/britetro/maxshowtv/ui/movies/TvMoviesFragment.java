/*
 * TV layout for the movie screen, using a leanback VerticalGridView whose column count comes from
 * DisplayUtils. It sets the columns, then runs the base setup, which attaches the movie adapter to
 * this grid.
 */
package com.britetro.maxshowtv.ui.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;

import utils.DisplayUtils;

public class TvMoviesFragment extends BaseMoviesFragment {

    public VerticalGridView movieGrid;
    /**
     * Stays 1 until onViewCreated reads the real column count.
     */
    public int columns = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_movies_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        movieGrid = view.findViewById(R.id.rv_movies);
        columns = DisplayUtils.getColumnCount(requireActivity(), true);
        movieGrid.setNumColumns(columns);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns the count given to the grid instead of checking for a GridLayoutManager as the base
     * does.
     */
    @Override public final int getSpanCount() { return columns; }

    @Override public final RecyclerView getMoviesRecyclerView() {
        return movieGrid;
    }
}
