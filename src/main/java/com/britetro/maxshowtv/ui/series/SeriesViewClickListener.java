/*
 * Connects the series screen's clickable views to their actions. Search text gets focus and the
 * soft keyboard, and the sort button opens a single-choice sort dialog.
 */
package com.britetro.maxshowtv.ui.series;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.maxshowtv.R;

/** Kinds 0 and 1: focus the clicked field and show the keyboard. Kind 2: the sort picker. */
public final class SeriesViewClickListener implements View.OnClickListener {
    public final BaseSeriesFragment fragment;
    public final int kind;

    public SeriesViewClickListener(BaseSeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Every kind except 2 takes this branch. The fragment creates kind 1 for the search text
        // and kind 2 for the sort button.
        if (kind != 2) {
            v.requestFocus();
            fragment.showSoftKeyboard(v);
            return;
        }
        // The dialog preselects fragment.sortIndex. A choice is applied by
        // SeriesDataObserver.onSortSelected before the dialog is dismissed.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(fragment.sortOptions, fragment.sortIndex, (dialog, which) -> {
                    new SeriesDataObserver(fragment, 0).onSortSelected(which);
                    dialog.dismiss();
                })
                .show();
    }
}
