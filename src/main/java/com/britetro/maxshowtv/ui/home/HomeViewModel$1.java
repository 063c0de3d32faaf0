package com.britetro.maxshowtv.ui.home;

import com.google.gson.reflect.TypeToken;
import com.britetro.maxshowtv.data.model.Movie;

import java.util.ArrayList;

/**
 * Captures ArrayList<Movie> as a runtime Type for parsing the latest movies JSON.
 */
class HomeViewModel$1 extends TypeToken<ArrayList<Movie>> {
    public HomeViewModel$1() {
    }
}
