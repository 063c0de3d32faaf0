/*
 * Declares the local store contract for categories, channels, live streams, movies, movie streams,
 * series, watch and episode history, item groups and per-item settings. Reads come back either as
 * reactive.Maybe values or as DataStream streams to observe. Yes-or-no checks, the saved list and
 * the watch position are plain Boolean, List and Long results. Saves and single-record writes
 * return nothing, while storeLiveStream and deleteWatchHistory return a Completion.
 */
package app.db.migration;

import com.britetro.maxshowtv.data.model.EpisodeWatchHistory;
import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.WatchHistory;

import completion.Completion;

import java.util.ArrayList;
import java.util.List;

import streams.DataStream;

public interface LocalStore {
    /**
     * Takes a raw ArrayList rather than a List; RoomLocalStore runs its write inside one database
     * transaction.
     */
    void saveAllInTransaction(ArrayList items);

    reactive.Maybe getItemSettings(String id, String group, String type);

    DataStream observeCategories();

    reactive.Maybe getSeries(String id);

    reactive.Maybe getCategories();

    Boolean hasWatchHistory(String id, String group);

    void saveEpisodeWatchHistory(EpisodeWatchHistory history);

    reactive.Maybe getLiveStream(String id);

    DataStream observeLiveStream(String id);

    void setCustomOrder(String id, String group, String order);

    void saveWatchHistory(WatchHistory history);

    DataStream observeChannel(String id);

    reactive.Maybe getWatchHistory(String id, String group);

    void saveLiveStreams(List liveStreams);

    void saveChannels(List channels);

    void saveItemSettings(ItemSettings itemSettings);

    DataStream observeMovies();

    void saveSeries(List series);

    void saveCategories(List categories);

    Boolean isMovieFavourite(String id);

    DataStream observeMovieStreams();

    List getSavedList();

    Completion storeLiveStream(LiveStream stream);

    void saveMovies(List movies);

    /**
     * Keyed by an int, as is getWatchHistoryList, unlike the string-keyed lookups.
     */
    reactive.Maybe getItemGroup(int key);

    reactive.Maybe getLiveStreams();

    reactive.Maybe getChannel(String id);

    reactive.Maybe getEpisodeWatchHistory(String id);

    reactive.Maybe getChannels();

    reactive.Maybe findChannel(String id);

    Boolean hasEpisodeWatchHistory(String id);

    reactive.Maybe listLiveStreams();

    reactive.Maybe findLiveStream(String id);

    /**
     * Same three keys as hasItemSettings, but RoomLocalStore answers the two with different
     * queries, so they are not interchangeable.
     */
    Boolean matchesItemSettings(String id, String group, String type);

    reactive.Maybe getMovieStreams();

    reactive.Maybe findSeries(String id);

    void deleteItemSettings(ItemSettings itemSettings);

    Completion deleteWatchHistory(String id, String group);

    Boolean isItemGroupEmpty();

    Boolean isFavoritesEmpty();

    void saveMovieStreams(List movieStreams);

    reactive.Maybe getWatchHistoryList(int key);

    reactive.Maybe getMovies();

    /**
     * RoomLocalStore returns 0 when no position is stored, and for the group
     * item_group_series_episode it reads episode history instead of watch history.
     */
    Long getWatchPosition(String id, String group);

    reactive.Maybe findEpisodeWatchHistory(String id, String episodeId);

    void syncInTransaction();

    void clearHistory();

    reactive.Maybe getAllItemSettings();

    DataStream observeSeries();

    Boolean isSeriesFavourite(String id);

    Boolean hasItemSettings(String id, String group, String type);

    reactive.Maybe getSeriesList();

    reactive.Maybe listChannels();
}
