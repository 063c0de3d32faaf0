package com.britetro.maxshowtv.ui.movies;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.MovieCategory;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.britetro.maxshowtv.ui.series.BaseSeriesFragment;
import com.britetro.maxshowtv.ui.series.SeriesDataObserver;
import com.britetro.maxshowtv.ui.series.SeriesPasswordListener;
import com.britetro.maxshowtv.ui.series.SeriesViewClickListener;

import fragment.BaseFragment;
import dialogs.DialogClickListener;

/**
 * Handles taps in a category list. Type 0 treats the owner as a BaseMoviesFragment and any other
 * value as a BaseSeriesFragment, so the owner must match the type or the cast fails.
 */
public final class CategoryClickListener implements AdapterView.OnItemClickListener {

    public final int type;
    public final BaseFragment owner;

    public CategoryClickListener(int i, BaseFragment baseFragment) {
        this.type = i;
        this.owner = baseFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0:
                BaseMoviesFragment baseMoviesFragment = (BaseMoviesFragment) this.owner;
                // Position and category are stored before the lock check, so the password dialog
                // and the observers below see the tapped category.
                baseMoviesFragment.selectedPosition = i;
                baseMoviesFragment.selectedCategory = baseMoviesFragment.categoryAdapter.getCategory(i);
                // The special categories "-1" and "-2" skip the lock check. Any other category
                // loads directly only when the view model reports it unlocked in the movie
                // category group.
                if (BaseMoviesFragment.isSpecialCategory(baseMoviesFragment.selectedCategory) ||
                        !baseMoviesFragment.viewModel.isCategoryLocked(baseMoviesFragment.selectedCategory.getCatId(), "item_group_movie_category")) {
                    baseMoviesFragment.loadMoviesForCategory(baseMoviesFragment.selectedCategory);
                } else {
                    MovieCategory category = baseMoviesFragment.selectedCategory;
                    AlertDialog.Builder builder = new AlertDialog.Builder(baseMoviesFragment.requireContext());
                    View inflate = baseMoviesFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText editText = inflate.findViewById(R.id.password);
                    // Focus does not raise the system keyboard; the click listener on the field
                    // decides that.
                    editText.setShowSoftInputOnFocus(false);
                    editText.setOnClickListener(new MoviesViewClickListener(baseMoviesFragment, 1));
                    Button button = inflate.findViewById(R.id.enter_password);
                    Button button2 = inflate.findViewById(R.id.cancel_button);
                    builder.setView(inflate);
                    AlertDialog create = builder.create();
                    // A transparent window background lets the dialog layout draw its own frame.
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    create.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    create.show();
                    button2.setOnClickListener(new DialogClickListener(create, 12));
                    // The password listener gets the locked category and the dialog, so it can act
                    // on both after checking the entry.
                    button.setOnClickListener(new PasswordClickListener(baseMoviesFragment, editText, category, create, 1));
                }
                // Registered on every tap, whether the category loaded at once or is waiting for a
                // password.
                baseMoviesFragment.viewModel.movies.observe(baseMoviesFragment.getViewLifecycleOwner(), new MoviesDataObserver(baseMoviesFragment, 1));
                return;
            default:
                // The series path mirrors the movie path, using the series category group key.
                BaseSeriesFragment seriesFragment = (BaseSeriesFragment) this.owner;
                seriesFragment.selectedPosition = i;
                seriesFragment.selectedCategory = seriesFragment.categoryAdapter.getSeriesCategory(i);
                if (BaseSeriesFragment.isSpecialCategory(seriesFragment.selectedCategory) || !seriesFragment.viewModel.isCategoryLocked(seriesFragment.selectedCategory.getCatId(), "item_group_series_category")) {
                    seriesFragment.loadSeriesForCategory(seriesFragment.selectedCategory);
                } else {
                    SeriesCategory category2 = seriesFragment.selectedCategory;
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(seriesFragment.requireContext());
                    View inflate2 = seriesFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText editText2 = inflate2.findViewById(R.id.password);
                    editText2.setShowSoftInputOnFocus(false);
                    editText2.setOnClickListener(new SeriesViewClickListener(seriesFragment, 0));
                    Button button3 = inflate2.findViewById(R.id.enter_password);
                    Button button4 = inflate2.findViewById(R.id.cancel_button);
                    builder2.setView(inflate2);
                    AlertDialog create2 = builder2.create();
                    create2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    create2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    create2.show();
                    button4.setOnClickListener(new DialogClickListener(create2, 17));
                    button3.setOnClickListener(new SeriesPasswordListener(seriesFragment, editText2, category2, create2, 1));
                }
                seriesFragment.viewModel.seriesList.observe(seriesFragment.getViewLifecycleOwner(), new SeriesDataObserver(seriesFragment, 0));
                return;
        }
    }
}
