package com.britetro.maxshowtv.ui.movies;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.britetro.maxshowtv.data.model.MovieCategory;

import java.util.ArrayList;
import java.util.List;

import adapters.CategoryAdapter;
import adapters.MovieAdapter;
import widgets.SortListener;

/**
 * Serves as both the sort-choice listener and a LiveData observer. Types 1 and 2 treat the emitted
 * list as movies; any other type treats it as categories.
 */
public final class MoviesDataObserver implements SortListener, Observer {

    public final int type;
    public final BaseMoviesFragment owner;

    public MoviesDataObserver(BaseMoviesFragment baseMoviesFragment, int i) {
        this.type = i;
        this.owner = baseMoviesFragment;
    }

    @Override
    public void onSortSelected(int i) {
        // i indexes sortOptions, so it must be between 0 and 4.
        BaseMoviesFragment baseMoviesFragment = owner;
        baseMoviesFragment.sortIndex = i;
        baseMoviesFragment.sortLabel.setText(baseMoviesFragment.sortOptions[i]);
        MoviesViewModel moviesViewModel = baseMoviesFragment.viewModel;
        moviesViewModel.sortIndex = i;
        // With no movies loaded there is nothing to re-sort, but the index is still stored on both
        // the fragment and the view model.
        if (!moviesViewModel.allMovies.isEmpty()) {
            MutableLiveData moviesLiveData = moviesViewModel.movies;
            // A copy is sorted, so allMovies keeps its loaded order.
            ArrayList arrayList = new ArrayList(moviesViewModel.allMovies);
            moviesViewModel.sortMovies(arrayList);
            moviesLiveData.setValue(arrayList);
        }
    }

    @Override
    public void onChanged(Object obj) {
        int i = this.type;
        List list = (List) obj;
        switch (i) {
            case 1:
                BaseMoviesFragment tvMoviesFragment = (BaseMoviesFragment) this.owner;
                ((MovieAdapter) tvMoviesFragment.movieAdapter).items = list;
                tvMoviesFragment.movieAdapter.notifyDataSetChanged();
                // selectedCategory must be set before a movie list arrives, or this throws.
                String catName = tvMoviesFragment.selectedCategory.getCatName();
                TextView textView = tvMoviesFragment.categoryNameView;
                if (textView != null) {
                    textView.setText(catName);
                    tvMoviesFragment.categoryNameView.setVisibility(View.VISIBLE);
                }
                // The grid scrolls to the top and takes focus only when there is something to
                // show.
                if (list != null && list.size() > 0) {
                    tvMoviesFragment.recyclerView.m0(0);
                    tvMoviesFragment.recyclerView.requestFocus();
                    return;
                }
                return;
            case 2:
                BaseMoviesFragment tvMoviesFragment2 = (BaseMoviesFragment) this.owner;
                ((MovieAdapter) tvMoviesFragment2.movieAdapter).items = list;
                tvMoviesFragment2.movieAdapter.notifyDataSetChanged();
                String catName2 = tvMoviesFragment2.selectedCategory.getCatName();
                TextView textView2 = tvMoviesFragment2.categoryNameView;
                if (textView2 != null) {
                    textView2.setText(catName2);
                    tvMoviesFragment2.categoryNameView.setVisibility(View.VISIBLE);
                }
                if (list != null && list.size() > 0) {
                    tvMoviesFragment2.recyclerView.m0(0);
                    tvMoviesFragment2.recyclerView.requestFocus();
                    return;
                }
                return;
            default:
                // A null or empty category list leaves the adapter and its contents unchanged.
                if (list != null && !list.isEmpty()) {
                    BaseMoviesFragment baseMoviesFragment = (BaseMoviesFragment) this.owner;
                    ((CategoryAdapter) baseMoviesFragment.categoryAdapter).items = list;
                    baseMoviesFragment.categoryAdapter.notifyDataSetChanged();
                    baseMoviesFragment.categoryList.setOnItemClickListener(new CategoryClickListener(0, baseMoviesFragment));
                    // After a saved reorder the moved category is found by id, because its
                    // position changed. The id is cleared once found. If it is not found, the id
                    // stays set and the old position is not applied.
                    if (baseMoviesFragment.restoreCategoryId != null) {
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            if (((MovieCategory) list.get(i2)).getCatId().equals(baseMoviesFragment.restoreCategoryId)) {
                                baseMoviesFragment.selectedPosition = i2;
                                baseMoviesFragment.categoryList.setSelection(i2);
                                baseMoviesFragment.restoreCategoryId = null;
                                return;
                            }
                        }
                        return;
                    }
                    int i3 = baseMoviesFragment.selectedPosition;
                    // Skips a stale position that is outside the new list.
                    if (i3 < 0 || i3 >= list.size()) {
                        return;
                    }
                    baseMoviesFragment.categoryList.setSelection(baseMoviesFragment.selectedPosition);
                    return;
                }
                return;
        }
    }
}
