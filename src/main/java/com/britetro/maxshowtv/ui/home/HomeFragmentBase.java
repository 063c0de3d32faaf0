/*
 * Provides the shared home screen for the phone and TV fragments. Subclasses supply the content
 * list and an optional sidebar, and onViewCreated connects a shared HomeViewModel, the row
 * adapters, a concat adapter and the sidebar menu to them. A sidebar pick goes through
 * onItemSelected, which either opens a section screen or starts a background refresh through
 * HomeLoadTask. updateHeaders later rebuilds the concat adapter from whichever header fields are
 * set. The three click callbacks each open a detail screen for the tapped movie, series or history
 * entry.
 */
package com.britetro.maxshowtv.ui.home;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.ViewModelProviderImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.NestedAdapterWrapper;
import androidx.recyclerview.widget.ViewTypeStorage;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.MenuItem;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.WatchHistory;
import com.britetro.maxshowtv.ui.movie_info.MovieInfoActivity;
import com.britetro.maxshowtv.ui.series_info.SeriesInfoActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.HistoryClickListener;
import adapters.MenuAdapter;
import adapters.MovieAdapter;
import adapters.MovieClickListener;
import adapters.SectionAdapter;
import adapters.SeriesClickListener;

import fragment.BaseFragment;

/**
 * Implements all three click listener interfaces so this one fragment can be handed to each
 * MovieAdapter; the cast at each construction picks which listener type is passed.
 */
public abstract class HomeFragmentBase extends BaseFragment implements MovieClickListener, SeriesClickListener, HistoryClickListener {
    /**
     * Null until onViewCreated creates it; in this class its children change only through
     * updateHeaders.
     */
    @Nullable
    public androidx.recyclerview.widget.ConcatAdapter concatAdapter;
    /**
     * One of the four optional header sections; when it is set, updateHeaders places it last.
     */
    @Nullable
    public SectionAdapter favouritesHeader;
    @Nullable
    public MovieAdapter historyAdapter;
    /**
     * Scoped to the host activity's ViewModelStore, so fragments of that activity that look it up
     * with the same key share one instance.
     */
    public HomeViewModel homeViewModel;
    @Nullable
    public SectionAdapter liveHeader;
    @Nullable
    public MovieAdapter movieAdapter;
    @Nullable
    public SectionAdapter moviesHeader;
    @Nullable
    public MovieAdapter seriesAdapter;
    @Nullable
    public SectionAdapter sectionAdapter;
    @Nullable
    public SectionAdapter seriesHeader;

    // The sidebar entries, in menu order.
    public ArrayList<MenuItem> menuItems;

    /**
     * Turns a tapped sidebar row into an action: the row's MenuType goes through
     * MenuTypeSwitchMap.CASES to a case number, and every case but refresh opens the matching
     * screen. menuItems is only filled when a sidebar exists. For example, position 1 holds
     * MOVIES, which maps to 2 and starts MoviesActivity.
     */
    @Override 
    public final void onItemSelected(int position) {
        Class<?> screen;
        switch (MenuTypeSwitchMap.CASES[menuItems.get(position).type.ordinal()]) {
            case 1: screen = com.britetro.maxshowtv.ui.live.LiveActivity.class; break;
            case 2: screen = com.britetro.maxshowtv.ui.movies.MoviesActivity.class; break;
            case 3: screen = com.britetro.maxshowtv.ui.series.SeriesActivity.class; break;
            case 4: screen = com.britetro.maxshowtv.ui.favourite.FavouriteActivity.class; break;
            case 5: screen = com.britetro.maxshowtv.ui.continue_watching.ContinueWatchingActivity.class; break;
            case 6:
                // Task 3 is the forced refresh.
                new Thread(new HomeLoadTask(homeViewModel, 3)).start();
                // Returns without navigating; the refresh runs on its own thread, so the reload
                // work stays off the thread that handled the tap.
                return;
            case 7: screen = com.britetro.maxshowtv.ui.settings.SettingsActivity.class; break;
            // Any ordinal left at 0 in CASES lands here, and the tap is ignored.
            default: return;
        }
        startActivity(new Intent(requireContext(), screen), null);
    }

    /**
     * Must return a non-null list by the time onViewCreated runs, because the concat adapter is attached to it
     * there.
     */
    public abstract RecyclerView getContentList();

    /**
     * Defaults to no sidebar. In that case onViewCreated creates no MenuAdapter to call
     * onItemSelected and leaves menuItems null.
     */
    @Nullable
    public RecyclerView getSidebarList() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        activities.BaseActivity activity = requireActivity();
        // Built over the activity's store, factory and creation extras, so the view model outlives
        // this fragment's view and is reused when the view is recreated.
        ViewModelProviderImpl provider = new ViewModelProviderImpl(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
        kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        // getQualifiedName is null for local and anonymous classes, which cannot form the lookup
        // key, so they are rejected here.
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed default prefix plus the class name, so any default-key lookup of
        // HomeViewModel on the same activity returns this same instance.
        HomeViewModel homeViewModel = (HomeViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        this.homeViewModel = homeViewModel;
        // Three MovieAdapter instances back the movie, series and history rows; each click
        // callback below reads items from the adapter that owns that kind of row.
        this.movieAdapter = new MovieAdapter(requireContext(), (MovieClickListener) this);
        this.seriesAdapter = new MovieAdapter(requireContext(), (SeriesClickListener) this);
        Context sectionContext = requireContext();
        SectionAdapter sectionAdapter = new SectionAdapter(2);
        sectionAdapter.context = sectionContext;
        sectionAdapter.listener = this;
        this.sectionAdapter = sectionAdapter;
        this.historyAdapter = new MovieAdapter(requireContext(), (HistoryClickListener) this);
        // Starts with no child adapters; updateHeaders fills it later.
        this.concatAdapter = new androidx.recyclerview.widget.ConcatAdapter(new RecyclerView.Adapter[0]);
        getContentList().setAdapter(this.concatAdapter);
        RecyclerView sidebar = getSidebarList();
        // Only subclasses that return a sidebar get the menu, and only then is menuItems assigned.
        if (sidebar != null) {
            Context ctx = requireContext();
            MenuAdapter sidebarAdapter = new MenuAdapter();
            sidebarAdapter.context = ctx;
            sidebarAdapter.listener = this;
            sidebarAdapter.layoutId = R.layout.sidebar_nav_item;
            // The order of these seven entries fixes the positions onItemSelected receives:
            // position 0 is LIVE and position 6 is SETTINGS.
            ArrayList<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(ctx.getString(R.string.live), R.drawable.tv, MenuItem.MenuType.LIVE));
            menuItems.add(new MenuItem(ctx.getString(R.string.movies), R.drawable.movies, MenuItem.MenuType.MOVIES));
            menuItems.add(new MenuItem(ctx.getString(R.string.shows), R.drawable.series, MenuItem.MenuType.SERIES));
            menuItems.add(new MenuItem(ctx.getString(R.string.favourites), R.drawable.favorite, MenuItem.MenuType.FAVOURITES));
            menuItems.add(new MenuItem(ctx.getString(R.string.continue_watching), R.drawable.my_list, MenuItem.MenuType.CONTINUE_WATCHING));
            menuItems.add(new MenuItem(ctx.getString(R.string.refresh), R.drawable.sync_white, MenuItem.MenuType.REFRESH));
            menuItems.add(new MenuItem(ctx.getString(R.string.settings), R.drawable.user_settings, MenuItem.MenuType.SETTINGS));
            sidebarAdapter.items = menuItems;
            // Kept on the fragment because the sidebar reports only a position, and onItemSelected
            // looks the entry up here.
            this.menuItems = menuItems;
            sidebar.setAdapter(sidebarAdapter);
        }
        // Each data source gets its own observer instance, bound to the view lifecycle owner
        // returned by getViewLifecycleOwner().
        this.homeViewModel.latestMovies.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 0));
        this.homeViewModel.trends.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 1));
        this.homeViewModel.latestSeries.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 2));
        this.homeViewModel.continueWatching.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 3));
    }

    /**
     * Makes the concat adapter hold exactly the non-null headers, in the order live, movies,
     * series, favourites. It must run after onViewCreated, since concatAdapter is null before then. If the
     * current adapters already match in both content and order, nothing changes and no
     * notifications are sent.
     */
    public final void updateHeaders() {
        // Builds the desired list first, with one entry per set field. With only movies and
        // favourites set, it is [moviesHeader, favouritesHeader].
        ArrayList<SectionAdapter> activeHeaders = new ArrayList<>();
        if (this.liveHeader != null) activeHeaders.add(this.liveHeader);
        if (this.moviesHeader != null) activeHeaders.add(this.moviesHeader);
        if (this.seriesHeader != null) activeHeaders.add(this.seriesHeader);
        if (this.favouritesHeader != null) activeHeaders.add(this.favouritesHeader);

        // Reads the controller's wrapper list directly to recover the adapters currently inside,
        // in display order.
        ArrayList wrappers = this.concatAdapter.mController.mWrappers;
        List current;
        if (wrappers.isEmpty()) {
            current = Collections.EMPTY_LIST;
        } else {
            ArrayList<RecyclerView.Adapter> adapters = new ArrayList<>(wrappers.size());
            for (Object wrapper : wrappers) {
                adapters.add(((NestedAdapterWrapper) wrapper).adapter);
            }
            current = adapters;
        }
        List immutableCurrent = Collections.unmodifiableList(current);
        // List equality compares element by element in order, so the same headers in a different
        // order still count as a change. On any difference, every current adapter is removed and
        // the whole desired list is added back, not just the changed ones.
        if (!immutableCurrent.equals(activeHeaders)) {
            // Iterates over a copy because the loop body removes entries from the controller's
            // wrapper list.
            for (Object item : new ArrayList<>(immutableCurrent)) {
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) item;
                // Detach the adapter from the concat adapter and drop its registered view types
                androidx.recyclerview.widget.ConcatAdapterController controller = this.concatAdapter.mController;
                ArrayList wrapperList = controller.mWrappers;
                int index = controller.indexOfWrapper(adapter);
                // An adapter that is no longer found is skipped, since there is nothing to detach.
                if (index == -1) {
                    continue;
                }
                NestedAdapterWrapper wrapper = (NestedAdapterWrapper) wrapperList.get(index);
                // The offset is the total item count of the wrappers ahead of this one. Example:
                // with live holding 3 items and movies 5, removing live notifies offset 0 count 3.
                // Movies then starts at 0, so its removal notifies offset 0 count 5.
                int offset = controller.countItemsBefore(wrapper);
                wrapperList.remove(index);
                controller.mConcatAdapter.notifyItemRangeRemoved(offset, wrapper.mCachedItemCount);
                // Attached RecyclerViews are held weakly; a reference that has already been
                // cleared returns null and is skipped.
                for (Object reference : controller.mAttachedRecyclerViews) {
                    RecyclerView recyclerView = (RecyclerView) ((WeakReference) reference).get();
                    if (recyclerView != null) {
                        adapter.onDetachedFromRecyclerView(recyclerView);
                    }
                }
                // Unregistering stops the removed adapter's later changes from being forwarded to
                // the concat adapter.
                wrapper.adapter.unregisterAdapterDataObserver(wrapper.mAdapterObserver);
                ViewTypeStorage.ViewTypeLookup lookup = wrapper.mViewTypeLookup;
                ViewTypeStorage storage = lookup.storage;
                NestedAdapterWrapper owner = lookup.wrapper;
                SparseArray viewTypes = storage.mGlobalTypeToWrapper;
                // Walks backwards because removeAt shifts later indices down, and a forward loop
                // would skip the entry after each removal. This drops every global view type that
                // pointed at the removed wrapper.
                for (int i = viewTypes.size() - 1; i >= 0; i--) {
                    if (viewTypes.valueAt(i) == owner) {
                        viewTypes.removeAt(i);
                    }
                }
                // Recomputed after each removal, because the combined restoration policy depends
                // on which adapters remain.
                controller.calculateAndUpdateStateRestorationPolicy();
            }
            // Re-adds the headers in the desired order, each addAdapter appending after the one
            // before.
            for (RecyclerView.Adapter adapter : activeHeaders) {
                this.concatAdapter.addAdapter(adapter);
            }
        }
    }

    /**
     * The position indexes movieAdapter's items, so it must come from that adapter. The tapped
     * view must contain R.id.iv_poster, which becomes the shared element animated into
     * MovieInfoActivity under the transition_poster name.
     */
    @Override 
    public final void onMovieItemClick(int position, @NonNull View view) {
        Movie movie = (Movie) this.movieAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }

    /**
     * Same flow as the movie click, but it reads seriesAdapter and opens SeriesInfoActivity.
     */
    @Override 
    public final void onSeriesItemClick(int position, @NonNull View view) {
        Series series = (Series) this.seriesAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }

    @Override 
    public final void onHistoryItemClick(int position, @NonNull View view) {
        WatchHistory item = (WatchHistory) this.historyAdapter.items.get(position);
        Intent intent;
        // Only the exact content type item_group_movie_stream opens the movie screen; every other
        // value, including an unknown one, opens the series screen.
        if (item.getContentType().equals("item_group_movie_stream")) {
            intent = new Intent(requireContext(), MovieInfoActivity.class);
        } else {
            intent = new Intent(requireContext(), SeriesInfoActivity.class);
        }
        // Sends the content id under the same "id" extra key that the movie and series clicks use.
        intent.putExtra("id", item.getContentId());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }
}
