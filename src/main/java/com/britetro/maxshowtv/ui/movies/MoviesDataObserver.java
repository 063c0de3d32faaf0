/*
 * Receives movie lists, category lists and sort choices for a BaseMoviesFragment. Types 1 and 2
 * put a movie list into the grid and show the selected category's name; type 3 fills the category
 * list and restores the selection. The sort callback re-sorts the view model's cached allMovies
 * into the movies LiveData, which in turn reaches any movie-type observer.
 */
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

public final class MoviesDataObserver implements SortListener, Observer {

    public final int type;
    public final BaseMoviesFragment owner;

    public MoviesDataObserver(BaseMoviesFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onSortSelected(int index) {
        // index indexes sortOptions, so it must be between 0 and 4.
        owner.sortIndex = index;
        owner.sortLabel.setText(owner.sortOptions[index]);
        MoviesViewModel moviesViewModel = owner.viewModel;
        moviesViewModel.sortIndex = index;
        // An empty cache means nothing has been loaded yet, so only the label and the stored index
        // change.
        if (!moviesViewModel.allMovies.isEmpty()) {
            MutableLiveData moviesLiveData = moviesViewModel.movies;
            ArrayList arrayList = new ArrayList(moviesViewModel.allMovies);
            moviesViewModel.sortMovies(arrayList);
            moviesLiveData.setValue(arrayList);
        }
    }

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        switch (this.type) {
            case 1:
                ((MovieAdapter) owner.movieAdapter).items = list;
                owner.movieAdapter.notifyDataSetChanged();
                String catName = owner.selectedCategory.getCatName();
                TextView textView = owner.categoryNameView;
                if (textView != null) {
                    textView.setText(catName);
                    owner.categoryNameView.setVisibility(View.VISIBLE);
                }
                // Scrolls to the top and moves focus into the grid only when there is at least one
                // movie.
                if (list != null && list.size() > 0) {
                    owner.recyclerView.scrollToPosition(0);
                    owner.recyclerView.requestFocus();
                    return;
                }
                return;
            case 2:
                ((MovieAdapter) owner.movieAdapter).items = list;
                owner.movieAdapter.notifyDataSetChanged();
                String catName2 = owner.selectedCategory.getCatName();
                TextView textView2 = owner.categoryNameView;
                if (textView2 != null) {
                    textView2.setText(catName2);
                    owner.categoryNameView.setVisibility(View.VISIBLE);
                }
                if (list != null && list.size() > 0) {
                    owner.recyclerView.scrollToPosition(0);
                    owner.recyclerView.requestFocus();
                    return;
                }
                return;
            default:
                // A null or empty category list is ignored, so the adapter keeps its previous
                // categories.
                if (list != null && !list.isEmpty()) {
                    ((CategoryAdapter) owner.categoryAdapter).items = list;
                    owner.categoryAdapter.notifyDataSetChanged();
                    // A fresh click listener is attached on every update; it replaces the previous
                    // one.
                    owner.categoryList.setOnItemClickListener(new CategoryClickListener(0, owner));
                    // Restoring by id comes first. If no category matches, the method returns with
                    // restoreCategoryId still set and does not fall back to selectedPosition.
                    if (owner.restoreCategoryId != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (((MovieCategory) list.get(i)).getCatId().equals(owner.restoreCategoryId)) {
                                owner.selectedPosition = i;
                                owner.categoryList.setSelection(i);
                                owner.restoreCategoryId = null;
                                return;
                            }
                        }
                        return;
                    }
                    int position = owner.selectedPosition;
                    // An out-of-range position is skipped: with 5 categories, a selectedPosition
                    // of 7 leaves the selection unchanged.
                    if (position < 0 || position >= list.size()) {
                        return;
                    }
                    owner.categoryList.setSelection(owner.selectedPosition);
                    return;
                }
                return;
        }
    }
}
