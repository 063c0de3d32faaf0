/*
 * Connects the movie screen's clickable views to their actions. Search fields get focus and the
 * soft keyboard, and the sort button opens a single-choice sort dialog.
 */
package com.britetro.maxshowtv.ui.movies;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.maxshowtv.R;

/** Kinds 1 and 2: focus the clicked field and show the keyboard. Kind 3: the sort picker. */
public final class MoviesViewClickListener implements View.OnClickListener {
    public final BaseMoviesFragment fragment;
    public final int kind;

    public MoviesViewClickListener(BaseMoviesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Every kind except 3 takes this branch, so any new kind must be given a value other than
        // 3 unless it is meant to open the sort picker.
        if (kind != 3) {
            v.requestFocus();
            fragment.showSoftKeyboard(v);
            return;
        }
        // The dialog preselects fragment.sortIndex. A choice applies the sort through
        // MoviesDataObserver.onSortSelected, and the dialog is then dismissed.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(fragment.sortOptions, fragment.sortIndex, (dialog, which) -> {
                    new MoviesDataObserver(fragment, 0).onSortSelected(which);
                    dialog.dismiss();
                })
                .show();
    }
}
