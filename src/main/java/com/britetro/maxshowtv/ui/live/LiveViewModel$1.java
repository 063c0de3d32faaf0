package com.britetro.maxshowtv.ui.live;

import com.google.gson.reflect.TypeToken;
import com.britetro.maxshowtv.data.model.LiveStream;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the ArrayList<LiveStream> element type at runtime for Gson.
 */
class LiveViewModel$1 extends TypeToken<ArrayList<LiveStream>> {
    public LiveViewModel$1() {}
}
