/*
 * Loads series categories and series lists for the series screen. It uses the shared
 * MoviesViewModel helpers for server requests, database reads, background loading and category
 * arranging. Server replies are parsed on worker threads, saved to the database and published with
 * postValue. Database reads go through load and publish with setValue on the UI thread.
 * pendingCategory connects a server fetch to its "series_" update mark, and allSeries keeps the
 * loaded order so sort changes can be applied again.
 */
package com.britetro.maxshowtv.ui.series;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.datasource.cache.c_2;

import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;
import manager.DataManager;
import rx.SchedulerProvider;

import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.arrange;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.get;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.load;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.parse;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.request;

/** Series screen, the same flow as MoviesViewModel: "-1" favourites, "-2" recently watched. */
public class SeriesViewModel extends BaseViewModel {
    public final MutableLiveData seriesList = new MutableLiveData();
    public final MutableLiveData categories = new MutableLiveData();
    public List<Series> allSeries = new ArrayList<>();
    public int sortIndex;
    /**
     * Written before a worker thread starts and read on that thread, hence volatile. Null means
     * the reply marks nothing as updated.
     */
    private volatile String pendingCategory;

    public SeriesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public static int extractYear(String releaseDate) {
        // Returns the first run of four digits as a number, or 0 for null or no match: "abc1234"
        // gives 1234.
        return com.britetro.maxshowtv.ui.movies.MoviesViewModel.extractYear(releaseDate);
    }

    public final void sortSeries(List<Series> list) {
        // Index 0 keeps the list as given. Indices 1 to 4 are passed as 7 to 10 to c_2.
        if (sortIndex > 0) {
            list.sort(new c_2(sortIndex + 6));
        }
    }

    /** Fetches the categories when stale or when the database has none, else loads them. */
    public final void start() {
        setIsLoading(true);
        if (dataManager.preferences.needsUpdate("all", "series_categories")) {
            new Thread(this::fetchCategories).start();
        } else {
            // The emptiness check runs on the io scheduler. Its result arrives on the UI thread,
            // where an empty table starts a fetch and otherwise the stored categories load.
            load(this, () -> ((List) get(dataManager.database.getMovies())).isEmpty(), empty -> {
                if ((Boolean) empty) new Thread(this::fetchCategories).start();
                else loadCategories();
            }, e -> setIsLoading(false));
        }
    }

    public final void fetchCategories() {
        // request blocks on the network, so this runs only on the worker threads started in start.
        List list = parse(request(dataManager, "series_categories", null, null), new TypeToken<ArrayList<SeriesCategory>>() {}.getType());
        // A failed or non-array reply only clears loading and leaves the database unchanged.
        if (list == null) {
            setIsLoading(false);
            return;
        }
        dataManager.database.saveMovies(list);
        // The category list is marked updated only after it has been saved, so a failed fetch is
        // retried on the next start.
        dataManager.markUpdated("all", "series_categories");
        loadCategories();
    }

    public final void loadCategories() {
        setIsLoading(true);
        // arrange applies the stored order and locks and then prepends both special rows, so the
        // published list always has at least two entries.
        load(this, () -> arrange(dataManager, get(dataManager.database.getMovies()), "item_group_series_category",
                category("-1", "Favourites"), category("-2", "Recently watched")), list -> {
            categories.setValue(list);
            setIsLoading(false);
        }, e -> setIsLoading(false));
    }

    public final void loadCategorySeries(String catId) {
        setIsLoading(true);
        if (dataManager.preferences.needsUpdate("all", "series_" + catId)) {
            pendingCategory = catId;
            // The reply is handled on this worker thread by onSeriesDataReceived, which marks the
            // category using pendingCategory.
            new Thread(() -> onSeriesDataReceived(request(dataManager, "series_list", "catid", catId))).start();
        } else {
            load(this, () -> get(dataManager.database.getChannel(catId)), list -> publish((List) list, true), e -> setIsLoading(false));
        }
    }

    /** "-1" lists the favourite series, "-2" the recently watched ones, unsorted. */
    public final void loadSpecial(String catId) {
        setIsLoading(true);
        // "-1" reads listChannels. Every other id, including "-2", reads getChannels.
        load(this, () -> get("-1".equals(catId) ? dataManager.database.listChannels() : dataManager.database.getChannels()),
                list -> publish((List) list, false), e -> setIsLoading(false));
    }

    public final void search(String query) {
        setIsLoading(true);
        // Cleared so the search reply does not mark any category as updated.
        pendingCategory = null;
        new Thread(() -> onSeriesDataReceived(request(dataManager, "search_series", "search", query))).start();
    }

    public void onSeriesDataReceived(String json) {
        List<Series> list = parse(json, new TypeToken<ArrayList<Series>>() {}.getType());
        if (list == null) {
            setIsLoading(false);
            return;
        }
        // Every parsed reply is saved, search results included.
        dataManager.database.saveChannels(list);
        String catId = pendingCategory;
        // Read and cleared together, so each fetch marks at most one category.
        pendingCategory = null;
        if (catId != null) {
            dataManager.markUpdated("all", "series_" + catId);
        }
        allSeries = new ArrayList<>(list);
        ArrayList<Series> sorted = new ArrayList<>(list);
        sortSeries(sorted);
        // postValue is used because this runs on a worker thread.
        seriesList.postValue(sorted);
        setIsLoading(false);
    }

    // allSeries keeps the loaded order; only the shown copy is sorted.
    private void publish(List list, boolean sort) {
        // A null result only clears loading and leaves the shown list as it was.
        if (list != null) {
            allSeries = new ArrayList<>(list);
            ArrayList<Series> shown = new ArrayList<>(list);
            if (sort) sortSeries(shown);
            seriesList.setValue(shown);
        }
        setIsLoading(false);
    }

    /**
     * Special rows carry only an id and a name.
     */
    private static SeriesCategory category(String id, String name) {
        SeriesCategory c = new SeriesCategory();
        c.catId = id;
        c.catName = name;
        return c;
    }
}
