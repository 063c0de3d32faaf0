/*
 * Loads the home rows. Latest movies, latest series and trends arrive as JSON text from
 * dataManager.postRequest and are parsed with Gson into LiveData. Continue watching comes from a
 * database query subscribed on the background scheduler. The load methods run synchronously on the
 * calling thread and publish with postValue, which LiveData allows off the main thread. Every
 * parse path ends by turning the loading flag off.
 */
package com.britetro.maxshowtv.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.x_2;

import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.Trend;
import com.britetro.maxshowtv.utils.NativeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;
import manager.DataManager;
import rx.SchedulerProvider;

import callbacks.ErrorCallback;

public class HomeViewModel extends BaseViewModel {

    /**
     * Each holds the latest parsed list for one row; nothing is posted when a response is
     * rejected, so observers keep the previous list.
     */
    public final MutableLiveData latestMovies = new MutableLiveData();
    public final MutableLiveData latestSeries = new MutableLiveData();
    public final MutableLiveData trends = new MutableLiveData();
    public final MutableLiveData continueWatching = new MutableLiveData();

    public HomeViewModel(DataManager repository, SchedulerProvider dataSchedulerProvider) {
        super(repository, dataSchedulerProvider);
    }

    /**
     * Post the request to the panel and hand the reply to the matching callback on this thread.
     */
    public void loadLatestMoviesData(String url) {
        onLatestMoviesDataReceived(dataManager.postRequest(url));
    }
    public void loadLatestSeriesData(String url) {
        onLatestSeriesDataReceived(dataManager.postRequest(url));
    }
    public void loadTrendsData(String url) {
        onTrendsDataReceived(dataManager.postRequest(url));
    }

    /**
     * Turns loading on before starting HomeLoadTask job 2 on a new thread; the parse callbacks
     * turn it off again.
     */
    public final void refreshContent() {
        setIsLoading(true);
        new Thread(new HomeLoadTask(this, 2)).start();
    }

    public final void observeContinueWatching() {
        // The history size comes from NativeConfig's live stream history limit. The query runs on
        // the background scheduler, and the success callback, built with 13 and this view model,
        // receives the result on the UI scheduler.
        int historyLimit = NativeConfig.getInstance().getLiveStreamHistoryLimit();
        reactive.Maybe source = dataManager.database.getWatchHistoryList(historyLimit);
        reactive.Maybe subscribed = source.subscribeOn(schedulers.BackgroundScheduler.INSTANCE);
        reactive.TaskScheduler uiScheduler = SchedulerProvider.ui();
        x_2 onSuccess = new x_2(13, this);
        ErrorCallback onError = new ErrorCallback(3);
        observers.CallbackObserver observer = new observers.CallbackObserver(onSuccess, 1, onError);
        try {
            subscribed.subscribe(new operators.ScheduledObserver(observer, uiScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Failures other than NullPointerException are rethrown wrapped, with the message
            // subscribeActual failed.
            throw errors.ErrorFactory.wrapFailure(e, "subscribeActual failed", e);
        }
        // Registering the observer lets clearing the view model's disposables stop the query.
        compositeDisposable.add(observer);
    }

    public void onLatestMoviesDataReceived(String json) {
        try {
            // Empty text and the literal Null count as no data: loading stops and the row keeps
            // its old value.
            if (json.isEmpty() || json.equals("Null")) {
                setIsLoading(false);
                return;
            }

            // Only text shaped like a JSON array is accepted: "[]" passes and posts an empty list,
            // while text with a leading space or an object starting with "{" is rejected.
            if (!json.startsWith("[") || !json.endsWith("]")) {
                setIsLoading(false);
                return;
            }

            Type type = new MovieListType().getType();
            List movies = new Gson().fromJson(json, type);

            // Results are saved before being posted, and only the movies path resets the
            // home_screen refresh flag.
            dataManager.saveLatestMovies(movies);

            dataManager.resetRefreshFlag("all", "home_screen");
            latestMovies.postValue(movies);
            setIsLoading(false);
        } catch (JsonSyntaxException ignore) {
            // Malformed arrays end here: loading stops and nothing is saved or posted.
            ignore.getMessage();
            setIsLoading(false);
        }
    }

    public void onLatestSeriesDataReceived(String json) {
        try {
            if (json.isEmpty() || json.equals("Null")) {
                setIsLoading(false);
                return;
            }

            if (!json.startsWith("[") || !json.endsWith("]")) {
                setIsLoading(false);
                return;
            }

            Type type = new SeriesListType().getType();
            List series = new Gson().fromJson(json, type);

            // Series are saved and posted, but unlike movies the home_screen flag is left
            // unchanged.
            dataManager.saveLatestSeries(series);

            latestSeries.postValue(series);
            setIsLoading(false);
        } catch (JsonSyntaxException ignore) {
            ignore.getMessage();
            setIsLoading(false);
        }
    }

    public void onTrendsDataReceived(String json) {
        try {
            if (json.isEmpty() || json.equals("Null")) {
                setIsLoading(false);
                return;
            }

            if (!json.startsWith("[") || !json.endsWith("]")) {
                setIsLoading(false);
                return;
            }
            Type type = new TrendListType().getType();
            List trend = new Gson().fromJson(json, type);

            // Trends are only posted, never saved, and a null result from Gson is skipped.
            if (trend != null) {
                trends.postValue(trend);
            }
            setIsLoading(false);
        } catch (JsonSyntaxException ignore) {
            ignore.getMessage();
            setIsLoading(false);
        }
    }

    /**
     * These subclasses capture the full generic list type for Gson; a plain class literal would
     * lose the element type.
     */
    static class MovieListType extends TypeToken<ArrayList<Movie>> {
        public MovieListType() {
        }
    }

    static class SeriesListType extends TypeToken<ArrayList<Series>> {
        public SeriesListType() {
        }
    }

    static class TrendListType extends TypeToken<ArrayList<Trend>> {
        public TrendListType() {
        }
    }
}
