/*
 * Shows the watch history as a grid that can be filtered to movies or series. onViewCreated wires
 * the shared view model's history LiveData to applyFilter, which redraws from the full list and
 * the two flags. A click opens an entry, and a long press asks for confirmation before deleting
 * one. Subclasses choose the TV or mobile layout.
 */
package continuewatching;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.WatchHistory;
import com.britetro.maxshowtv.ui.home.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import adapters.HistoryClickListener;
import adapters.MovieAdapter;
import fragment.BaseFragment;

import static favourites.FavouriteFragmentBase.open;
import static favourites.FavouriteFragmentBase.setUpGrid;
import static favourites.FavouriteFragmentBase.show;
import static favourites.FavouriteFragmentBase.showFilter;

/** The watch history in a grid, filtered by type; a long press offers to delete an entry. */
public abstract class ContinueWatchingFragmentBase extends BaseFragment implements HistoryClickListener {
    public ContinueWatchingViewModel viewModel;
    /**
     * Both types are shown until the filter changes these flags; applyFilter reads them on each
     * redraw.
     */
    public boolean showMovies = true, showSeries = true;
    public Dialog filterDialog;
    public MovieAdapter adapter;
    public TextView emptyView;
    /**
     * The unfiltered history from the last emission, kept so a filter change can redraw without
     * reloading.
     */
    public List all = new ArrayList();

    /** True for the TV layout (VerticalGridView), false for the mobile one. */
    public abstract boolean tvLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(tvLayout() ? R.layout.fragment_grid_tv : R.layout.fragment_grid_mobile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity created it with the app factory; this finds it in the activity's store.
        viewModel = (ContinueWatchingViewModel) ViewModelProvider.of(requireActivity(), null).get(ContinueWatchingViewModel.class);
        adapter = new MovieAdapter(requireContext(), (HistoryClickListener) this);
        // The long-press listener reuses the HistoryClickListener signature, so confirmDelete
        // receives the position and the item view.
        adapter.longClickListener = (HistoryClickListener) this::confirmDelete;
        setUpGrid(this, view).setAdapter(adapter);
        emptyView = view.findViewById(R.id.tv_empty);
        // Passes the current flags to showFilter and keeps the dialog it returns in filterDialog.
        view.findViewById(R.id.btn_filter).setOnClickListener(v -> filterDialog = showFilter(this, showMovies, showSeries, 6));
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view registers again; each emission replaces all and refilters.
        viewModel.history.observe(getViewLifecycleOwner(), list -> {
            all = (List) list;
            applyFilter();
        });
        // Loads once per view creation; the observer above receives the result.
        viewModel.loadHistory();
    }

    public void applyFilter() {
        // Hands the shared favourites helper the adapter, the empty view, the full list and both
        // flags.
        show(adapter, emptyView, all, showMovies, showSeries);
    }

    @Override
    public final void onHistoryItemClick(int position, View view) {
        // position indexes the adapter's current filtered items, not all; the cast expects each
        // item to be a WatchHistory.
        WatchHistory item = (WatchHistory) adapter.items.get(position);
        // Only the content type item_group_movie_stream is passed as true; any other type is
        // passed as false.
        open(this, "item_group_movie_stream".equals(item.getContentType()), item.getContentId(), view);
    }

    public final void confirmDelete(int position, View itemView) {
        // Inflated with a null parent because the dialog supplies its own container.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_message, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.delete);
        ((TextView) view.findViewById(R.id.dialog_text)).setText(R.string.delete_history_message);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        // The item is read at this position now, so the entry deleted is the one long-pressed even
        // if the list changes before the user confirms.
        view.findViewById(R.id.yes_button).setOnClickListener(new ActionClickListener(this, dialog, adapter.items.get(position), 5));
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
