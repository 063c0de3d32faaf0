/*
 * Shared base for the movie browsing screens, holding a category list, a movie grid, a search box
 * and a sort button that all work with one MoviesViewModel taken from the hosting activity.
 * Category lists arrive through the view model's categories LiveData and are shown by
 * MoviesDataObserver, which also attaches the category click handler. Choosing a category ends in
 * loadMoviesForCategory, which queries the database directly for the ids "-1" and "-2" and hands
 * every other id to the view model. Subclasses supply the layout and the movie RecyclerView and
 * must create that view before calling onViewCreated here. A category move is tracked in
 * isReordering and movingPosition and is closed by finishReorder.
 */
package com.britetro.maxshowtv.ui.movies;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.viewmodel.ViewModelProviderImpl;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.MovieCategory;
import com.britetro.maxshowtv.ui.movie_info.MovieInfoActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import activities.BaseActivity;
import adapters.CategoryAdapter;
import adapters.MovieAdapter;
import adapters.MovieClickListener;
import base.BaseViewModel;
import disposables.DisposableGroup;
import errors.ErrorFactory;
import extras.ViewModelExtras;
import fragment.BaseFragment;
import rx.SchedulerProvider;
import observers.CallbackObserver;
import operators.ScheduledObserver;
import reactive.TaskScheduler;
import schedulers.BackgroundScheduler;
import search.QueryListener;

public abstract class BaseMoviesFragment extends BaseFragment implements MovieClickListener {
    public MoviesViewModel viewModel;
    public ListView categoryList;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public TextView categoryNameView;
    public View sortButton;
    public TextView sortLabel;
    /**
     * Index into sortOptions, so it must stay between 0 and 4; 0 shows "Default".
     */
    public int sortIndex = 0;
    public final String[] sortOptions = {"Default", "Year", "Rating", "A - Z", "Z - A"};
    public CategoryAdapter categoryAdapter;
    public MovieAdapter movieAdapter;
    public ArrayList extraItems;
    public MovieCategory selectedCategory;
    public final Handler handler = new Handler();
    /**
     * Position in the category list that gets reselected when a new category list arrives, as long
     * as it is still in range.
     */
    public int selectedPosition = 0;
    public boolean isReordering = false;
    /**
     * -1 means no category is being moved; finishReorder resets it to -1 on both the save and the
     * cancel path.
     */
    public int movingPosition = -1;
    /**
     * Id of a category to reselect on the next category update; MoviesDataObserver clears it once
     * it finds a match.
     */
    public String restoreCategoryId = null;

    /**
     * Reads the column count from a GridLayoutManager; before onViewCreated, or with any other
     * layout manager, it falls back to 1.
     */
    public int getSpanCount() {
        if (recyclerView == null) return 1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager)
            return ((GridLayoutManager) layoutManager).mSpanCount;
        return 1;
    }

    /**
     * Called once from onViewCreated, after the subclass has inflated its grid; the result must be
     * non-null because the movie adapter is set on it.
     */
    public abstract RecyclerView getMoviesRecyclerView();

    public int savedSelection = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Obtains the MoviesViewModel scoped to the hosting activity.
        BaseActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        ViewModelExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        KClass modelType = Reflection.getOrCreateKotlinClass(MoviesViewModel.class);
        String qualifiedName = modelType.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The store and the default key come from the activity, so every fragment of that activity
        // that asks this way gets the same MoviesViewModel instance.
        viewModel = (MoviesViewModel) provider.getViewModel(modelType, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        categoryList = view.findViewById(R.id.rv_packages);
        recyclerView = getMoviesRecyclerView();
        searchView = view.findViewById(R.id.search_view);
        categoryNameView = view.findViewById(R.id.tv_category_name);
        sortButton = view.findViewById(R.id.btn_sort);
        sortLabel = view.findViewById(R.id.sort_label);

        // The inner views of the SearchView are restyled by id, so these lookups depend on the
        // widget's own layout ids.
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchText.setOnClickListener(new MoviesViewClickListener(this, 2));
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchButton = searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white);

        // setIconified(false) keeps the field expanded, and clearFocus stops it from taking focus
        // and opening the keyboard when the screen appears.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new QueryListener(4, this));

        sortLabel.setText(sortOptions[sortIndex]);
        sortButton.setOnClickListener(new MoviesViewClickListener(this, 3));

        Context context = requireContext();
        CategoryAdapter adapter = new CategoryAdapter(3);
        adapter.context = context;
        categoryAdapter = adapter;
        categoryList.setAdapter(adapter);
        movieAdapter = new MovieAdapter(requireContext(), this);
        recyclerView.setAdapter(movieAdapter);

        // Long press is wired at once, but the item click listener is only attached by
        // MoviesDataObserver once a non-empty category list has arrived.
        categoryList.setOnItemLongClickListener(new CategoryLongClickListener(0, this));

        // Type 3 falls into the default branch of MoviesDataObserver.onChanged, which fills the
        // category adapter and restores the selection.
        viewModel.categories.observe(getViewLifecycleOwner(), new MoviesDataObserver(this, 3));
    }

    // Ends a category move; when saving, stores the new position of every regular category.
    public final void finishReorder(boolean save) {
        // When save is false, or no move was recorded (movingPosition -1), the cancel path below
        // reloads the categories and discards the order shown in the adapter. With save true and
        // an empty or null adapter list, the method returns with no toast.
        int index = 0;
        isReordering = false;
        int movedPosition = movingPosition;
        movingPosition = -1;
        if (save && movedPosition >= 0) {
            List list = categoryAdapter.getCategories();
            if (list != null && !list.isEmpty()) {
                if (movedPosition < list.size()) {
                    // Stored so the next category update reselects the moved category by id rather
                    // than by position.
                    restoreCategoryId = ((MovieCategory) list.get(movedPosition)).getCatId();
                }
                // Orders are 1-based positions in the adapter list, and the special ids still use
                // up a number. For example, the list [-1, -2, A, B] saves A as "3" and B as "4"
                // and saves nothing for -1 and -2.
                while (index < list.size()) {
                    MovieCategory category = (MovieCategory) list.get(index);
                    BaseViewModel baseViewModel = this.viewModel;
                    String catId = category.getCatId();
                    index++;
                    String order = String.valueOf(index);
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        baseViewModel.dataManager.saveCategoryOrder(catId, "item_group_movie_category", order);
                    }
                }
                handler.postDelayed(new androidx.core.app.a_2(8, this), 800L);
                // The moved position is reused as the selection only if it still falls inside the
                // list.
                if (movedPosition < list.size()) {
                    selectedPosition = movedPosition;
                }
                utils.Toasts.show(requireContext(), "Category order saved");
            }
            return;
        }
        this.viewModel.loadCategories();
        utils.Toasts.show(requireContext(), "Move cancelled");
    }

    @Override
    public final void onMovieItemClick(int position, View sharedView) {
        // The position must be valid for the adapter's current items; the movie id travels to
        // MovieInfoActivity as the "id" extra.
        Movie item = (Movie) movieAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), MovieInfoActivity.class);
        intent.putExtra("id", item.getId());
        View posterView = sharedView.findViewById(R.id.iv_poster);
        // The poster view is passed as a shared element under the transition_poster name, so the
        // detail screen can animate the same image in.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                posterView, getString(R.string.transition_poster)).toBundle());
    }

    /**
     * Uses the category's id to pick how its movies are loaded. The two special ids subscribe to a
     * database Maybe, and every other id goes through viewModel.loadCategoryMovies.
     */
    public final void loadMoviesForCategory(MovieCategory movieCategory) {
        final String catId = movieCategory.getCatId();
        if ("-1".equals(catId)) {
            MoviesViewModel moviesViewModel = this.viewModel;
            moviesViewModel.setLoading(true);
            DisposableGroup disposables = moviesViewModel.compositeDisposable;
            // The result goes to MoviesResultConsumer type 3, which stores it in allMovies and
            // movies without sorting. Type 4 only clears the loading flag.
            reactive.Maybe source = moviesViewModel.dataManager.database.getLiveStreams();
            // Load on a background scheduler and deliver the result on the main thread.
            reactive.Maybe subscribed = source.subscribeOn(BackgroundScheduler.INSTANCE);
            TaskScheduler mainScheduler = SchedulerProvider.ui();
            MoviesResultConsumer onSuccess = new MoviesResultConsumer(moviesViewModel, 3);
            MoviesResultConsumer onError = new MoviesResultConsumer(moviesViewModel, 4);
            // The success and error consumers are combined in one observer. Adding it to the view
            // model's compositeDisposable ties its subscription to that group.
            CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
            try {
                // ScheduledObserver forwards the callbacks through the main scheduler, so the
                // consumers update LiveData on the UI thread.
                subscribed.subscribe(new ScheduledObserver(observer, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ErrorFactory.wrapFailure(e, "subscribeActual failed", e);
            }
            disposables.add(observer);
            return;
        }
        if ("-2".equals(catId)) {
            MoviesViewModel moviesViewModel = this.viewModel;
            moviesViewModel.setLoading(true);
            DisposableGroup disposables = moviesViewModel.compositeDisposable;
            // Same flow as the "-1" branch, but it reads listLiveStreams and uses consumer types 1
            // and 2, which behave like 3 and 4.
            reactive.Maybe source = moviesViewModel.dataManager.database.listLiveStreams();
            // Load on a background scheduler and deliver the result on the main thread.
            reactive.Maybe subscribed = source.subscribeOn(BackgroundScheduler.INSTANCE);
            TaskScheduler mainScheduler = SchedulerProvider.ui();
            MoviesResultConsumer onSuccess = new MoviesResultConsumer(moviesViewModel, 1);
            MoviesResultConsumer onError = new MoviesResultConsumer(moviesViewModel, 2);
            CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
            try {
                subscribed.subscribe(new ScheduledObserver(observer, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ErrorFactory.wrapFailure(e, "subscribeActual failed", e);
            }
            disposables.add(observer);
            return;
        }
        this.viewModel.loadCategoryMovies(catId);
    }

    public final void showSoftKeyboard(View view) {
        // Flag 0 requests the keyboard with no extra flags; if the service is missing, nothing
        // happens.
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * A null id is not special, because "-1".equals(null) is false.
     */
    public static boolean isSpecialCategory(MovieCategory category) {
        return "-1".equals(category.getCatId()) || "-2".equals(category.getCatId());
    }
}
