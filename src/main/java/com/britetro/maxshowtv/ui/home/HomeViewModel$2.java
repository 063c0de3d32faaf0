package com.britetro.maxshowtv.ui.home;

import com.google.gson.reflect.TypeToken;
import com.britetro.maxshowtv.data.model.Series;

import java.util.ArrayList;

/**
 * Captures ArrayList<Series> as a runtime Type for parsing the latest series JSON.
 */
class HomeViewModel$2 extends TypeToken<ArrayList<Series>> {
    public HomeViewModel$2() {
    }
}
