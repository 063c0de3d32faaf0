/*
 * Holds the live screen's state as LiveData (categories, streams, short EPG and loading) and runs
 * its loads. The channel reply is saved and leads to loadCategories, which either downloads
 * packages or queries the database. The package reply is saved and leads to loadCachedStreams,
 * whose case-7 result publishes the categories and selects the first one to show. EPG programs are
 * regrouped into epgByChannel for per-channel lookups. Database reads run on the background
 * scheduler and deliver on the UI scheduler through LiveResultConsumer, with every subscription
 * kept in compositeDisposable.
 */
package com.britetro.maxshowtv.ui.live;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.britetro.maxshowtv.data.model.LiveCategory;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.epg.EpgProgram;
import com.britetro.maxshowtv.data.model.epg.LiveShortEpgResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseViewModel;
import manager.DataManager;
import rx.SchedulerProvider;

public class LiveViewModel extends BaseViewModel {

    /**
     * Starts as false. Besides the spinner state, the EPG task posts its success or failure here.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    // EPG data grouped by channel id for O(1) lookup
    public HashMap<String, List<EpgProgram>> epgByChannel = null;

    public LiveViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public String selectedCategory = null;

    public final MutableLiveData<List<LiveCategory>> categoryStreams = new MutableLiveData<>();
    public final MutableLiveData<List<LiveStream>> liveStreams = new MutableLiveData<>();
    public final MutableLiveData<LiveShortEpgResponse> epgResponse = new MutableLiveData<>();

    /**
     * LiveDataLoadTask calls these on a worker thread with the request string it builds; the
     * panel's reply goes to the matching callback on that thread.
     */
    public void loadLiveData(String data) {
        // The reply is handed on unchanged, so validation happens in onLiveDataReceived.
        onLiveDataReceived(dataManager.postRequest(data));
    }
    public void loadLiveCategoriesData(String data) {
        onLiveCategoriesDataReceived(dataManager.postRequest(data));
    }

    /**
     * Groups a flat list of EPG programs into a Map keyed by channel id.
     */
    public final void groupEpgByChannel(List<EpgProgram> programs) {
        // Programs keep their input order within each channel, and entries with a null channelId
        // are dropped. For example, [A1, B1, A2] becomes {A: [A1, A2], B: [B1]}.
        HashMap<String, List<EpgProgram>> map = new HashMap<>();
        for (EpgProgram program : programs) {
            String channelId = program.channelId;
            if (channelId == null) continue;
            map.computeIfAbsent(channelId, k -> new ArrayList<>()).add(program);
        }
        // epgByChannel is replaced as a whole, never merged, so each call discards the previous
        // grouping.
        epgByChannel = map;
    }

    /**
     * Returns the list of programs for the given EPG channel ID, or an empty list.
     */
    public final List<EpgProgram> getProgramsForChannel(String epgChannelId) {
        // Returns an empty immutable list when grouping has not run yet or the id is null or
        // empty. Otherwise it returns the map's own list, so a caller that changes it changes the
        // stored data.
        if (epgByChannel == null || epgChannelId == null || epgChannelId.isEmpty()) {
            return java.util.Collections.emptyList();
        }
        List<EpgProgram> programs = epgByChannel.get(epgChannelId);
        return programs != null ? programs : java.util.Collections.emptyList();
    }

    public void onLiveEPGDataReceived(String json) {
        try {
            // The reply must look like a JSON object, and the literal text "Null" is rejected. Any
            // other reply just clears loading and leaves epgResponse unchanged.
            if (json.isEmpty() || json.equals("Null")
                    || !json.startsWith("{") || !json.endsWith("}")) {
                setIsLoading(false);
                return;
            }
            Gson gson = new Gson();
            LiveShortEpgResponse data = gson.fromJson(json, TypeToken.get(LiveShortEpgResponse.class));
            epgResponse.postValue(data);
            setIsLoading(false);
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setIsLoading(false);
        }
    }

    public void onLiveDataReceived(String json) {
        // Loading is raised at the start. Every early exit clears it, while the success path
        // leaves it set for the loadCategories chain to finish.
        setIsLoading(true);

        try {
            // Only text framed as a JSON array gets parsed; anything else, including the literal
            // "Null", ends the load here.
            if (json.isEmpty() || json.equals("Null") || !json.startsWith("[") || !json.endsWith("]")) {
                setIsLoading(false);
                return;
            }
            Gson gson = new Gson();
            List<LiveStream> data = gson.fromJson(json, new StreamListType().getType());
            if (data != null) {
                // Saving and marking "live_streams" fresh means the next onCreate reads the
                // database instead of the server.
                dataManager.saveLiveStreams(data);
                dataManager.markUpdated("all", "live_streams");
                loadCategories();
            } else {
                setIsLoading(false);
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setIsLoading(false);
        }
    }

    public void onLiveCategoriesDataReceived(String json) {
        try {
            if (json.isEmpty() || json.equals("Null") || !json.startsWith("[") || !json.endsWith("]")) {
                setIsLoading(false);
                return;
            }
            Gson gson = new Gson();

            List<LiveCategory> categories = gson.fromJson(json, new CategoryListType().getType());
            if (categories != null) {
                dataManager.saveLiveCategories(categories);
                dataManager.markUpdated("all", "live_categories");
                // Marking "live_categories" fresh lets the next loadCategories skip the download,
                // and loadCachedStreams then publishes the saved categories.
                loadCachedStreams();
            } else {
                setIsLoading(false);
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setIsLoading(false);
        }
    }

    public final void loadCategories() {
        setIsLoading(true);
        // When stale, mode 1 downloads packages on a worker thread, and the reply reaches
        // onLiveCategoriesDataReceived.
        if(dataManager.preferences.needsUpdate("all", "live_categories")){
            setIsLoading(true);
            new Thread(new LiveDataLoadTask(this, 1)).start();
        }else {
            reactive.Single flowable = dataManager.database.observeMovieStreams();
            // Consumer 5 turns the Boolean into either a package download or loadCachedStreams;
            // consumer 6 only clears loading.
            observers.ConsumerSingleObserver observer = new observers.ConsumerSingleObserver(new LiveResultConsumer(this, 5), new LiveResultConsumer(this, 6));
            flowable.subscribeOn(schedulers.BackgroundScheduler.INSTANCE)
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(observer);
            compositeDisposable.add(observer);
        }
    }

    public final void loadCachedStreams() {
        setIsLoading(true);
        reactive.Maybe maybe = dataManager.database.getMovieStreams()
                .subscribeOn(schedulers.BackgroundScheduler.INSTANCE);
        reactive.TaskScheduler ui = SchedulerProvider.ui();
        observers.CallbackObserver observer = new observers.CallbackObserver(new LiveResultConsumer(this, 7), 1, new LiveResultConsumer(this, 8));
        try {
            // ScheduledObserver moves delivery onto the UI scheduler. A subscribe failure that is
            // already a NullPointerException is rethrown as is, and any other is wrapped in one
            // with the original as its cause.
            maybe.subscribe(new operators.ScheduledObserver(observer, ui));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        compositeDisposable.add(observer);
    }

    /**
     * Loading is not raised here, but consumer 1 clears it once the category's streams arrive, and
     * consumer 2 clears it on error.
     */
    public final void loadStreamsByCategory(String categoryId){
        reactive.Maybe maybe = dataManager.database.getSeries(categoryId)
                .subscribeOn(schedulers.BackgroundScheduler.INSTANCE);
        reactive.TaskScheduler ui = SchedulerProvider.ui();
        observers.CallbackObserver observer = new observers.CallbackObserver(new LiveResultConsumer(this, 1), 1, new LiveResultConsumer(this, 2));
        try {
            maybe.subscribe(new operators.ScheduledObserver(observer, ui));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        compositeDisposable.add(observer);
    }

    /**
     * The subclass keeps the ArrayList<LiveStream> element type available at runtime for Gson,
     * which a plain class literal would lose.
     */
    static class StreamListType extends TypeToken<ArrayList<LiveStream>> {
        public StreamListType() {}
    }

    static class CategoryListType extends TypeToken<ArrayList<LiveCategory>> {
        public CategoryListType() {}
    }
}
