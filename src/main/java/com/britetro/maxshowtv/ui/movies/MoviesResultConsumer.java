package com.britetro.maxshowtv.ui.movies;

import androidx.lifecycle.MutableLiveData;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.MovieCategory;

import java.util.ArrayList;
import java.util.List;

import functions.ResultConsumer;

/**
 * type selects the callback. Types 1 and 3 store movies unsorted, and type 6 and the default store
 * and sort them, accepting null. Type 8 receives categories and type 10 a flag. All other types
 * only clear the loading flag.
 */
public final class MoviesResultConsumer implements ResultConsumer {

    public final int type;
    public final MoviesViewModel viewModel;

    public MoviesResultConsumer(MoviesViewModel moviesViewModel, int i) {
        this.type = i;
        this.viewModel = moviesViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        switch (i) {
            case 0:
                this.viewModel.setLoading(false);
                return;
            case 1:
                List<Movie> list = (List<Movie>) obj;
                MoviesViewModel moviesViewModel = this.viewModel;
                // Two separate copies are made, so the emitted list can be reordered without
                // changing allMovies.
                moviesViewModel.allMovies = new ArrayList(list);
                moviesViewModel.movies.setValue(new ArrayList(list));
                moviesViewModel.setLoading(false);
                return;
            case 2:
                this.viewModel.setLoading(false);
                return;
            case 3:
                List<Movie> list2 = (List<Movie>) obj;
                MoviesViewModel moviesViewModel2 = this.viewModel;
                moviesViewModel2.allMovies = new ArrayList(list2);
                moviesViewModel2.movies.setValue(new ArrayList(list2));
                moviesViewModel2.setLoading(false);
                return;
            case 4:
            case 5:
                this.viewModel.setLoading(false);
                return;
            case 6:
                List<Movie> list4 = (List<Movie>) obj;
                MoviesViewModel moviesViewModel4 = this.viewModel;
                if (list4 != null) {
                    moviesViewModel4.allMovies = new ArrayList(list4);
                    MutableLiveData moviesLiveData = moviesViewModel4.movies;
                    ArrayList<Movie> arrayList = new ArrayList(list4);
                    // Only the emitted copy is sorted; allMovies keeps the received order for
                    // later re-sorting.
                    moviesViewModel4.sortMovies(arrayList);
                    moviesLiveData.setValue(arrayList);
                }
                moviesViewModel4.setLoading(false);
                return;
            case 7:
                this.viewModel.setLoading(false);
                return;
            case 8:
                List<Movie> list5 = (List<Movie>) obj;
                MoviesViewModel moviesViewModel5 = this.viewModel;
                // A null or empty category result keeps the previous categories.
                if (list5 == null || list5.isEmpty()) {
                    moviesViewModel5.setLoading(false);
                    return;
                }
                moviesViewModel5.categories.setValue(list5);
                MoviesHost currentHost = (MoviesHost) moviesViewModel5.navigator.get();
                // Requires the navigator's target to be a MoviesActivity. If fragment_container
                // holds no movies fragment, only the categories are published.
                BaseMoviesFragment moviesFragment = (BaseMoviesFragment) ((MoviesActivity) currentHost).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (moviesFragment != null) {
                    List<MovieCategory> categories = moviesFragment.categoryAdapter.getCategories();
                    if (categories != null && !categories.isEmpty()) {
                        // Starts on the third category when more than two exist, otherwise on the
                        // first. For example, 5 categories select index 2 and 2 categories select
                        // index 0.
                        int index = categories.size() > 2 ? 2 : 0;
                        moviesFragment.categoryList.setSelection(index);
                        moviesFragment.categoryList.smoothScrollToPosition(0);
                        moviesFragment.selectedPosition = index;
                        moviesFragment.selectedCategory = moviesFragment.categoryAdapter.getCategory(index);
                        moviesFragment.loadMoviesForCategory(moviesFragment.selectedCategory);
                        moviesFragment.viewModel.movies.observe(moviesFragment.getViewLifecycleOwner(), new MoviesDataObserver(moviesFragment, 2));
                    }
                }
                moviesViewModel5.setLoading(false);
                return;
            case 9:
            case 11:
                this.viewModel.setLoading(false);
                return;
            case 10:
                Boolean flag = (Boolean) obj;
                MoviesViewModel moviesViewModel6 = this.viewModel;
                // A null Boolean throws here on unboxing. True starts background work with loading
                // shown; false reloads categories.
                if (flag) {
                    moviesViewModel6.setLoading(true);
                    new Thread(new androidx.core.app.a_2(9, moviesViewModel6)).start();
                    return;
                } else {
                    moviesViewModel6.loadCategories();
                    return;
                }
            default:
                List<Movie> list3 = (List<Movie>) obj;
                MoviesViewModel moviesViewModel3 = this.viewModel;
                if (list3 != null) {
                    moviesViewModel3.allMovies = new ArrayList(list3);
                    MutableLiveData moviesLiveData2 = moviesViewModel3.movies;
                    ArrayList<Movie> arrayList2 = new ArrayList(list3);
                    moviesViewModel3.sortMovies(arrayList2);
                    moviesLiveData2.setValue(arrayList2);
                }
                moviesViewModel3.setLoading(false);
                return;
        }
    }
}
