/*
 * One long-click listener serves both the movie and the series category lists: kind decides how
 * owner is cast and which adapter lookup and special-row test apply. Lock opens a confirmation
 * whose yes button passes the dialog and the category to ActionClickListener. Move marks the owner
 * as reordering and records the pressed row. The owner must be a BaseFragment and also the
 * fragment type its kind names, or the casts throw.
 */
package com.britetro.maxshowtv.ui.movies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.home.ActionClickListener;
import com.britetro.maxshowtv.ui.series.BaseSeriesFragment;

import fragment.BaseFragment;

/**
 * Long press on a category row: offers Lock and Move. Kind 0: the owner is a BaseMoviesFragment;
 * any other kind: a BaseSeriesFragment. The special rows are ignored.
 */
public final class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int kind;
    public final Object owner;

    public CategoryLongClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BaseFragment fragment = (BaseFragment) owner;
        Object category;
        if (kind == 0) {
            category = ((BaseMoviesFragment) owner).categoryAdapter.getCategory(position);
            // A special row returns true with no menu, so the press is still consumed and no click
            // follows.
            if (BaseMoviesFragment.isSpecialCategory((com.britetro.maxshowtv.data.model.MovieCategory) category)) return true;
        } else {
            category = ((BaseSeriesFragment) owner).categoryAdapter.getSeriesCategory(position);
            if (BaseSeriesFragment.isSpecialCategory((com.britetro.maxshowtv.data.model.SeriesCategory) category)) return true;
        }
        String[] options = {fragment.getString(R.string.lock_category), fragment.getString(R.string.move_category)};
        new AlertDialog.Builder(fragment.requireContext()).setItems(options, (d, which) -> {
            if (which == 0) {
                confirmLock(fragment, category);
            } else {
                // Move only sets the owner's reordering flag and the pressed row; nothing is
                // reordered here.
                if (kind == 0) {
                    ((BaseMoviesFragment) owner).isReordering = true;
                    ((BaseMoviesFragment) owner).movingPosition = position;
                } else {
                    ((BaseSeriesFragment) owner).isReordering = true;
                    ((BaseSeriesFragment) owner).movingPosition = position;
                }
                utils.Toasts.show(fragment.requireContext(), fragment.getString(R.string.move_mode_hint));
            }
        }).show();
        return true;
    }

    private void confirmLock(BaseFragment fragment, Object category) {
        View view = fragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_message, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.lock_category);
        ((TextView) view.findViewById(R.id.dialog_text)).setText(R.string.lock_category_message);
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(view).create();
        // Movie lists pass kind 2 and series lists kind 3 to ActionClickListener, together with
        // the dialog and the category.
        view.findViewById(R.id.yes_button).setOnClickListener(new ActionClickListener(fragment, dialog, category, kind == 0 ? 2 : 3));
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
