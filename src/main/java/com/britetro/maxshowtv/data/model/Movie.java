/*
 * Movie model in which every descriptive field, rating and year included, is a String; favorite
 * and watched are ints that default to 0.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of movie_table; the panel's JSON uses the same keys as the columns.
 */
public class Movie {
    public String id;
    /**
     * MovieAdapter reads this field directly rather than through getTitle.
     */
    public String title;
    public String categoryId;
    public String icon;
    public String backdrop;
    public String viewOrder;
    public String plot;
    public String rating;
    public String genre;
    public String cast;
    public String year;
    public String streamUrl;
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

    public String getYear() {
        return year;
    }

    public String getPlot() {
        return plot;
    }
}
