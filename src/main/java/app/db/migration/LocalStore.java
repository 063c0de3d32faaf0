package app.db.migration;

import com.britetro.maxshowtv.data.model.EpisodeWatchHistory;
import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.WatchHistory;

import completion.Completion;

import java.util.ArrayList;
import java.util.List;

import streams.DataStream;

/**
 * Local persistence for catalogue data, watch history and per-item settings. In RoomLocalStore,
 * the list save methods skip empty input, and isItemGroupEmpty and clearHistory block the caller
 * until their queries finish.
 */
public interface LocalStore {
    void saveAllInTransaction(ArrayList items);

    android.support.v4.media.session.a_2 getItemSettings(String id, String group, String type);

    DataStream observeCategories();

    android.support.v4.media.session.a_2 getSeries(String id);

    android.support.v4.media.session.a_2 getCategories();

    Boolean hasWatchHistory(String id, String group);

    void saveEpisodeWatchHistory(EpisodeWatchHistory history);

    android.support.v4.media.session.a_2 getLiveStream(String id);

    DataStream observeLiveStream(String id);

    /**
     * Stored as an item setting of type item_type_custom_order.
     */
    void setCustomOrder(String id, String group, String order);

    void saveWatchHistory(WatchHistory history);

    DataStream observeChannel(String id);

    android.support.v4.media.session.a_2 getWatchHistory(String id, String group);

    void saveLiveStreams(List liveStreams);

    void saveChannels(List channels);

    void saveItemSettings(ItemSettings itemSettings);

    DataStream observeMovies();

    void saveSeries(List series);

    void saveCategories(List categories);

    /**
     * True when a favourite item-settings row exists in the movie-stream group.
     */
    Boolean isMovieFavourite(String id);

    DataStream observeMovieStreams();

    List getSavedList();

    Completion storeLiveStream(LiveStream stream);

    void saveMovies(List movies);

    android.support.v4.media.session.a_2 getItemGroup(int key);

    android.support.v4.media.session.a_2 getLiveStreams();

    android.support.v4.media.session.a_2 getChannel(String id);

    android.support.v4.media.session.a_2 getEpisodeWatchHistory(String id);

    android.support.v4.media.session.a_2 getChannels();

    android.support.v4.media.session.a_2 findChannel(String id);

    Boolean hasEpisodeWatchHistory(String id);

    android.support.v4.media.session.a_2 listLiveStreams();

    android.support.v4.media.session.a_2 findLiveStream(String id);

    Boolean matchesItemSettings(String id, String group, String type);

    android.support.v4.media.session.a_2 getMovieStreams();

    android.support.v4.media.session.a_2 findSeries(String id);

    void deleteItemSettings(ItemSettings itemSettings);

    Completion deleteWatchHistory(String id, String group);

    Boolean isItemGroupEmpty();

    Boolean isFavoritesEmpty();

    void saveMovieStreams(List movieStreams);

    android.support.v4.media.session.a_2 getWatchHistoryList(int key);

    android.support.v4.media.session.a_2 getMovies();

    /**
     * In RoomLocalStore this returns 0 rather than null when nothing is stored. The group
     * item_group_series_episode reads episode history by id alone.
     */
    Long getWatchPosition(String id, String group);

    android.support.v4.media.session.a_2 findEpisodeWatchHistory(String id, String episodeId);

    void syncInTransaction();

    void clearHistory();

    android.support.v4.media.session.a_2 getAllItemSettings();

    DataStream observeSeries();

    Boolean isSeriesFavourite(String id);

    Boolean hasItemSettings(String id, String group, String type);

    android.support.v4.media.session.a_2 getSeriesList();

    android.support.v4.media.session.a_2 listChannels();
}
