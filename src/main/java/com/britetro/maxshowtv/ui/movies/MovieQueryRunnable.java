package com.britetro.maxshowtv.ui.movies;

import org.json.JSONException;
import org.json.JSONObject;

public final class MovieQueryRunnable implements Runnable {

    public final int type;
    public final MoviesViewModel viewModel;
    public final String value;

    public MovieQueryRunnable(MoviesViewModel moviesViewModel, String str, int i) {
        this.type = i;
        this.viewModel = moviesViewModel;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.type;
        // Type 0 requests the movies of the category id held in value; any other type searches
        // with value as the query.
        if (i == 0) {
            String value = this.value;
            MoviesViewModel moviesViewModel = this.viewModel;

            JSONObject jsonObject = moviesViewModel.dataManager.buildRequestJson();
            try {
                jsonObject.put("mode", "movies_list");
                jsonObject.put("catid", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            moviesViewModel.loadMoviesData(jsonObject.toString());
            return;
        }
        String value = this.value;
        MoviesViewModel moviesViewModel = this.viewModel;

        JSONObject jsonObject = moviesViewModel.dataManager.buildRequestJson();
        try {
            jsonObject.put("search", value);
            jsonObject.put("mode", "search_movies");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        moviesViewModel.loadMoviesData(jsonObject.toString());
    }
}
