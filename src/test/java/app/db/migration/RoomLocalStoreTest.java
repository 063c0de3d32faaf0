/*
 * Tests the app's local database store by saving model objects through LocalStore and reading them
 * back. The store comes from the DataManager that the app component provides. Most reads return
 * reactive Maybe sources, and get turns each into a plain value by blocking on an observer. Other
 * checks, such as getWatchPosition and hasWatchHistory, return their answer directly. The tests
 * expect each one to start from an empty store: emptyListSavesWriteNothing and the row counts
 * would fail if rows from another test were still there.
 */
package app.db.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import blocking.BlockingObserver;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.data.model.*;

import java.util.ArrayList;
import java.util.List;

import manager.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomLocalStoreTest {
    /**
     * The content type string for the movie group. It is used both as a row's contentType and as
     * the group argument of queries, so the two must match for a lookup to find the row.
     */
    private static final String MOVIE = "item_group_movie_stream";
    /**
     * This initialiser runs for each test instance. It reads the store from whatever DataManager
     * the app component holds at that moment, and the cast expects the provider to return a
     * DataManager.
     */
    private final LocalStore store = ((DataManager) QuickPlayerApp.component.repositoryProvider.get()).database;

    /**
     * Subscribes a BlockingObserver made with 1 and waits on blockingGet, so the caller gets the
     * source's value synchronously and casts the returned Object itself. It is also used on write
     * sources such as deleteWatchHistory, where the value is ignored and the call only makes the
     * test wait until the write has run.
     */
    private static Object get(reactive.Maybe source) {
        BlockingObserver observer = new BlockingObserver(1);
        source.subscribe(observer);
        return observer.blockingGet();
    }

    /**
     * Builds a live stream in category 5 with the given channel id and view order. The first test
     * reads category "5" back and checks the order that viewOrder gives.
     */
    private static LiveStream channel(int id, int order) {
        LiveStream s = new LiveStream();
        s.channelId = id;
        s.categoryId = 5;
        s.viewOrder = order;
        return s;
    }

    /**
     * Builds a movie-group watch history entry for the given id and playback position.
     */
    private static WatchHistory watched(String id, long position) {
        WatchHistory h = new WatchHistory();
        h.contentId = id;
        h.contentType = MOVIE;
        h.contentPosition = position;
        return h;
    }

    @Test
    public void liveStreamsAndCategoriesReadBack() {
        // Channel 1 gets view order 2 and channel 2 gets order 1. The expected read-back [2, 1]
        // follows ascending viewOrder, not the order in which the two were saved.
        store.saveSeries(List.of(channel(1, 2), channel(2, 1)));
        LiveCategory category = new LiveCategory();
        category.id = "5";
        category.isLocked = true;
        // The LiveCategory is stored through saveMovieStreams, and getMovieStreams is expected to
        // return it with isLocked still true.
        store.saveMovieStreams(List.of(category));
        List<LiveStream> streams = (List<LiveStream>) get(store.getSeries("5"));
        assertEquals(List.of(2, 1), List.of(streams.get(0).channelId, streams.get(1).channelId));
        assertTrue(((List<LiveCategory>) get(store.getMovieStreams())).get(0).isLocked);
    }

    @Test
    public void moviesReadBack() {
        Movie movie = new Movie();
        movie.id = "m1";
        movie.categoryId = "7";
        movie.cast = "Ann";
        // Movies go in through saveLiveStreams. They are read back by id with findLiveStream and
        // by category id with getLiveStream, and movie categories go through saveCategories.
        store.saveLiveStreams(List.of(movie));
        MovieCategory category = new MovieCategory();
        category.catId = "7";
        store.saveCategories(List.of(category));
        assertEquals("Ann", ((Movie) get(store.findLiveStream("m1"))).cast);
        // Exactly one movie is expected under category "7", the one saved above.
        assertEquals(1, ((List<?>) get(store.getLiveStream("7"))).size());
        assertEquals("7", ((List<MovieCategory>) get(store.getCategories())).get(0).catId);
    }

    @Test
    public void seriesReadBack() {
        Series series = new Series();
        series.id = "s1";
        series.categoryId = "8";
        series.director = "Bo";
        // Series go in through saveChannels and are read back with findChannel and getChannel,
        // while their categories go through saveMovies and getMovies.
        store.saveChannels(List.of(series));
        SeriesCategory category = new SeriesCategory();
        category.catId = "8";
        store.saveMovies(List.of(category));
        assertEquals("Bo", ((Series) get(store.findChannel("s1"))).director);
        assertEquals(1, ((List<?>) get(store.getChannel("8"))).size());
        assertEquals("8", ((List<SeriesCategory>) get(store.getMovies())).get(0).catId);
    }

    @Test
    public void watchPositionsByGroupAndEpisode() {
        // The movie entry is stored at position 5000 and the episode at 7000, each in its own
        // history.
        store.saveWatchHistory(watched("m1", 5000));
        EpisodeWatchHistory episode = new EpisodeWatchHistory();
        episode.episodeId = "e1";
        episode.seriesId = "s1";
        episode.contentPosition = 7000;
        store.saveEpisodeWatchHistory(episode);
        // getWatchPosition matches on both id and group. The same id m1 gives 5000 in the movie
        // group and 0 in the series-stream group, so a missing row reads as 0. The episode group
        // is looked up by episodeId and gives 7000.
        assertEquals(5000L, (long) store.getWatchPosition("m1", MOVIE));
        assertEquals(0L, (long) store.getWatchPosition("m1", "item_group_series_stream"));
        assertEquals(7000L, (long) store.getWatchPosition("e1", "item_group_series_episode"));
    }

    @Test
    public void itemSettingsFavouriteLockAndOrder() {
        // Favourite and lock are separate rows for the same id and group, told apart by item type.
        // The custom order is set twice, and the later count of 3 rows shows the second call
        // replaced the first row, leaving value "3".
        store.saveItemSettings(new ItemSettings("m1", MOVIE, "item_type_favourite", "item_action_true"));
        store.saveItemSettings(new ItemSettings("m1", MOVIE, "item_type_lock", "item_action_true"));
        store.setCustomOrder("m1", MOVIE, "4");
        store.setCustomOrder("m1", MOVIE, "3");
        assertTrue(store.isMovieFavourite("m1"));
        assertTrue(store.matchesItemSettings("m1", MOVIE, "item_type_lock"));
        // False is expected here even though a custom-order row exists: its value is "3", not the
        // "item_action_true" that the favourite and lock rows carry.
        assertFalse(store.matchesItemSettings("m1", MOVIE, "item_type_custom_order"));
        assertEquals("3", ((ItemSettings) get(store.getItemSettings("m1", MOVIE, "item_type_custom_order"))).itemValue);
        assertEquals(3, ((List<?>) get(store.getAllItemSettings())).size());
        // The delete is given only id, group and type, with a null value, and the favourite row is
        // still expected to go.
        store.deleteItemSettings(new ItemSettings("m1", MOVIE, "item_type_favourite", null));
        assertFalse(store.isMovieFavourite("m1"));
    }

    @Test
    public void deleteOneWatchHistoryEntry() {
        store.saveWatchHistory(watched("m1", 1));
        store.saveWatchHistory(watched("m2", 2));
        get(store.deleteWatchHistory("m1", MOVIE));
        // The delete above is run through get so that it has finished before these checks. Only
        // the m1 row in the movie group is removed, and m2 stays.
        assertFalse(store.hasWatchHistory("m1", MOVIE));
        assertTrue(store.hasWatchHistory("m2", MOVIE));
    }

    @Test
    public void clearHistoryEmptiesAllThreeHistories() {
        store.saveWatchHistory(watched("m1", 1));
        EpisodeWatchHistory episode = new EpisodeWatchHistory();
        episode.episodeId = "e1";
        episode.seriesId = "s1";
        store.saveEpisodeWatchHistory(episode);
        get(store.storeLiveStream(channel(1, 1)));
        // storeLiveStream also returns a source, so get waits for that write. With all three kinds
        // of history present, isItemGroupEmpty is expected to be false before clearHistory and
        // true after it.
        assertFalse(store.isItemGroupEmpty());
        store.clearHistory();
        assertTrue(store.isItemGroupEmpty());
        assertFalse(store.hasWatchHistory("m1", MOVIE));
        assertFalse(store.hasEpisodeWatchHistory("e1"));
    }

    @Test
    public void emptyListSavesWriteNothing() {
        // Null and empty lists are both accepted without an error. The read-back only checks the
        // live streams for category 5, which must come back empty.
        store.saveLiveStreams(null);
        store.saveChannels(null);
        store.saveSeries(new ArrayList<>());
        store.saveMovieStreams(new ArrayList<>());
        store.saveCategories(new ArrayList<>());
        store.saveMovies(new ArrayList<>());
        assertTrue(((List<?>) get(store.getSeries("5"))).isEmpty());
    }
}
