/*
 * Concrete database that keeps one DAO instance per accessor, built once with this database, so
 * every call to the same accessor returns the same object. The constructor hands init an open
 * callback, an open helper that opens the file at the callback's schema version, and the file
 * name.
 */
package com.britetro.maxshowtv.data.local.db;

import android.content.Context;

import androidx.leanback.widget.MultiRoleDelegate;

import app.db.migration.AppDatabaseOpenCallback;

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

import sqlitehelper.OpenHelper;

/** The database file app_database.db, opened on first use through AppDatabaseOpenCallback. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The same name goes both to the open helper and to init, so both refer to one file.
     */
    private static final String NAME = "app_database.db";

    /**
     * Field initialisers run before the constructor body, so every DAO exists before init is
     * called.
     */
    private final SavedListDao savedListDao = new SavedListDao(this);
    private final EpisodeHistoryDao episodeHistoryDao = new EpisodeHistoryDao(this);
    private final ItemSettingsDao itemSettingsDao = new ItemSettingsDao(this);
    private final MovieStreamDao movieStreamDao = new MovieStreamDao(this);
    private final SeriesDao seriesDao = new SeriesDao(this);
    private final ItemGroupDao itemGroupDao = new ItemGroupDao(this);
    private final CategoryDao categoryDao = new CategoryDao(this);
    private final LiveStreamDao liveStreamDao = new LiveStreamDao(this);
    private final MovieDao movieDao = new MovieDao(this);
    private final ChannelDao channelDao = new ChannelDao(this);
    private final WatchHistoryDao watchHistoryDao = new WatchHistoryDao(this);

    public AppDatabase_Impl(Context context) {
        // The callback is created from this database first because its version is needed to build
        // the helper on the next line.
        AppDatabaseOpenCallback callback = new AppDatabaseOpenCallback(this);
        // Taking the version from the callback keeps the helper and the callback on one schema
        // version.
        init(callback, new MultiRoleDelegate(new OpenHelper(context, NAME, callback.version)), NAME);
    }

    /**
     * Each accessor returns its final field; no DAO is created per call.
     */
    @Override
    public SavedListDao savedListDao() {
        return savedListDao;
    }

    @Override
    public EpisodeHistoryDao episodeHistoryDao() {
        return episodeHistoryDao;
    }

    @Override
    public ItemSettingsDao itemSettingsDao() {
        return itemSettingsDao;
    }

    @Override
    public MovieStreamDao movieStreamDao() {
        return movieStreamDao;
    }

    @Override
    public SeriesDao seriesDao() {
        return seriesDao;
    }

    @Override
    public ItemGroupDao itemGroupDao() {
        return itemGroupDao;
    }

    @Override
    public CategoryDao categoryDao() {
        return categoryDao;
    }

    @Override
    public LiveStreamDao liveStreamDao() {
        return liveStreamDao;
    }

    @Override
    public MovieDao movieDao() {
        return movieDao;
    }

    @Override
    public ChannelDao channelDao() {
        return channelDao;
    }

    @Override
    public WatchHistoryDao watchHistoryDao() {
        return watchHistoryDao;
    }
}
