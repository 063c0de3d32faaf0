/*
 * Updates the series screen from LiveData and applies sort choices. Kind 1 fills the category list
 * and, on the first load, selects a row and starts loading its series. Kind 0 then shows that
 * category's series in the grid. onSortSelected re-sorts a copy of the loaded series and publishes
 * it through the same seriesList.
 */
package com.britetro.maxshowtv.ui.series;

import android.view.View;

import androidx.lifecycle.Observer;

import com.britetro.maxshowtv.data.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;

import widgets.SortListener;

/**
 * Kind 0 observes the series list, kind 1 the categories (the first load opens the third row when
 * there are more than two). Also the sort-choice listener.
 */
public final class SeriesDataObserver implements Observer, SortListener {
    public final BaseSeriesFragment fragment;
    public final int kind;

    public SeriesDataObserver(BaseSeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSortSelected(int index) {
        BaseSeriesFragment f = fragment;
        // The index is kept on both the fragment, for the dialog's preselection, and the view
        // model, for later loads.
        f.sortIndex = index;
        f.sortLabel.setText(f.sortOptions[index]);
        SeriesViewModel vm = f.viewModel;
        vm.sortIndex = index;
        if (!vm.allSeries.isEmpty()) {
            // The copy starts from allSeries in loaded order, so index 0 ("Default") brings back
            // the unsorted list.
            ArrayList shown = new ArrayList(vm.allSeries);
            vm.sortSeries(shown);
            // setValue requires the main thread, which holds here because the sort dialog's click
            // calls this.
            vm.seriesList.setValue(shown);
        }
    }

    @Override
    public void onChanged(Object value) {
        BaseSeriesFragment f = fragment;
        List list = (List) value;
        if (kind == 0) {
            f.seriesAdapter.items = list;
            f.seriesAdapter.notifyDataSetChanged();
            // selectedCategory is always set before this observer is registered, in the kind 1
            // first-load branch.
            f.categoryNameView.setText(f.selectedCategory.getCatName());
            f.categoryNameView.setVisibility(View.VISIBLE);
            if (list != null && !list.isEmpty()) {
                f.recyclerView.scrollToPosition(0);
                f.recyclerView.requestFocus();
            }
            return;
        }
        // A null or empty category list is ignored, so the adapter keeps its previous rows.
        if (list == null || list.isEmpty()) return;
        f.categoryAdapter.items = list;
        f.categoryAdapter.notifyDataSetChanged();
        // If the id is not found, restoreCategoryId stays set and the selection is left unchanged.
        if (f.restoreCategoryId != null) {
            for (int i = 0; i < list.size(); i++) {
                if (((SeriesCategory) list.get(i)).getCatId().equals(f.restoreCategoryId)) {
                    f.selectedPosition = i;
                    f.categoryList.setSelection(i);
                    f.restoreCategoryId = null;
                    return;
                }
            }
        } else if (f.selectedCategory == null) {
            // For five rows, the two special rows plus three regular ones, index 2 opens the first
            // regular category. With only the two special rows, index 0 opens favourites.
            int index = list.size() > 2 ? 2 : 0;
            f.categoryList.setSelection(index);
            f.selectedPosition = index;
            f.selectedCategory = f.categoryAdapter.getSeriesCategory(index);
            f.loadSeriesForCategory(f.selectedCategory);
            // The series observer is added only here, and selectedCategory is non-null afterwards,
            // so it is registered once per view.
            f.viewModel.seriesList.observe(f.getViewLifecycleOwner(), new SeriesDataObserver(f, 0));
        } else if (f.selectedPosition < list.size()) {
            f.categoryList.setSelection(f.selectedPosition);
        }
    }
}
