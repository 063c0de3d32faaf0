/*
 * Plain data holder for one series row; every field is public, and the five getters return the id,
 * title, rating, release date and plot exactly as stored, with no conversion or defaulting.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of series_table; the panel's JSON uses the same keys as the columns.
 */
public class Series {
    public String id;
    public String title;
    public String icon;
    public String categoryId;
    public String iconBig;
    public String backdrop;
    public String genre;
    public String plot;
    public String cast;
    public String rating;
    public String director;
    public String releaseDate;
    public int viewOrder;
    public int favorite;
    public int watched;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getPlot() {
        return plot;
    }
}
