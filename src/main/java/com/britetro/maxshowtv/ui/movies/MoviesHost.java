/*
 * Marker type the movie view model's navigator is cast to.
 */
package com.britetro.maxshowtv.ui.movies;

public interface MoviesHost {
}
