/*
 * Phone variant of the series screen. It inflates the mobile movies layout and sets up the series
 * grid with a column count taken from DisplayUtils and evenly spaced cells.
 */
package com.britetro.maxshowtv.ui.series;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;

import utils.DisplayUtils;
import widgets.GridSpacingItemDecoration;

public class MobileSeriesFragment extends BaseSeriesFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_movies_mobile, container, false);
    }

    @Override
    public final RecyclerView setUpGrid(View view) {
        RecyclerView grid = view.findViewById(R.id.rv_movies);
        int spanCount = DisplayUtils.getColumnCount(requireActivity(), true);
        grid.setLayoutManager(new GridLayoutManager(spanCount));
        // The spacing is 6 dp converted to pixels and truncated by the cast: a density of 2.0
        // gives 12 px and 2.625 gives 15.
        grid.addItemDecoration(new GridSpacingItemDecoration(spanCount, (int) (6 * getResources().getDisplayMetrics().density)));
        return grid;
    }
}
