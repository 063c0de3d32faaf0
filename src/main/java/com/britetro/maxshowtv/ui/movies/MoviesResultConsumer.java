/*
 * Callback used by the movie view model's asynchronous loads, with the type choosing what to do
 * with the result. Several types only clear the loading flag, some store a movie list in allMovies
 * and movies with or without sorting, type 8 takes a category list and selects a starting
 * category, and type 10 chooses between two reload paths.
 */
package com.britetro.maxshowtv.ui.movies;

import androidx.lifecycle.MutableLiveData;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.MovieCategory;

import java.util.ArrayList;
import java.util.List;

import functions.ResultConsumer;

public final class MoviesResultConsumer implements ResultConsumer {

    public final int type;
    public final MoviesViewModel viewModel;

    public MoviesResultConsumer(MoviesViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                this.viewModel.setLoading(false);
                return;
            case 1:
                List<Movie> list = (List<Movie>) value;
                // Types 1 and 3 publish the list in load order without sorting, and the value must
                // be non-null because it is copied directly.
                viewModel.allMovies = new ArrayList(list);
                viewModel.movies.setValue(new ArrayList(list));
                viewModel.setLoading(false);
                return;
            case 2:
                this.viewModel.setLoading(false);
                return;
            case 3:
                List<Movie> list2 = (List<Movie>) value;
                viewModel.allMovies = new ArrayList(list2);
                viewModel.movies.setValue(new ArrayList(list2));
                viewModel.setLoading(false);
                return;
            case 4:
            case 5:
                this.viewModel.setLoading(false);
                return;
            case 6:
                // Types 6 and the default sort a copy for display but keep allMovies unsorted; a
                // null list leaves both unchanged.
                List<Movie> list4 = (List<Movie>) value;
                if (list4 != null) {
                    viewModel.allMovies = new ArrayList(list4);
                    MutableLiveData moviesLiveData = viewModel.movies;
                    ArrayList<Movie> arrayList = new ArrayList(list4);
                    viewModel.sortMovies(arrayList);
                    moviesLiveData.setValue(arrayList);
                }
                viewModel.setLoading(false);
                return;
            case 7:
                this.viewModel.setLoading(false);
                return;
            case 8:
                List<MovieCategory> loaded = (List<MovieCategory>) value;
                if (loaded == null || loaded.isEmpty()) {
                    viewModel.setLoading(false);
                    return;
                }
                // setValue delivers to active observers right away, so if the fragment's category
                // observer is active, its adapter already holds this list when it is read below.
                viewModel.categories.setValue(loaded);
                // The navigator's current host must be a MoviesActivity, whose fragment_container
                // holds a BaseMoviesFragment, or the casts fail.
                MoviesHost currentHost = (MoviesHost) viewModel.navigator.get();
                BaseMoviesFragment moviesFragment = (BaseMoviesFragment) ((MoviesActivity) currentHost).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (moviesFragment != null) {
                    List<MovieCategory> categories = moviesFragment.categoryAdapter.getCategories();
                    if (categories != null && !categories.isEmpty()) {
                        // Starts at the third category when there are more than two, otherwise at
                        // the first: 5 categories give index 2, and 2 categories give index 0.
                        int index = categories.size() > 2 ? 2 : 0;
                        moviesFragment.categoryList.setSelection(index);
                        moviesFragment.categoryList.smoothScrollToPosition(0);
                        moviesFragment.selectedPosition = index;
                        moviesFragment.selectedCategory = moviesFragment.categoryAdapter.getCategory(index);
                        moviesFragment.loadMoviesForCategory(moviesFragment.selectedCategory);
                        // Adds a type 2 observer to the fragment's view lifecycle so the chosen
                        // category's movies reach the grid.
                        moviesFragment.viewModel.movies.observe(moviesFragment.getViewLifecycleOwner(), new MoviesDataObserver(moviesFragment, 2));
                    }
                }
                viewModel.setLoading(false);
                return;
            case 9:
            case 11:
                this.viewModel.setLoading(false);
                return;
            case 10:
                // The value must be a non-null Boolean, because unboxing null throws. False
                // reloads the categories.
                Boolean flag = (Boolean) value;
                if (flag) {
                    viewModel.setLoading(true);
                    new Thread(new androidx.core.app.a_2(9, viewModel)).start();
                    return;
                } else {
                    viewModel.loadCategories();
                    return;
                }
            default:
                List<Movie> list3 = (List<Movie>) value;
                if (list3 != null) {
                    viewModel.allMovies = new ArrayList(list3);
                    MutableLiveData moviesLiveData2 = viewModel.movies;
                    ArrayList<Movie> arrayList2 = new ArrayList(list3);
                    viewModel.sortMovies(arrayList2);
                    moviesLiveData2.setValue(arrayList2);
                }
                viewModel.setLoading(false);
                return;
        }
    }
}
