/*
 * Checks the password typed into a dialog for a locked series category. A correct entry closes the
 * dialog and loads that category's series. A wrong entry shows a toast and clears the field,
 * keeping the dialog open.
 */
package com.britetro.maxshowtv.ui.series;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.britetro.maxshowtv.ui.movies.MoviesViewModel;

/** Kind 1: opens the locked series category when the entered password is right. */
public final class SeriesPasswordListener implements View.OnClickListener {
    public final BaseSeriesFragment fragment;
    public final EditText input;
    public final SeriesCategory category;
    public final AlertDialog dialog;

    /**
     * The kind argument is not stored or read.
     */
    public SeriesPasswordListener(BaseSeriesFragment fragment, EditText input, SeriesCategory category, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.input = input;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The same check as the movie screen: an exact match through
        // MoviesViewModel.isPasswordCorrect.
        if (MoviesViewModel.isPasswordCorrect(input.getText().toString())) {
            dialog.dismiss();
            // This goes through loadSeriesForCategory, so special and regular categories take
            // their own load paths.
            fragment.loadSeriesForCategory(category);
        } else {
            utils.Toasts.show(fragment.requireContext(), R.string.wrong_password);
            // Only the text is cleared and the dialog stays shown for another attempt.
            input.setText("");
        }
    }
}
