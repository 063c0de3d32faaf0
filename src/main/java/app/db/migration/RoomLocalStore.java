/*
 * Implements LocalStore over an AppDatabase by handing DAO query and write blocks to a few
 * helpers. Getters wrap a query block in DataStream.fromQuery and return it without subscribing,
 * as a reactive.Maybe. Observe methods feed that source through a ResultMapper into a
 * SourceStream, or into a FlattenedStream for series. Boolean, Long and List answers and the
 * per-DAO saves run synchronously through persistence.DBUtil.performBlocking, and isItemGroupEmpty
 * and clearHistory block on an observer. Two methods hand a task to database.runInTransaction, and
 * storeLiveStream returns its work wrapped in an ActionCompletion.
 */
package app.db.migration;

import androidx.media3.common.t_2;

import actions.ActionCompletion;

import blocking.BlockingObserver;

import com.britetro.maxshowtv.data.local.db.AppDatabase;
import com.britetro.maxshowtv.data.local.db.AppDatabase_Impl;
import com.britetro.maxshowtv.data.model.EpisodeWatchHistory;
import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.WatchHistory;

import completion.Completion;

import dao.CategoryDao;
import dao.ChannelDao;
import dao.DaoWriteBlock;
import dao.EpisodeHistoryDao;
import dao.IntKeyQuery;
import dao.ItemSettingsDao;
import dao.LiveStreamDao;
import dao.MovieDao;
import dao.MovieStreamDao;
import dao.SeriesDao;
import dao.SettingsWriteBlock;
import dao.SingleKeyQuery;
import dao.ThreeKeyQuery;
import dao.TwoKeyQuery;
import dao.WatchHistoryDao;

import flattening.FlattenedStream;

import java.util.ArrayList;
import java.util.List;

import mappers.ResultMapper;

import persistence.BaseDatabase;
import persistence.QueryBlock;

import sources.MappedSource;
import sources.QuerySource;
import sources.SourceStream;

import streams.DataStream;

public final class RoomLocalStore implements LocalStore {
    /**
     * Source of every DAO; each method fetches its DAO from here on every call rather than caching
     * it.
     */
    public final AppDatabase database;

    public RoomLocalStore(AppDatabase database) {
        this.database = database;
    }

    @Override
    public final void saveAllInTransaction(ArrayList items) {
        // The task captures this store and the list, and runInTransaction executes it so the
        // writes it makes share one database transaction.
        t_2 task = new t_2(this, 22, items);
        database.runInTransaction(task);
    }

    @Override
    public final reactive.Maybe getItemSettings(String id, String group, String type) {
        // Passes 2 as the ThreeKeyQuery's last argument, where hasItemSettings passes 0 and
        // matchesItemSettings 1 with the same three keys, so each runs a different query.
        return DataStream.fromQuery((BaseDatabase) database.itemSettingsDao().db, new ThreeKeyQuery(id, group, type, 2));
    }

    @Override
    public final DataStream observeCategories() {
        // Shared pipeline for the observe methods except observeSeries: a query source, then a
        // ResultMapper, wrapped as a MappedSource and exposed as a SourceStream.
        QuerySource source = DataStream.fromQuery((AppDatabase_Impl) database.categoryDao().db, new QueryBlock(19));
        ResultMapper mapper = new ResultMapper(25);
        MappedSource mapped = new MappedSource(source, mapper, 0);
        return new SourceStream(mapped);
    }

    @Override
    public final reactive.Maybe getSeries(String id) {
        return DataStream.fromQuery((BaseDatabase) database.seriesDao().db, new SingleKeyQuery(id, 4));
    }

    @Override
    public final reactive.Maybe getCategories() {
        return DataStream.fromQuery((AppDatabase_Impl) database.categoryDao().db, new QueryBlock(17));
    }

    @Override
    public final Boolean hasWatchHistory(String id, String group) {
        // Runs synchronously and casts the helper's result to Boolean, so the query has finished
        // by the time this returns, unlike the Maybe getters.
        return (Boolean) persistence.DBUtil.performBlocking((BaseDatabase) database.watchHistoryDao().db, true, false, new TwoKeyQuery(id, group, 2));
    }

    @Override
    public final void saveEpisodeWatchHistory(EpisodeWatchHistory history) {
        EpisodeHistoryDao episodeHistoryDao = database.episodeHistoryDao();
        // The DaoWriteBlock pairs the DAO with the record; the call returns only after
        // performBlocking has run the write.
        persistence.DBUtil.performBlocking((BaseDatabase) episodeHistoryDao.db, false, true, new DaoWriteBlock(episodeHistoryDao, 1, history));
    }

    @Override
    public final reactive.Maybe getLiveStream(String id) {
        return DataStream.fromQuery((AppDatabase_Impl) database.liveStreamDao().db, new SingleKeyQuery(id, 6));
    }

    @Override
    public final DataStream observeLiveStream(String id) {
        QuerySource source = DataStream.fromQuery((AppDatabase_Impl) database.liveStreamDao().db, new SingleKeyQuery(id, 7));
        ResultMapper mapper = new ResultMapper(28);
        MappedSource mapped = new MappedSource(source, mapper, 0);
        return new SourceStream(mapped);
    }

    @Override
    public final void setCustomOrder(String id, String group, String order) {
        // Custom order is stored as an ItemSettings record with type item_type_custom_order and
        // the order string as its last argument, then written with the same block as
        // saveItemSettings. For example, setCustomOrder("7", "g", "3,1,2") writes
        // ItemSettings("7", "g", "item_type_custom_order", "3,1,2").
        ItemSettings itemSettings = new ItemSettings(id, group, "item_type_custom_order", order);
        ItemSettingsDao itemSettingsDao = database.itemSettingsDao();
        persistence.DBUtil.performBlocking((BaseDatabase) itemSettingsDao.db, false, true, new SettingsWriteBlock(itemSettingsDao, itemSettings, 0));
    }

    @Override
    public final void saveWatchHistory(WatchHistory history) {
        WatchHistoryDao watchHistoryDao = database.watchHistoryDao();
        persistence.DBUtil.performBlocking((BaseDatabase) watchHistoryDao.db, false, true, new DaoWriteBlock(watchHistoryDao, 9, history));
    }

    @Override
    public final DataStream observeChannel(String id) {
        QuerySource source = DataStream.fromQuery((AppDatabase_Impl) database.channelDao().db, new SingleKeyQuery(id, 10));
        ResultMapper mapper = new ResultMapper(26);
        MappedSource mapped = new MappedSource(source, mapper, 0);
        return new SourceStream(mapped);
    }

    @Override
    public final reactive.Maybe getWatchHistory(String id, String group) {
        return DataStream.fromQuery((BaseDatabase) database.watchHistoryDao().db, new TwoKeyQuery(id, group, 3));
    }

    @Override
    public final void saveLiveStreams(List liveStreams) {
        // A null list and an empty list both skip the write, so neither touches the database.
        if (liveStreams != null && !liveStreams.isEmpty()) {
            LiveStreamDao liveStreamDao = database.liveStreamDao();
            persistence.DBUtil.performBlocking((AppDatabase_Impl) liveStreamDao.db, false, true, new DaoWriteBlock(liveStreamDao, 6, liveStreams));
        }
    }

    @Override
    public final void saveChannels(List channels) {
        // Same null-or-empty guard as saveLiveStreams.
        if (channels != null && !channels.isEmpty()) {
            ChannelDao channelDao = database.channelDao();
            persistence.DBUtil.performBlocking((AppDatabase_Impl) channelDao.db, false, true, new DaoWriteBlock(channelDao, 8, channels));
        }
    }

    @Override
    public final void saveItemSettings(ItemSettings itemSettings) {
        ItemSettingsDao itemSettingsDao = database.itemSettingsDao();
        persistence.DBUtil.performBlocking((BaseDatabase) itemSettingsDao.db, false, true, new SettingsWriteBlock(itemSettingsDao, itemSettings, 0));
    }

    @Override
    public final DataStream observeMovies() {
        QuerySource source = DataStream.fromQuery((AppDatabase_Impl) database.movieDao().db, new QueryBlock(24));
        ResultMapper mapper = new ResultMapper(27);
        MappedSource mapped = new MappedSource(source, mapper, 0);
        return new SourceStream(mapped);
    }

    @Override
    public final void saveSeries(List series) {
        // Only emptiness is checked here, so a null list throws NullPointerException before any
        // DAO is fetched, unlike saveLiveStreams and saveChannels.
        if (series.isEmpty()) {
            return;
        }
        SeriesDao seriesDao = database.seriesDao();
        persistence.DBUtil.performBlocking((BaseDatabase) seriesDao.db, false, true, new DaoWriteBlock(seriesDao, 3, series));
    }

    @Override
    public final void saveCategories(List categories) {
        // Same empty-only guard as saveSeries; a null list throws on isEmpty.
        if (categories.isEmpty()) {
            return;
        }
        CategoryDao categoryDao = database.categoryDao();
        persistence.DBUtil.performBlocking((AppDatabase_Impl) categoryDao.db, false, true, new DaoWriteBlock(categoryDao, 5, categories));
    }

    @Override
    public final Boolean isMovieFavourite(String id) {
        // Favourite status is an item-settings record keyed by id, group and type. For example,
        // isMovieFavourite("12") becomes hasItemSettings("12", "item_group_movie_stream",
        // "item_type_favourite").
        return hasItemSettings(id, "item_group_movie_stream", "item_type_favourite");
    }

    @Override
    public final DataStream observeMovieStreams() {
        QuerySource source = DataStream.fromQuery((AppDatabase_Impl) database.movieStreamDao().db, new QueryBlock(10));
        ResultMapper mapper = new ResultMapper(24);
        MappedSource mapped = new MappedSource(source, mapper, 0);
        return new SourceStream(mapped);
    }

    @Override
    public final List getSavedList() {
        // Blocking read that returns the List itself rather than a Maybe, so the rows are already
        // loaded when the caller gets them.
        return (List) persistence.DBUtil.performBlocking((AppDatabase_Impl) database.savedListDao().db, true, false, new QueryBlock(5));
    }

    @Override
    public final Completion storeLiveStream(LiveStream stream) {
        // Only builds the action, capturing this store and the stream, and wraps it in an
        // ActionCompletion; no DAO call is made in this method itself.
        androidx.media3.exoplayer.analytics.b_2 action = new androidx.media3.exoplayer.analytics.b_2(this, 14, stream);
        return new ActionCompletion(1, action);
    }

    @Override
    public final void saveMovies(List movies) {
        // Empty-only guard as in saveSeries; null is not accepted.
        if (movies.isEmpty()) {
            return;
        }
        MovieDao movieDao = database.movieDao();
        persistence.DBUtil.performBlocking((AppDatabase_Impl) movieDao.db, false, true, new DaoWriteBlock(movieDao, 7, movies));
    }

    @Override
    public final reactive.Maybe getItemGroup(int key) {
        // The int key goes straight into an IntKeyQuery; getWatchHistoryList uses the same class
        // with last argument 1, on the watch history DAO's database.
        return DataStream.fromQuery((BaseDatabase) database.itemGroupDao().db, new IntKeyQuery(key, 0));
    }

    @Override
    public final reactive.Maybe getLiveStreams() {
        return DataStream.fromQuery((AppDatabase_Impl) database.liveStreamDao().db, new QueryBlock(20));
    }

    @Override
    public final reactive.Maybe getChannel(String id) {
        return DataStream.fromQuery((AppDatabase_Impl) database.channelDao().db, new SingleKeyQuery(id, 9));
    }

    @Override
    public final reactive.Maybe getEpisodeWatchHistory(String id) {
        // Filters on the id alone, whereas findEpisodeWatchHistory also needs the episode id.
        return DataStream.fromQuery((BaseDatabase) database.episodeHistoryDao().db, new SingleKeyQuery(id, 1));
    }

    @Override
    public final reactive.Maybe getChannels() {
        return DataStream.fromQuery((AppDatabase_Impl) database.channelDao().db, new QueryBlock(27));
    }

    @Override
    public final reactive.Maybe findChannel(String id) {
        // Same id and channel database as getChannel, but SingleKeyQuery gets 8 instead of 9, so
        // the two run different queries.
        return DataStream.fromQuery((AppDatabase_Impl) database.channelDao().db, new SingleKeyQuery(id, 8));
    }

    @Override
    public final Boolean hasEpisodeWatchHistory(String id) {
        // Keyed by the id alone, unlike hasWatchHistory, which also needs the group.
        return (Boolean) persistence.DBUtil.performBlocking((BaseDatabase) database.episodeHistoryDao().db, true, true, new SingleKeyQuery(id, 2));
    }

    @Override
    public final reactive.Maybe listLiveStreams() {
        // Differs from getLiveStreams only in the query block, 22 against 20, both on the live
        // stream DAO's database.
        return DataStream.fromQuery((AppDatabase_Impl) database.liveStreamDao().db, new QueryBlock(22));
    }

    @Override
    public final reactive.Maybe findLiveStream(String id) {
        return DataStream.fromQuery((AppDatabase_Impl) database.liveStreamDao().db, new SingleKeyQuery(id, 5));
    }

    @Override
    public final Boolean matchesItemSettings(String id, String group, String type) {
        // Same three keys as hasItemSettings, but with last argument 1 instead of 0, so a
        // different query answers it.
        return (Boolean) persistence.DBUtil.performBlocking((BaseDatabase) database.itemSettingsDao().db, true, true, new ThreeKeyQuery(id, group, type, 1));
    }

    @Override
    public final reactive.Maybe getMovieStreams() {
        return DataStream.fromQuery((AppDatabase_Impl) database.movieStreamDao().db, new QueryBlock(9));
    }

    @Override
    public final reactive.Maybe findSeries(String id) {
        return DataStream.fromQuery((BaseDatabase) database.seriesDao().db, new SingleKeyQuery(id, 3));
    }

    @Override
    public final void deleteItemSettings(ItemSettings itemSettings) {
        ItemSettingsDao itemSettingsDao = database.itemSettingsDao();
        // Same SettingsWriteBlock class as saveItemSettings, with last argument 1 instead of 0.
        persistence.DBUtil.performBlocking((BaseDatabase) itemSettingsDao.db, false, true, new SettingsWriteBlock(itemSettingsDao, itemSettings, 1));
    }

    @Override
    public final Completion deleteWatchHistory(String id, String group) {
        // Returns the update as a Completion without subscribing to it, leaving that to the
        // caller; clearHistory instead subscribes and blocks on the same kind of Completion.
        return DataStream.fromUpdate((BaseDatabase) database.watchHistoryDao().db, new TwoKeyQuery(id, group, 4));
    }

    // True when the item group count query yields zero rows.
    @Override
    public final Boolean isItemGroupEmpty() {
        // Builds the same fromQuery source as the getters, but consumes it at once: a
        // BlockingObserver subscribes and blockingGet waits for the single Integer, and zero gives
        // true.
        reactive.Maybe countQuery = DataStream.fromQuery((BaseDatabase) database.itemGroupDao().db, new QueryBlock(15));
        BlockingObserver observer = new BlockingObserver(1);
        countQuery.subscribe(observer);
        return ((Integer) observer.blockingGet()).intValue() == 0;
    }

    /**
     * Runs QueryBlock 12 on the series DAO's database synchronously, the same block getSeriesList
     * returns as a Maybe, and reports whether the resulting List is empty.
     */
    @Override
    public final Boolean isFavoritesEmpty() {
        // Live favourites are the live_table rows of getSeriesList.
        return ((List) persistence.DBUtil.performBlocking((BaseDatabase) database.seriesDao().db, true, false, new QueryBlock(12))).isEmpty();
    }

    @Override
    public final void saveMovieStreams(List movieStreams) {
        // Empty-only guard; a null list throws before the DAO is fetched.
        if (movieStreams.isEmpty()) {
            return;
        }
        MovieStreamDao movieStreamDao = database.movieStreamDao();
        persistence.DBUtil.performBlocking((AppDatabase_Impl) movieStreamDao.db, false, true, new DaoWriteBlock(movieStreamDao, 2, movieStreams));
    }

    @Override
    public final reactive.Maybe getWatchHistoryList(int key) {
        return DataStream.fromQuery((BaseDatabase) database.watchHistoryDao().db, new IntKeyQuery(key, 1));
    }

    @Override
    public final reactive.Maybe getMovies() {
        return DataStream.fromQuery((AppDatabase_Impl) database.movieDao().db, new QueryBlock(23));
    }

    @Override
    public final Long getWatchPosition(String id, String group) {
        // group must be non-null, or equals throws. Only the exact string
        // item_group_series_episode takes the episode path, which is keyed by the id alone; every
        // other group is looked up in watch history by id and group.
        boolean isEpisode = group.equals("item_group_series_episode");
        long defaultValue = 0L;
        if (isEpisode) {
            Long position = (Long) persistence.DBUtil.performBlocking((BaseDatabase) database.episodeHistoryDao().db, true, false, new SingleKeyQuery(id, 0));
            // A missing row comes back as null and falls back to 0, so an episode id with no
            // history returns 0L.
            return position != null ? position.longValue() : defaultValue;
        }
        // Non-episode path; for example, getWatchPosition("5", "item_group_movie_stream") reads
        // watch history with both keys and returns 0 if nothing is stored.
        Long position = (Long) persistence.DBUtil.performBlocking((BaseDatabase) database.watchHistoryDao().db, true, false, new TwoKeyQuery(id, group, 1));
        return position != null ? position.longValue() : defaultValue;
    }

    @Override
    public final reactive.Maybe findEpisodeWatchHistory(String id, String episodeId) {
        // Needs both the id and the episode id, whereas getEpisodeWatchHistory filters on the id
        // alone.
        return DataStream.fromQuery((BaseDatabase) database.episodeHistoryDao().db, new TwoKeyQuery(id, episodeId, 0));
    }

    @Override
    public final void syncInTransaction() {
        // The task is built from this store alone, with no input, and runs inside one transaction
        // as in saveAllInTransaction.
        androidx.core.app.a_2 task = new androidx.core.app.a_2(21, this);
        database.runInTransaction(task);
    }

    // Runs the three history updates one after another, blocking on each.
    @Override
    public final void clearHistory() {
        // This is the same kind of fromUpdate Completion that deleteWatchHistory returns, but here
        // it is subscribed to and awaited, so the method returns only after all three updates
        // finish.
        Completion watchHistoryUpdate = DataStream.fromUpdate((BaseDatabase) database.watchHistoryDao().db, new QueryBlock(29));
        BlockingObserver watchHistoryObserver = new BlockingObserver(1);
        watchHistoryUpdate.subscribe(watchHistoryObserver);
        watchHistoryObserver.blockingGet();
        // The second update goes to the episode history DAO's database.
        Completion episodeHistoryUpdate = DataStream.fromUpdate((BaseDatabase) database.episodeHistoryDao().db, new QueryBlock(7));
        BlockingObserver episodeHistoryObserver = new BlockingObserver(1);
        episodeHistoryUpdate.subscribe(episodeHistoryObserver);
        episodeHistoryObserver.blockingGet();
        // The last update goes to the item group DAO, the same DAO whose count isItemGroupEmpty
        // reads.
        Completion itemGroupUpdate = DataStream.fromUpdate((BaseDatabase) database.itemGroupDao().db, new QueryBlock(16));
        BlockingObserver itemGroupObserver = new BlockingObserver(1);
        itemGroupUpdate.subscribe(itemGroupObserver);
        itemGroupObserver.blockingGet();
    }

    @Override
    public final reactive.Maybe getAllItemSettings() {
        return DataStream.fromQuery((BaseDatabase) database.itemSettingsDao().db, new QueryBlock(8));
    }

    @Override
    public final DataStream observeSeries() {
        QuerySource source = DataStream.fromQuery((BaseDatabase) database.seriesDao().db, new QueryBlock(14));
        ResultMapper mapper = new ResultMapper(29);
        // Unlike the other observe methods, the mapped series result goes into a FlattenedStream
        // instead of a MappedSource wrapped in a SourceStream.
        return new FlattenedStream(source, mapper);
    }

    @Override
    public final Boolean isSeriesFavourite(String id) {
        return hasItemSettings(id, "item_group_series_stream", "item_type_favourite");
    }

    @Override
    public final Boolean hasItemSettings(String id, String group, String type) {
        // Blocking check behind isMovieFavourite and isSeriesFavourite; it returns the helper's
        // result cast to Boolean.
        return (Boolean) persistence.DBUtil.performBlocking((BaseDatabase) database.itemSettingsDao().db, true, true, new ThreeKeyQuery(id, group, type, 0));
    }

    @Override
    public final reactive.Maybe getSeriesList() {
        // Same QueryBlock 12 that isFavoritesEmpty runs synchronously; here it is returned as a
        // Maybe.
        return DataStream.fromQuery((BaseDatabase) database.seriesDao().db, new QueryBlock(12));
    }

    @Override
    public final reactive.Maybe listChannels() {
        // Differs from getChannels only in the query block, 26 against 27, both on the channel
        // DAO's database.
        return DataStream.fromQuery((AppDatabase_Impl) database.channelDao().db, new QueryBlock(26));
    }
}
