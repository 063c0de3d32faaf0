package com.britetro.maxshowtv.ui.movies;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.datasource.cache.c_2;

import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.MovieCategory;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import base.BaseViewModel;
import blocking.BlockingObserver;
import functions.ResultConsumer;
import manager.DataManager;
import observers.CallbackObserver;
import operators.ScheduledObserver;
import rx.SchedulerProvider;
import schedulers.BackgroundScheduler;

/**
 * Movies screen: categories (the special rows "-1" favourites and "-2" recently watched first),
 * the movies of the open category, and the sort index. The static helpers are shared by the
 * series, favourites, continue-watching and info screens.
 */
public class MoviesViewModel extends BaseViewModel {
    public static final String PARENTAL_PIN = "0000";
    private static final Pattern YEAR = Pattern.compile("\\d{4}");

    public final MutableLiveData movies = new MutableLiveData();
    public final MutableLiveData categories = new MutableLiveData();
    public List<Movie> allMovies = new ArrayList<>();
    public int sortIndex;
    // Category whose server reply is awaited; null while searching.
    public volatile String pendingCategory;

    public MoviesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public static int extractYear(String s) {
        Matcher m = YEAR.matcher(s == null ? "" : s);
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    public final void sortMovies(List<Movie> list) {
        if (sortIndex > 0) {
            list.sort(new c_2(sortIndex + 2));
        }
    }

    /** Start step: fetch the categories when stale, else use the database unless it is empty. */
    public final void start() {
        if (dataManager.preferences.needsUpdate("all", "movie_categories")) {
            setLoading(true);
            new Thread(new androidx.core.app.a_2(9, this)).start();
        } else {
            load(this, () -> ((List) get(dataManager.database.getCategories())).isEmpty(),
                    new MoviesResultConsumer(this, 10), new MoviesResultConsumer(this, 11));
        }
    }

    public final void loadCategories() {
        setLoading(true);
        load(this, this::storedCategories, new MoviesResultConsumer(this, 8), new MoviesResultConsumer(this, 9));
    }

    /**
     * Kind 8 of androidx.core.app.a_2, after a saved move: only publishes the categories in their
     * new order, so the observer reselects the moved one (consumer 8 would reselect row 2).
     */
    public final void reloadCategories() {
        load(this, this::storedCategories, categories::setValue, new MoviesResultConsumer(this, 9));
    }

    private List storedCategories() {
        return arrange(dataManager, get(dataManager.database.getCategories()), "item_group_movie_category",
                category("-1", "Favourites"), category("-2", "Recently watched"));
    }

    public final void loadCategoryMovies(String catId) {
        if (dataManager.preferences.needsUpdate("all", "movies_" + catId)) {
            setLoading(true);
            pendingCategory = catId;
            new Thread(new MovieQueryRunnable(this, catId, 0)).start();
        } else {
            load(this, () -> get(dataManager.database.getLiveStream(catId)),
                    new MoviesResultConsumer(this, 6), new MoviesResultConsumer(this, 7));
        }
    }

    /** Kind 9 of androidx.core.app.a_2: fetches the categories from the panel on this thread. */
    public final void fetchCategories() {
        String json = request(dataManager, "movie_categories", null, null);
        List list = parse(json, new TypeToken<ArrayList<MovieCategory>>() {}.getType());
        if (list == null) {
            setLoading(false);
            return;
        }
        dataManager.database.saveCategories(list);
        dataManager.markUpdated("all", "movie_categories");
        loadCategories();
    }

    public void loadMoviesData(String request) {
        onMoviesDataReceived(dataManager.postRequest(request));
    }

    public void onMoviesDataReceived(String json) {
        List<Movie> list = parse(json, new TypeToken<ArrayList<Movie>>() {}.getType());
        if (list == null) {
            setLoading(false);
            return;
        }
        // Search results are stored too, so their info screen finds them by id.
        dataManager.database.saveLiveStreams(list);
        String catId = pendingCategory;
        pendingCategory = null;
        if (catId != null) {
            dataManager.markUpdated("all", "movies_" + catId);
        }
        allMovies = new ArrayList<>(list);
        ArrayList<Movie> sorted = new ArrayList<>(list);
        sortMovies(sorted);
        movies.postValue(sorted);
        setLoading(false);
    }

    public static boolean isPasswordCorrect(String text) {
        return PARENTAL_PIN.equals(text);
    }

    // Shared helpers.

    /** Runs work on the io scheduler and hands its result (null when none) to onSuccess on the UI thread. */
    public static void load(BaseViewModel vm, Callable<?> work, ResultConsumer onSuccess, ResultConsumer onError) {
        reactive.Maybe source = new reactive.Maybe() {
            @Override
            public void subscribe(reactive.MaybeObserver observer) {
                emit(observer, work);
            }
        };
        CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
        source.subscribeOn(BackgroundScheduler.INSTANCE).subscribe(new ScheduledObserver(observer, SchedulerProvider.ui()));
        vm.compositeDisposable.add(observer);
    }

    /** Runs a database query on the calling thread. */
    public static Object get(reactive.Maybe query) {
        BlockingObserver observer = new BlockingObserver(1);
        query.subscribe(observer);
        return observer.blockingGet();
    }

    /** Posts a panel request built from the base request with mode (and key = value) and returns the reply. */
    public static String request(DataManager dataManager, String mode, String key, String value) {
        org.json.JSONObject json = dataManager.buildRequestJson();
        try {
            json.put("mode", mode);
            if (key != null) {
                json.put(key, value);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return dataManager.postRequest(json.toString());
    }

    /** A JSON array reply as a list, or null for "", "Null" or anything else. */
    public static List parse(String json, java.lang.reflect.Type type) {
        if (json == null || !json.startsWith("[") || !json.endsWith("]")) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Puts the categories in their stored custom order (unordered ones after, in server order),
     * marks the locked ones and puts the special rows first.
     */
    public static List arrange(DataManager dataManager, Object stored, String group, Object... specials) {
        Map<String, Integer> order = new HashMap<>();
        List<String> locked = new ArrayList<>();
        for (Object o : (List) get(dataManager.database.getAllItemSettings())) {
            ItemSettings s = (ItemSettings) o;
            if (!group.equals(s.itemGroup)) continue;
            if ("item_type_custom_order".equals(s.itemType)) {
                order.put(s.itemId, Integer.valueOf(s.itemValue));
            } else if ("item_type_lock".equals(s.itemType) && "item_action_true".equals(s.itemValue)) {
                locked.add(s.itemId);
            }
        }
        List list = new ArrayList(stored == null ? new ArrayList() : (List) stored);
        list.sort((a, b) -> Integer.compare(order.getOrDefault(catId(a), Integer.MAX_VALUE), order.getOrDefault(catId(b), Integer.MAX_VALUE)));
        for (Object c : list) {
            if (locked.contains(catId(c))) {
                if (c instanceof MovieCategory) ((MovieCategory) c).setLocked(Boolean.TRUE);
                else ((SeriesCategory) c).setLocked(Boolean.TRUE);
            }
        }
        for (int i = specials.length - 1; i >= 0; i--) {
            list.add(0, specials[i]);
        }
        return list;
    }

    private static String catId(Object c) {
        return c instanceof MovieCategory ? ((MovieCategory) c).getCatId() : ((SeriesCategory) c).getCatId();
    }

    private static MovieCategory category(String id, String name) {
        MovieCategory c = new MovieCategory();
        c.catId = id;
        c.catName = name;
        return c;
    }
}
