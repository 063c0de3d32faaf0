/*
 * Supplies the TV layout for the series grid: onCreateView inflates fragment_movies_tv, and
 * setUpGrid finds its VerticalGridView, sets the column count and hands it back as a RecyclerView.
 */
package com.britetro.maxshowtv.ui.series;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;

import utils.DisplayUtils;

public class TvSeriesFragment extends BaseSeriesFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the view to container to the caller.
        return inflater.inflate(R.layout.fragment_movies_tv, container, false);
    }

    @Override
    public final RecyclerView setUpGrid(View view) {
        VerticalGridView grid = view.findViewById(R.id.rv_movies);
        grid.setNumColumns(DisplayUtils.getColumnCount(requireActivity(), true));
        return grid;
    }
}
