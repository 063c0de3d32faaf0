/*
 * Handles a tap in a category list, shared by the movie screen (type 0) and the series screen (any
 * other type). Both branches record the tapped position and category on the fragment. Special
 * categories and unlocked ones load at once, while a locked one first opens a password dialog
 * whose enter button hands the field, category and dialog to a password listener. After either
 * path, the branch registers an observer on the fragment's movie or series LiveData, tied to the
 * fragment's view lifecycle.
 */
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

public final class CategoryClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 selects the movie branch; any other value casts the owner to BaseSeriesFragment.
     */
    public final int type;
    /**
     * Must be a BaseMoviesFragment for type 0 and a BaseSeriesFragment otherwise, or the cast in
     * onItemClick fails.
     */
    public final BaseFragment owner;

    public CategoryClickListener(int type, BaseFragment owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0:
                BaseMoviesFragment baseMoviesFragment = (BaseMoviesFragment) this.owner;
                baseMoviesFragment.selectedPosition = position;
                baseMoviesFragment.selectedCategory = baseMoviesFragment.categoryAdapter.getCategory(position);
                // isCategoryLocked is only consulted for regular categories, because the special
                // check short-circuits first.
                if (BaseMoviesFragment.isSpecialCategory(baseMoviesFragment.selectedCategory) ||
                        !baseMoviesFragment.viewModel.isCategoryLocked(baseMoviesFragment.selectedCategory.getCatId(), "item_group_movie_category")) {
                    baseMoviesFragment.loadMoviesForCategory(baseMoviesFragment.selectedCategory);
                } else {
                    // The category is captured now so the password listener acts on the tapped
                    // category even if selectedCategory changes while the dialog is open.
                    MovieCategory category = baseMoviesFragment.selectedCategory;
                    AlertDialog.Builder builder = new AlertDialog.Builder(baseMoviesFragment.requireContext());
                    View dialogView = baseMoviesFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText passwordField = dialogView.findViewById(R.id.password);
                    // Focus alone does not raise the keyboard, and the window is set to keep it
                    // hidden. The field's click listener is the path that brings input up.
                    passwordField.setShowSoftInputOnFocus(false);
                    passwordField.setOnClickListener(new MoviesViewClickListener(baseMoviesFragment, 1));
                    Button enterButton = dialogView.findViewById(R.id.enter_password);
                    Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // The buttons are wired after show(); the dialog and its views already exist
                    // from create(), so the order does not matter for the listeners.
                    dialog.show();
                    cancelButton.setOnClickListener(new DialogClickListener(dialog, 12));
                    enterButton.setOnClickListener(new PasswordClickListener(baseMoviesFragment, passwordField, category, dialog, 1));
                }
                // This runs on every tap, locked or not, and each run registers another
                // MoviesDataObserver of type 1 for the same view lifecycle.
                baseMoviesFragment.viewModel.movies.observe(baseMoviesFragment.getViewLifecycleOwner(), new MoviesDataObserver(baseMoviesFragment, 1));
                return;
            default:
                BaseSeriesFragment seriesFragment = (BaseSeriesFragment) this.owner;
                seriesFragment.selectedPosition = position;
                seriesFragment.selectedCategory = seriesFragment.categoryAdapter.getSeriesCategory(position);
                // Same flow as the movie branch, but it uses the "item_group_series_category"
                // group and the series listeners.
                if (BaseSeriesFragment.isSpecialCategory(seriesFragment.selectedCategory) || !seriesFragment.viewModel.isCategoryLocked(seriesFragment.selectedCategory.getCatId(), "item_group_series_category")) {
                    seriesFragment.loadSeriesForCategory(seriesFragment.selectedCategory);
                } else {
                    SeriesCategory category = seriesFragment.selectedCategory;
                    AlertDialog.Builder builder = new AlertDialog.Builder(seriesFragment.requireContext());
                    View dialogView = seriesFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText passwordField = dialogView.findViewById(R.id.password);
                    passwordField.setShowSoftInputOnFocus(false);
                    passwordField.setOnClickListener(new SeriesViewClickListener(seriesFragment, 0));
                    Button enterButton = dialogView.findViewById(R.id.enter_password);
                    Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dialog.show();
                    cancelButton.setOnClickListener(new DialogClickListener(dialog, 17));
                    enterButton.setOnClickListener(new SeriesPasswordListener(seriesFragment, passwordField, category, dialog, 1));
                }
                seriesFragment.viewModel.seriesList.observe(seriesFragment.getViewLifecycleOwner(), new SeriesDataObserver(seriesFragment, 0));
                return;
        }
    }
}
