/*
 * Builds a MoviesViewModel through the injected factory, then looks up the movie named by the "id"
 * extra through MoviesViewModel.load, which takes a lookup, a result callback and an error
 * callback. The result fills the title, year, rating and plot views.
 */
package com.britetro.maxshowtv.ui.movie_info;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.ui.movies.MoviesViewModel;

import base.BaseActivity;
import base.BaseViewModel;
import factory.ViewModelProviderFactory;

/** Shows the stored movie whose id the "id" extra carries. */
public class MovieInfoActivity extends BaseActivity {
    public ViewModelProviderFactory viewModelFactory;
    public MoviesViewModel viewModel;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = (MoviesViewModel) ViewModelProvider.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // String.valueOf accepts an extra of any type, so a numeric id works too; an absent "id"
        // becomes the text "null".
        String id = String.valueOf(getIntent().getExtras().get("id"));
        MoviesViewModel.load(viewModel, () -> MoviesViewModel.get(viewModel.dataManager.database.findLiveStream(id)), found -> {
            // When nothing is found, the views keep their layout contents, and the error callback
            // ignores failures.
            if (found == null) return;
            Movie movie = (Movie) found;
            ((TextView) findViewById(R.id.tv_title)).setText(movie.getTitle());
            ((TextView) findViewById(R.id.tv_year)).setText(movie.getYear());
            ((TextView) findViewById(R.id.tv_rating)).setText(movie.getRating());
            ((TextView) findViewById(R.id.tv_plot)).setText(movie.getPlot());
        }, e -> { });
    }
}
