/*
 * Builds a JSON request for movies and passes its text to MoviesViewModel.loadMoviesData when run.
 * Type 0 asks for mode "movies_list" with value as "catid"; any other type asks for mode
 * "search_movies" with value as "search".
 */
package com.britetro.maxshowtv.ui.movies;

import org.json.JSONException;
import org.json.JSONObject;

public final class MovieQueryRunnable implements Runnable {

    public final int type;
    public final MoviesViewModel viewModel;
    public final String value;

    public MovieQueryRunnable(MoviesViewModel viewModel, String value, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.type == 0) {
            JSONObject jsonObject = viewModel.dataManager.buildRequestJson();
            try {
                jsonObject.put("mode", "movies_list");
                jsonObject.put("catid", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            viewModel.loadMoviesData(jsonObject.toString());
            return;
        }
        JSONObject jsonObject = viewModel.dataManager.buildRequestJson();
        try {
            jsonObject.put("search", value);
            jsonObject.put("mode", "search_movies");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        viewModel.loadMoviesData(jsonObject.toString());
    }
}
