package com.britetro.maxshowtv.ui.home;

import com.google.gson.reflect.TypeToken;
import com.britetro.maxshowtv.data.model.Trend;

import java.util.ArrayList;

/**
 * Captures ArrayList<Trend> as a runtime Type for parsing the trends JSON.
 */
class HomeViewModel$3 extends TypeToken<ArrayList<Trend>> {
    public HomeViewModel$3() {
    }
}
