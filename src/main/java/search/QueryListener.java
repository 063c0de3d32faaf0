/*
 * Handles a search submitted from the movies or series grid. The text is trimmed, with null
 * treated as empty. Empty text reloads the selected category, and any other text starts a search.
 * In both cases the soft keyboard is then hidden. owner must be both a BaseFragment and the type
 * that its kind names.
 */
package search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.britetro.maxshowtv.ui.movies.BaseMoviesFragment;
import com.britetro.maxshowtv.ui.movies.MovieQueryRunnable;
import com.britetro.maxshowtv.ui.series.BaseSeriesFragment;

import compatwidget.QueryTextListener;
import fragment.BaseFragment;

/**
 * Search box of the grids. Kind 4: the owner is a BaseMoviesFragment; kind 5: a BaseSeriesFragment.
 * Text searches the panel; empty text reloads the open category.
 */
public final class QueryListener implements QueryTextListener {
    public final int kind;
    public final Object owner;

    public QueryListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean submitSearch(String text) {
        String query = text == null ? "" : text.trim();
        // Only kind 4 selects movies, and every other kind is treated as series.
        if (kind == 4) {
            BaseMoviesFragment f = (BaseMoviesFragment) owner;
            if (query.isEmpty()) {
                // Empty text with no category selected reloads nothing, but the keyboard is still
                // hidden below.
                if (f.selectedCategory != null) f.loadMoviesForCategory(f.selectedCategory);
            } else {
                // The movie search runs on a new thread. Loading is shown first, and
                // pendingCategory is cleared.
                f.viewModel.setLoading(true);
                f.viewModel.pendingCategory = null;
                new Thread(new MovieQueryRunnable(f.viewModel, query, 1)).start();
            }
        } else {
            BaseSeriesFragment f = (BaseSeriesFragment) owner;
            if (query.isEmpty()) {
                if (f.selectedCategory != null) f.loadSeriesForCategory(f.selectedCategory);
            } else {
                // The series search goes through the view model's own search method.
                f.viewModel.search(query);
            }
        }
        BaseFragment fragment = (BaseFragment) owner;
        // The keyboard is hidden only when some view has focus, because its window token is
        // needed.
        View focus = fragment.requireActivity().getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        return true;
    }
}
