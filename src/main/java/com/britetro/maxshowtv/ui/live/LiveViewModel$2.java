package com.britetro.maxshowtv.ui.live;

import com.google.gson.reflect.TypeToken;
import com.britetro.maxshowtv.data.model.LiveCategory;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the ArrayList<LiveCategory> element type at runtime for Gson.
 */
class LiveViewModel$2 extends TypeToken<ArrayList<LiveCategory>> {
    public LiveViewModel$2() {}
}
