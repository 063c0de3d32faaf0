package com.britetro.maxshowtv.data.local.db;

import dao.CategoryDao;
import dao.ChannelDao;
import dao.EpisodeHistoryDao;
import dao.ItemGroupDao;
import dao.ItemSettingsDao;
import dao.LiveStreamDao;
import dao.MovieDao;
import dao.MovieStreamDao;
import dao.SavedListDao;
import dao.SeriesDao;
import dao.WatchHistoryDao;

import persistence.BaseDatabase;

/**
 * The app's database. The DAO names do not name their tables; in DAO order (the order of the
 * block selectors) they serve:
 * savedListDao → epg_program_table, episodeHistoryDao → episode_watch_history_table,
 * itemSettingsDao → item_settings_table, movieStreamDao → liveCat_table, seriesDao → live_table,
 * itemGroupDao → live_stream_history_table, categoryDao → movie_Cat_table, liveStreamDao → movie_table,
 * movieDao → seriesCat_table, channelDao → series_table, watchHistoryDao → watch_history_table.
 */
public abstract class AppDatabase extends BaseDatabase {
    public abstract SavedListDao savedListDao();

    public abstract EpisodeHistoryDao episodeHistoryDao();

    public abstract ItemSettingsDao itemSettingsDao();

    public abstract MovieStreamDao movieStreamDao();

    public abstract SeriesDao seriesDao();

    public abstract ItemGroupDao itemGroupDao();

    public abstract CategoryDao categoryDao();

    public abstract LiveStreamDao liveStreamDao();

    public abstract MovieDao movieDao();

    public abstract ChannelDao channelDao();

    public abstract WatchHistoryDao watchHistoryDao();
}
