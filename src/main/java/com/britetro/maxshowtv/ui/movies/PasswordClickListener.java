/*
 * Checks the password typed into a dialog for a locked movie category. A correct entry closes the
 * dialog and loads that category. A wrong entry shows a toast and leaves the dialog open for
 * another try.
 */
package com.britetro.maxshowtv.ui.movies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.MovieCategory;

/** Kind 1: opens the locked category when the entered password is right. */
public final class PasswordClickListener implements View.OnClickListener {
    public final BaseMoviesFragment fragment;
    public final EditText input;
    public final MovieCategory category;
    public final AlertDialog dialog;

    /**
     * The kind argument is not stored or read.
     */
    public PasswordClickListener(BaseMoviesFragment fragment, EditText input, MovieCategory category, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.input = input;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The comparison is done only by MoviesViewModel.isPasswordCorrect, an exact string match
        // against its fixed PIN.
        if (MoviesViewModel.isPasswordCorrect(input.getText().toString())) {
            dialog.dismiss();
            fragment.loadMoviesForCategory(category);
        } else {
            utils.Toasts.show(fragment.requireContext(), R.string.wrong_password);
            // The field is cleared so the next attempt starts empty, while the dialog stays open.
            input.setText("");
        }
    }
}
