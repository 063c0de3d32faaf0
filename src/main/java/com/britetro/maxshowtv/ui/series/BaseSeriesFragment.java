/*
 * Base of the series screen. It wires a category ListView, a series grid, and search and sort
 * controls to the host activity's SeriesViewModel. Category data arrives through a
 * SeriesDataObserver of kind 1. That observer selects a row, loads its series and then registers
 * the kind 0 observer for the grid. Move mode is shared state: SeriesActivity reads isReordering
 * and movingPosition on each key press and calls finishReorder to end it.
 */
package com.britetro.maxshowtv.ui.series;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.britetro.maxshowtv.ui.movies.CategoryClickListener;
import com.britetro.maxshowtv.ui.movies.CategoryLongClickListener;
import com.britetro.maxshowtv.ui.series_info.SeriesInfoActivity;

import java.util.List;

import adapters.CategoryAdapter;
import adapters.MovieAdapter;
import adapters.SeriesClickListener;
import fragment.BaseFragment;
import search.QueryListener;

/** Series screen; the subclasses inflate the TV or mobile movie layout and set up the grid. */
public abstract class BaseSeriesFragment extends BaseFragment implements SeriesClickListener {
    /**
     * The order matches sortIndex: 0 keeps the loaded order, and 1 to 4 are passed to
     * SeriesViewModel.sortSeries.
     */
    public final String[] sortOptions = {"Default", "Year", "Rating", "A - Z", "Z - A"};
    public SeriesViewModel viewModel;
    public ListView categoryList;
    public RecyclerView recyclerView;
    public TextView categoryNameView;
    public TextView sortLabel;
    public int sortIndex;
    public CategoryAdapter categoryAdapter;
    public MovieAdapter seriesAdapter;
    public SeriesCategory selectedCategory;
    public int selectedPosition;
    public boolean isReordering;
    /**
     * This is -1 whenever no row is being moved. Otherwise it is the adapter row of the moving
     * category.
     */
    public int movingPosition = -1;
    /**
     * Set by a saved move and cleared by the category observer once it finds that id in the
     * reloaded list.
     */
    public String restoreCategoryId;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Finds rv_movies in view and sets up its columns. */
    public abstract RecyclerView setUpGrid(View view);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a SeriesActivity whose viewModel is already set; this shares one view
        // model with the activity.
        viewModel = ((SeriesActivity) requireActivity()).viewModel;
        categoryList = view.findViewById(R.id.rv_packages);
        recyclerView = setUpGrid(view);
        categoryNameView = view.findViewById(R.id.tv_category_name);
        sortLabel = view.findViewById(R.id.sort_label);
        SearchView searchView = view.findViewById(R.id.search_view);
        searchView.findViewById(R.id.search_src_text).setOnClickListener(new SeriesViewClickListener(this, 1));
        // Expanding the search view and then clearing focus keeps the text field visible without
        // it taking focus.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new QueryListener(5, this));
        sortLabel.setText(sortOptions[sortIndex]);
        view.findViewById(R.id.btn_sort).setOnClickListener(new SeriesViewClickListener(this, 2));

        categoryAdapter = new CategoryAdapter(4);
        categoryAdapter.context = requireContext();
        categoryList.setAdapter(categoryAdapter);
        seriesAdapter = new MovieAdapter(requireContext(), (SeriesClickListener) this);
        recyclerView.setAdapter(seriesAdapter);
        categoryList.setOnItemClickListener(new CategoryClickListener(1, this));
        categoryList.setOnItemLongClickListener(new CategoryLongClickListener(1, this));
        // This is registered last because onChanged writes into categoryAdapter, categoryList and
        // seriesAdapter, which must exist first.
        viewModel.categories.observe(getViewLifecycleOwner(), new SeriesDataObserver(this, 1));
    }

    public static boolean isSpecialCategory(SeriesCategory c) {
        return "-1".equals(c.getCatId()) || "-2".equals(c.getCatId());
    }

    /**
     * Special rows load from the database unsorted through loadSpecial. Regular ones go through
     * loadCategorySeries, which may fetch from the server.
     */
    public final void loadSeriesForCategory(SeriesCategory c) {
        if (isSpecialCategory(c)) {
            viewModel.loadSpecial(c.getCatId());
        } else {
            viewModel.loadCategorySeries(c.getCatId());
        }
    }

    /** Ends move mode; saving stores each regular category's 1-based row and reselects the moved one. */
    public final void finishReorder(boolean save) {
        // The move is first read into a local, because movingPosition is reset before the save
        // logic runs.
        isReordering = false;
        int moved = movingPosition;
        movingPosition = -1;
        List list = categoryAdapter.getCategories();
        // A save request with no moved row or no categories falls through to the cancel path.
        if (save && moved >= 0 && list != null && !list.isEmpty()) {
            if (moved < list.size()) {
                restoreCategoryId = ((SeriesCategory) list.get(moved)).getCatId();
            }
            // Each regular row stores its 1-based index over the whole list, special rows
            // included. The first regular row, at index 2, stores "3", and arrange sorts by these
            // values on reload.
            for (int i = 0; i < list.size(); i++) {
                String catId = ((SeriesCategory) list.get(i)).getCatId();
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    viewModel.dataManager.saveCategoryOrder(catId, "item_group_series_category", String.valueOf(i + 1));
                }
            }
            selectedPosition = moved;
            // The reload runs on the main looper after 800 ms. The observer then reselects the
            // moved category by restoreCategoryId.
            handler.postDelayed(viewModel::loadCategories, 800L);
            utils.Toasts.show(requireContext(), "Category order saved");
            return;
        }
        // Cancelling reloads from the database, so the stored order replaces the rows that were
        // swapped in place.
        viewModel.loadCategories();
        utils.Toasts.show(requireContext(), "Move cancelled");
    }

    public final void showSoftKeyboard(View view) {
        ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    @Override
    public final void onSeriesItemClick(int position, View view) {
        // The position indexes the adapter's shown list, which may be sorted, not
        // viewModel.allSeries.
        Series series = (Series) seriesAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());
        // The poster view is shared with SeriesInfoActivity through the transition_poster name.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(),
                view.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }
}
