/*
 * Shows the favourites as a grid filtered by two flags, movies and series. Once the view exists it
 * wires the grid and adapter to the host activity's view model and observes its favourites list.
 * Each list the view model emits is kept whole in all and passed through show with the current
 * flags, so the filter survives reloads. The filter button opens a dialog preset with those flags,
 * and tapping an item opens the movie or series info screen with a poster transition. Subclasses
 * only choose the TV or mobile layout.
 */
package favourites;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.WatchHistory;
import com.britetro.maxshowtv.ui.favourite.FavouriteActivity;
import com.britetro.maxshowtv.ui.home.ActionClickListener;
import com.britetro.maxshowtv.ui.movie_info.MovieInfoActivity;
import com.britetro.maxshowtv.ui.series_info.SeriesInfoActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.MovieAdapter;
import adapters.MovieClickListener;
import fragment.BaseFragment;
import utils.DisplayUtils;

/** Favourite movies and series in a grid, filtered by type. The static helpers serve continue watching too. */
public abstract class FavouriteFragmentBase extends BaseFragment implements MovieClickListener {
    /**
     * Both start true, so the first list is shown unfiltered.
     */
    public boolean showMovies = true, showSeries = true;
    public Dialog filterDialog;
    public FavouriteViewModel viewModel;
    public MovieAdapter adapter;
    public TextView emptyView;
    /**
     * The last unfiltered list from the view model; show reads it again whenever the filter
     * changes.
     */
    public List all = new ArrayList();

    /** True for the TV layout (VerticalGridView), false for the mobile one. */
    public abstract boolean tvLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The two layouts must both provide rv_items, tv_empty and btn_filter, which onViewCreated
        // looks up.
        return inflater.inflate(tvLayout() ? R.layout.fragment_grid_tv : R.layout.fragment_grid_mobile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a FavouriteActivity, and the view model is shared with it rather than
        // created here.
        viewModel = ((FavouriteActivity) requireActivity()).viewModel;
        adapter = new MovieAdapter(requireContext(), (MovieClickListener) this);
        setUpGrid(this, view).setAdapter(adapter);
        emptyView = view.findViewById(R.id.tv_empty);
        // Action 7 is passed to the dialog's apply button, and the dialog is kept so it can be
        // reached later.
        view.findViewById(R.id.btn_filter).setOnClickListener(v -> filterDialog = showFilter(this, showMovies, showSeries, 7));
        // Observing with the view's lifecycle drops the observer when the view is destroyed, so a
        // stale view is never updated.
        viewModel.favourites.observe(getViewLifecycleOwner(), list -> {
            all = (List) list;
            applyFilter();
        });
    }

    public void applyFilter() {
        show(adapter, emptyView, all, showMovies, showSeries);
    }

    @Override
    public final void onMovieItemClick(int position, View view) {
        Object item = adapter.items.get(position);
        // Adapter items are expected to be Movie or Series: anything that is not a Movie is cast
        // to Series, and the flag picks the info screen in open.
        open(this, item instanceof Movie, item instanceof Movie ? ((Movie) item).getId() : ((com.britetro.maxshowtv.data.model.Series) item).getId(), view);
    }

    public static RecyclerView setUpGrid(BaseFragment fragment, View view) {
        RecyclerView grid = view.findViewById(R.id.rv_items);
        // The grid is a VerticalGridView on TV, which sets its own column count, while the mobile
        // RecyclerView needs a GridLayoutManager.
        int columns = DisplayUtils.getColumnCount(fragment.requireActivity(), true);
        if (grid instanceof VerticalGridView) {
            ((VerticalGridView) grid).setNumColumns(columns);
        } else {
            grid.setLayoutManager(new GridLayoutManager(columns));
        }
        return grid;
    }

    /** Opens dialog_filter; its apply button runs ActionClickListener action (6 or 7) on fragment. */
    public static Dialog showFilter(BaseFragment fragment, boolean movies, boolean series, int action) {
        // Inflated with no parent because the dialog supplies its own window.
        View view = fragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_filter, null);
        android.widget.CheckBox cbMovies = view.findViewById(R.id.cb_movies);
        android.widget.CheckBox cbSeries = view.findViewById(R.id.cb_series);
        // The boxes start from the caller's current flags, so applying without changes keeps the
        // filter.
        cbMovies.setChecked(movies);
        cbSeries.setChecked(series);
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(view).create();
        view.findViewById(R.id.btn_apply).setOnClickListener(new ActionClickListener(fragment, cbMovies, cbSeries, action));
        dialog.show();
        // Returned so the caller can keep a handle on the open dialog.
        return dialog;
    }

    /** Shows the movie items (Movie, or a movie watch-history entry) and/or the series items of all. */
    public static void show(MovieAdapter adapter, TextView emptyView, List all, boolean movies, boolean series) {
        List shown = new ArrayList();
        for (Object item : all) {
            // && binds tighter than ||, so an item is a movie when it is a Movie, or a
            // WatchHistory whose content type is item_group_movie_stream. Everything else counts
            // as a series, including other WatchHistory entries.
            boolean movie = item instanceof Movie || item instanceof WatchHistory
                    && "item_group_movie_stream".equals(((WatchHistory) item).getContentType());
            // Example: movies=true and series=false keeps only the movie items. If both are false,
            // nothing is shown.
            if (movie ? movies : series) shown.add(item);
        }
        // A new list replaces the adapter's items, and notifyDataSetChanged then redraws the whole
        // grid.
        adapter.items = shown;
        adapter.notifyDataSetChanged();
        // The empty label appears whenever the filter leaves nothing, including when all itself is
        // empty.
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void open(BaseFragment fragment, boolean movie, String id, View view) {
        // The info screen reads the item under the extra "id".
        Intent intent = new Intent(fragment.requireContext(), movie ? MovieInfoActivity.class : SeriesInfoActivity.class);
        intent.putExtra("id", id);
        // The clicked view must contain iv_poster; that poster is the shared element, paired by
        // the transition_poster name.
        fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(),
                view.findViewById(R.id.iv_poster), fragment.getString(R.string.transition_poster)).toBundle());
    }
}
