package com.britetro.maxshowtv.data.model;

/**
 * One entry of the trends row; type is "movie" or "series". Not stored.
 */
public class Trend {
    public String id;
    public String title;
    public String type;
}
