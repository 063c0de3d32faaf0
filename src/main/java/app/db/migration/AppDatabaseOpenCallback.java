package app.db.migration;

import persistence.RoomOpenDelegate;

import collect.ListBuilder;
import collect.ListBuilderIterator;

import com.britetro.maxshowtv.data.local.db.AppDatabase_Impl;


import persistence.BaseDatabase;
import persistence.InvalidationTracker;
import persistence.SchemaCheckResult;
import persistence.TrackerState;
import persistence.TriggerTracking;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import sqlutil.SqlExec;

import tableinfo.ColumnInfo;
import tableinfo.IndexInfo;
import tableinfo.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Creates, drops, opens and validates the schema of the app database.
 */
public final class AppDatabaseOpenCallback extends RoomOpenDelegate {

    /**
     * Read only by onOpen(), which takes the invalidation tracker from it; being final, it is
     * fixed for the life of this delegate.
     */
    public final AppDatabase_Impl database;

    /**
     * Three fixed values go to the base class before the database is stored; Java requires the
     * super call first, so this field is still unset while the base constructor runs.
     */
    public AppDatabaseOpenCallback(AppDatabase_Impl database) {
        // The first string is the identity hash that createAllTables() also writes into room_master_table.
        // Change both together, or the stored hash and the expected hash no longer agree. Any
        // change to a table's DDL must also be made to the columns and indices that onValidateSchema() expects.
        super("f7b888ef7722aac9fd81e0a0867abb11", 4, "3f7db58a339f5fbbb01cdd6312f91e4a");
        this.database = database;
    }

    // --- Tables ------------------------------------------------------------
    // CREATE statements for the tables, run by createAllTables() in the order below.

    private static final String LIVE_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `live_table` (`channelId` INTEGER, `streamDisplayName` TEXT, "
                    + "`categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, "
                    + "`hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `epgChannelId` TEXT DEFAULT '', "
                    + "`isFavorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`channelId`))";

    /**
     * Columns with the same name have different types in different tables. viewOrder is TEXT here
     * but INTEGER in live_table, and onValidateSchema() checks each table only against its own declaration.
     */
    private static final String LIVECAT_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` TEXT NOT NULL, `categoryName` TEXT, "
                    + "`categoryType` INTEGER, `categoryIcon` TEXT, `viewOrder` TEXT, `chCount` INTEGER, "
                    + "`isLocked` INTEGER, `parent` INTEGER, PRIMARY KEY(`id`))";

    /**
     * movie_table keys on a TEXT id; favorite and watched are NOT NULL with DEFAULT 0, so an
     * insert that leaves them out stores 0 instead of failing, and the expected ColumnInfo entries
     * carry the same "0" default.
     */
    private static final String MOVIE_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `title` TEXT, `categoryId` TEXT, "
                    + "`icon` TEXT, `backdrop` TEXT, `viewOrder` TEXT, `plot` TEXT, `rating` TEXT, `genre` TEXT, "
                    + "`cast` TEXT, `year` TEXT, `streamUrl` TEXT, "
                    + "`favorite` INTEGER NOT NULL DEFAULT 0, `watched` INTEGER NOT NULL DEFAULT 0, "
                    + "PRIMARY KEY(`id`))";

    /**
     * movie_Cat_table has the same seven columns and types as seriesCat_table and differs only in
     * its table name, so a change to one category layout is not carried over to the other.
     */
    private static final String MOVIECAT_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `movie_Cat_table` (`catId` TEXT NOT NULL, `catName` TEXT, "
                    + "`catIcon` TEXT, `isLocked` INTEGER, `streamCount` INTEGER, `catOrder` TEXT, "
                    + "`parentId` TEXT, PRIMARY KEY(`catId`))";

    /**
     * Unlike movie_table, viewOrder here is INTEGER NOT NULL with no default, so every insert must
     * supply it; the table also has iconBig, director and releaseDate in place of year and
     * streamUrl.
     */
    private static final String SERIES_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, "
                    + "`categoryId` TEXT, `iconBig` TEXT, `backdrop` TEXT, `genre` TEXT, `plot` TEXT, "
                    + "`cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `viewOrder` INTEGER NOT NULL, "
                    + "`favorite` INTEGER NOT NULL DEFAULT 0, `watched` INTEGER NOT NULL DEFAULT 0, "
                    + "PRIMARY KEY(`id`))";

    /**
     * Same column list as movie_Cat_table, with catId as a TEXT primary key that is NOT NULL.
     */
    private static final String SERIESCAT_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `seriesCat_table` (`catId` TEXT NOT NULL, `catName` TEXT, "
                    + "`catIcon` TEXT, `isLocked` INTEGER, `streamCount` INTEGER, `catOrder` TEXT, "
                    + "`parentId` TEXT, PRIMARY KEY(`catId`))";

    /**
     * id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert omits it and
     * does not reuse the id of a deleted row; the remaining columns are nullable, which affects
     * the unique index built on three of them in createAllTables().
     */
    private static final String ITEM_SETTINGS_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`itemId` TEXT, `itemGroup` TEXT, `itemType` TEXT, `itemValue` TEXT, `timestamp` INTEGER)";

    /**
     * contentId and contentType are both NOT NULL, and createAllTables() puts a unique index on the pair.
     */
    private static final String WATCH_HISTORY_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `watch_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`contentId` TEXT NOT NULL, `title` TEXT, `categoryId` TEXT, `backdrop` TEXT, `icon` TEXT, "
                    + "`rating` TEXT, `genre` TEXT, `contentType` TEXT NOT NULL, `watchPercent` INTEGER NOT NULL DEFAULT 0, "
                    + "`contentPosition` INTEGER NOT NULL DEFAULT 0, `lastWatchedTimestamp` INTEGER NOT NULL, "
                    + "`lastEpisodeId` TEXT, `seasonId` TEXT, `episodeNum` TEXT)";

    /**
     * channelId is NOT NULL here, unlike live_table, where the primary-key column is declared
     * without NOT NULL. onValidateSchema() checks this flag table by table.
     */
    private static final String LIVE_STREAM_HISTORY_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `live_stream_history_table` (`channelId` INTEGER NOT NULL, "
                    + "`streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, "
                    + "`tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, "
                    + "`lastOpenedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`channelId`))";

    /**
     * Keys on the TEXT episodeId and requires seriesId and lastWatchedTimestamp; seasonId may be
     * NULL, and the two progress columns default to 0.
     */
    private static final String EPISODE_WATCH_HISTORY_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `episode_watch_history_table` (`episodeId` TEXT NOT NULL, "
                    + "`seriesId` TEXT NOT NULL, `seasonId` TEXT, `watchPercent` INTEGER NOT NULL DEFAULT 0, "
                    + "`contentPosition` INTEGER NOT NULL DEFAULT 0, `lastWatchedTimestamp` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`episodeId`))";

    /**
     * channelId here is TEXT, while live_table and live_stream_history_table store channelId as
     * INTEGER; startTimestamp and stopTimestamp are required and have no default.
     */
    private static final String EPG_PROGRAM_TABLE_DDL =
            "CREATE TABLE IF NOT EXISTS `epg_program_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`channelId` TEXT, `title` TEXT, `description` TEXT, `startTimestamp` INTEGER NOT NULL, "
                    + "`stopTimestamp` INTEGER NOT NULL)";

    /**
     * Each CREATE INDEX comes after the CREATE TABLE of its own table, because SQLite cannot build
     * an index on a table that does not exist yet; moving an index statement above its table makes
     * that statement fail.
     */
    @Override
    public void createAllTables(SqlConnection connection) {
        // Every statement uses IF NOT EXISTS. Running createAllTables() against a database that already has some
        // of these objects leaves them as they are and only adds the missing ones. Existing tables
        // are not altered to match this DDL.
        SqlExec.execSQL(connection, LIVE_TABLE_DDL);
        SqlExec.execSQL(connection, LIVECAT_TABLE_DDL);
        SqlExec.execSQL(connection, MOVIE_TABLE_DDL);
        SqlExec.execSQL(connection, MOVIECAT_TABLE_DDL);
        SqlExec.execSQL(connection, SERIES_TABLE_DDL);
        SqlExec.execSQL(connection, SERIESCAT_TABLE_DDL);
        SqlExec.execSQL(connection, ITEM_SETTINGS_TABLE_DDL);

        // Four single-column indices follow, one per nullable text column; onValidateSchema()
        // expects each of them by name and column.
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemId` ON `item_settings_table` (`itemId`)");
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemGroup` ON `item_settings_table` (`itemGroup`)");
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemType` ON `item_settings_table` (`itemType`)");
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemValue` ON `item_settings_table` (`itemValue`)");
        // A second row with the same three non-NULL values violates this unique index, but the
        // columns are nullable and SQLite treats NULLs as distinct in unique indices, so two rows
        // with itemId 'a', itemGroup NULL and itemType 't' can both exist.
        SqlExec.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_item_settings_table_itemId_itemGroup_itemType` ON `item_settings_table` (`itemId`, `itemGroup`, `itemType`)");
        // This non-unique index shares itemGroup and itemType with the unique one but leads with
        // itemGroup; the expected IndexInfo lists the columns in this same order, so reordering
        // here needs the same change there.
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemGroup_itemType_itemValue` ON `item_settings_table` (`itemGroup`, `itemType`, `itemValue`)");

        SqlExec.execSQL(connection, WATCH_HISTORY_TABLE_DDL);

        // Both columns are NOT NULL, so the index allows exactly one row per pair: inserting
        // ('m1', 'movie') a second time violates it.
        SqlExec.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_history_table_contentId_contentType` ON `watch_history_table` (`contentId`, `contentType`)");
        // contentType also gets its own index because it is the second column of the composite
        // index, and a lookup on it alone cannot use that index's leading prefix.
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_watch_history_table_lastWatchedTimestamp` ON `watch_history_table` (`lastWatchedTimestamp`)");
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_watch_history_table_contentType` ON `watch_history_table` (`contentType`)");

        SqlExec.execSQL(connection, LIVE_STREAM_HISTORY_TABLE_DDL);
        // This is the only secondary index on live_stream_history_table; its primary key channelId
        // needs no separate one.
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_live_stream_history_table_lastOpenedTimestamp` ON `live_stream_history_table` (`lastOpenedTimestamp`)");

        SqlExec.execSQL(connection, EPISODE_WATCH_HISTORY_TABLE_DDL);
        // episodeId is already the primary key. This separate unique index on it is still expected
        // by onValidateSchema(), so keep both or remove both together.
        SqlExec.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_watch_history_table_episodeId` ON `episode_watch_history_table` (`episodeId`)");
        // The composite index starts with seriesId, and a single-column seriesId index is still
        // created next; both appear in the expected index set in onValidateSchema().
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_seriesId_seasonId` ON `episode_watch_history_table` (`seriesId`, `seasonId`)");
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_seriesId` ON `episode_watch_history_table` (`seriesId`)");
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_lastWatchedTimestamp` ON `episode_watch_history_table` (`lastWatchedTimestamp`)");

        SqlExec.execSQL(connection, EPG_PROGRAM_TABLE_DDL);
        // This is the only index on epg_program_table, and it is on the TEXT channelId.
        SqlExec.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_epg_program_table_channelId` ON `epg_program_table` (`channelId`)");

        // The master table is created last and is not dropped by dropAllTables(), so it survives when dropAllTables()
        // removes every app table.
        SqlExec.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary key 42 means repeated runs overwrite the one row
        // instead of adding more rows.
        SqlExec.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, 'f7b888ef7722aac9fd81e0a0867abb11')");
    }

    /**
     * Every drop uses IF EXISTS, so this succeeds when some or all tables are already gone, and
     * SQLite removes each table's indices with the table, so no DROP INDEX is needed. No DDL here
     * declares a foreign key, so the order of the drops does not matter.
     */
    @Override
    public void dropAllTables(SqlConnection connection) {
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `live_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `liveCat_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `movie_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `movie_Cat_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `series_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `seriesCat_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `item_settings_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `watch_history_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `live_stream_history_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `episode_watch_history_table`");
        SqlExec.execSQL(connection, "DROP TABLE IF EXISTS `epg_program_table`");
    }

    /**
     * Empty; the tables are built by createAllTables(), and nothing extra runs here.
     */
    @Override
    public void onCreate(SqlConnection connection) {
    }

    /**
     * Called when the database is opened. Unless the connection is query-only, sets up
     * the temp table that records table modifications and marks the tracker state as
     * initialized.
     */
    @Override
    public void onOpen(SqlConnection connection) {
        // The stored database is used through its BaseDatabase type to reach the invalidation
        // tracker, whose tracking config and state drive the rest of this method.
        BaseDatabase db = database;
        // Checked before any use, so a null connection fails here rather than inside prepare().
        Intrinsics.checkNotNullParameter(connection, "connection");
        InvalidationTracker helper = db.getInvalidationTracker();
        TriggerTracking config = helper.tracking;

        // PRAGMA query_only without an argument only reads the current setting.
        SqlStatement qstmt = connection.prepare("PRAGMA query_only");
        // This is definitely assigned after the try block, because the catch path always rethrows.
        boolean isQueryOnly;
        try {
            qstmt.step();
            isQueryOnly = qstmt.readBoolean();
        } catch (Throwable error) {
            // The original error is rethrown after the statement is closed; closeFinally closes it
            // and, if close() itself throws, adds that exception to the original error as
            // suppressed instead of replacing it.
            try {
                throw error;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(qstmt, error);
            }
        }
        // On the normal path the statement is closed with no pending error, so an exception from
        // close() propagates as it is.
        kotlin.jdk7.AutoCloseableKt.closeFinally(qstmt, (Throwable)null);
        // The setup below writes schema, so it runs only when the connection accepts writes; on a
        // query-only connection the tracker state is not marked initialized.
        if (!isQueryOnly) {
            // temp_store = MEMORY keeps temporary tables, including a TEMP log table, in memory
            // instead of a temporary file.
            SqlExec.execSQL(connection, "PRAGMA temp_store = MEMORY");
            // recursive_triggers = 1 lets a trigger's action fire further triggers, which SQLite
            // does not do by default.
            SqlExec.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means the CREATE ... IF NOT EXISTS below always builds a fresh, empty
            // log table on each open instead of keeping rows from an earlier session.
            SqlExec.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // The TEMP keyword is kept only when the tracking uses a temp table.
            if (config.useTempTable) {
                SqlExec.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                        + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // replace() with ignoreCase false removes each exact "TEMP", and the keyword is
                // the only one in the text, so the statement becomes "CREATE  TABLE IF NOT EXISTS
                // room_table_modification_log ..." with a double space, which SQLite accepts, and
                // the log lands in the main database.
                SqlExec.execSQL(connection, StringsKt.replace(
                        "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)",
                        "TEMP", "", false));
            }
            // Mark the tracker state as initialized while holding its lock.
            TrackerState state = config.state;
            // unlock() sits in finally, so the lock is released on every exit from the try block.
            ReentrantLock lock = state.lock;
            lock.lock();
            try {
                state.initialized = true;
            } finally {
                lock.unlock();
            }
        }
        // Briefly acquires the tracker's sync lock.
        synchronized (helper.syncLock) {
        }
    }

    /**
     * Drops the FTS content-sync triggers left in the database.
     */
    @Override
    public void onPreMigrate(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Trigger names are gathered into this builder before any trigger is dropped.
        ListBuilder drops = new ListBuilder(10);
        // sqlite_master lists every trigger in the main database, whatever table it belongs to, so
        // the prefix check below decides which ones are removed.
        SqlStatement stmt = connection.prepare(
                "SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // step() returns false once no rows remain, so a database without triggers leaves the
            // builder empty and the loop below drops nothing.
            while (stmt.step()) {
                drops.add(stmt.getText(0));
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(stmt, error);
            }
        }
        // The statement is closed here, before any DROP TRIGGER runs, so the schema does not
        // change while the sqlite_master query is still open.
        kotlin.jdk7.AutoCloseableKt.closeFinally(stmt, (Throwable)null);
        ListIterator iter = collect.Lists.build(drops).listIterator(0);
        while (true) {
            // The loop leaves only through this break, once hasNext() reports no more names.
            ListBuilderIterator tableCheckVersion = (ListBuilderIterator)iter;
            if (!tableCheckVersion.hasNext()) break;
            String triggerName = (String)tableCheckVersion.next();
            // The prefix match is case-sensitive because ignoreCase is false:
            // room_fts_content_sync_notes_BEFORE_UPDATE is dropped, while ROOM_FTS_CONTENT_SYNC_x
            // and any other trigger stays.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                // IF EXISTS keeps the drop from failing if the trigger is already gone.
                SqlExec.execSQL(connection, "DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    /**
     * Empty; this method recreates none of the triggers that onPreMigrate() dropped.
     */
    @Override
    public void onPostMigrate(SqlConnection connection) {
    }

    // --- Schema validation ---------------------------------------------------

    @Override
    public SchemaCheckResult onValidateSchema(SqlConnection connection) {

        // ── live_table ── 10 columns, PK: channelId, indices: none, FKs: none
        HashMap<String, ColumnInfo> liveCols = new HashMap<>(10);
        // In each ColumnInfo the first argument is 1 for the primary-key column and 0 otherwise,
        // the type and default text match the DDL, and the boolean is true just where the DDL says
        // NOT NULL; channelId is the key but its flag is false, following live_table's DDL.
        liveCols.put("channelId",         new ColumnInfo(1, "channelId",         "INTEGER", null, false, 1));
        liveCols.put("streamDisplayName", new ColumnInfo(0, "streamDisplayName", "TEXT",    null, false, 1));
        liveCols.put("categoryId",        new ColumnInfo(0, "categoryId",        "INTEGER", null, false, 1));
        liveCols.put("streamIcon",        new ColumnInfo(0, "streamIcon",        "TEXT",    null, false, 1));
        liveCols.put("viewOrder",         new ColumnInfo(0, "viewOrder",         "INTEGER", null, false, 1));
        liveCols.put("tvArchive",         new ColumnInfo(0, "tvArchive",         "INTEGER", null, true,  1));
        liveCols.put("hasEPG",            new ColumnInfo(0, "hasEPG",            "INTEGER", null, true,  1));
        liveCols.put("streamUrl",         new ColumnInfo(0, "streamUrl",         "TEXT",    null, false, 1));
        liveCols.put("epgChannelId",      new ColumnInfo(0, "epgChannelId",      "TEXT",    "''",  false, 1));
        // Default "0" and true mirror DEFAULT 0 and NOT NULL on isFavorite, so inserts that omit
        // it store 0.
        liveCols.put("isFavorite",        new ColumnInfo(0, "isFavorite",        "INTEGER", "0",   true,  1));
        // Both sets are empty because createAllTables() creates no index on live_table and its DDL has no
        // foreign keys.
        TableInfo livExpected = new TableInfo(
                "live_table", liveCols, new HashSet<>(0), new HashSet<>(0));
        // TableInfo.read() builds the actual description of the table from the open connection,
        // for comparison with the expected one built above.
        TableInfo livExisting = TableInfo.read(connection, "live_table");
        // The method returns at the first table that differs, so later tables are not examined and
        // the message describes only that one table.
        if (!livExpected.equals(livExisting)) {
            // The message names the table with a model class in parentheses and prints both
            // descriptions, so a live_table created with viewOrder TEXT shows up as a difference
            // between Expected and Found.
            return new SchemaCheckResult(false, "live_table(com.britetro.maxshowtv.data.model.LiveStream).\n"
                    + " Expected:\n" + livExpected + "\n Found:\n" + livExisting);
        }

        // ── liveCat_table ── 8 columns, PK: id, indices: none, FKs: none
        HashMap<String, ColumnInfo> liveCatCols = new HashMap<>(8);
        // The TEXT key id is NOT NULL here, so its flag is true, unlike channelId in live_table.
        liveCatCols.put("id",            new ColumnInfo(1, "id",            "TEXT",    null, true,  1));
        liveCatCols.put("categoryName",  new ColumnInfo(0, "categoryName",  "TEXT",    null, false, 1));
        liveCatCols.put("categoryType",  new ColumnInfo(0, "categoryType",  "INTEGER", null, false, 1));
        liveCatCols.put("categoryIcon",  new ColumnInfo(0, "categoryIcon",  "TEXT",    null, false, 1));
        liveCatCols.put("viewOrder",     new ColumnInfo(0, "viewOrder",     "TEXT",    null, false, 1));
        liveCatCols.put("chCount",       new ColumnInfo(0, "chCount",       "INTEGER", null, false, 1));
        liveCatCols.put("isLocked",      new ColumnInfo(0, "isLocked",      "INTEGER", null, false, 1));
        liveCatCols.put("parent",        new ColumnInfo(0, "parent",        "INTEGER", null, false, 1));
        TableInfo catExpected = new TableInfo(
                "liveCat_table", liveCatCols, new HashSet<>(0), new HashSet<>(0));
        TableInfo catExisting = TableInfo.read(connection, "liveCat_table");
        if (!catExpected.equals(catExisting)) {
            return new SchemaCheckResult(false, "liveCat_table(com.britetro.maxshowtv.data.model.LiveCategory).\n"
                    + " Expected:\n" + catExpected + "\n Found:\n" + catExisting);
        }

        // ── movie_table ── 14 columns, PK: id, indices: none, FKs: none
        HashMap<String, ColumnInfo> movCols = new HashMap<>(14);
        // id is TEXT, so keys such as '12' and '012' are different rows; validation expects TEXT
        // here, not INTEGER.
        movCols.put("id",         new ColumnInfo(1, "id",         "TEXT",    null, true,  1));
        movCols.put("title",      new ColumnInfo(0, "title",      "TEXT",    null, false, 1));
        movCols.put("categoryId", new ColumnInfo(0, "categoryId", "TEXT",    null, false, 1));
        movCols.put("icon",       new ColumnInfo(0, "icon",       "TEXT",    null, false, 1));
        movCols.put("backdrop",   new ColumnInfo(0, "backdrop",   "TEXT",    null, false, 1));
        movCols.put("viewOrder",  new ColumnInfo(0, "viewOrder",  "TEXT",    null, false, 1));
        movCols.put("plot",       new ColumnInfo(0, "plot",       "TEXT",    null, false, 1));
        movCols.put("rating",     new ColumnInfo(0, "rating",     "TEXT",    null, false, 1));
        movCols.put("genre",      new ColumnInfo(0, "genre",      "TEXT",    null, false, 1));
        movCols.put("cast",       new ColumnInfo(0, "cast",       "TEXT",    null, false, 1));
        movCols.put("year",       new ColumnInfo(0, "year",       "TEXT",    null, false, 1));
        movCols.put("streamUrl",  new ColumnInfo(0, "streamUrl",  "TEXT",    null, false, 1));
        // favorite and watched carry the "0" default and the NOT NULL flag from the DDL; removing
        // DEFAULT 0 from the CREATE statement alone would leave this entry out of step with new
        // tables.
        movCols.put("favorite",   new ColumnInfo(0, "favorite",   "INTEGER", "0",  true,  1));
        movCols.put("watched",    new ColumnInfo(0, "watched",    "INTEGER", "0",  true,  1));
        TableInfo movExpected = new TableInfo(
                "movie_table", movCols, new HashSet<>(0), new HashSet<>(0));
        TableInfo movExisting = TableInfo.read(connection, "movie_table");
        if (!movExpected.equals(movExisting)) {
            return new SchemaCheckResult(false, "movie_table(com.britetro.maxshowtv.data.model.Movie).\n"
                    + " Expected:\n" + movExpected + "\n Found:\n" + movExisting);
        }

        // ── movie_Cat_table ── 7 columns, PK: catId, indices: none, FKs: none
        HashMap<String, ColumnInfo> movCatCols = new HashMap<>(7);
        // These are the same seven entries as the seriesCat_table check below; the two checks
        // differ only in table name and message.
        movCatCols.put("catId",       new ColumnInfo(1, "catId",       "TEXT",    null, true,  1));
        movCatCols.put("catName",     new ColumnInfo(0, "catName",     "TEXT",    null, false, 1));
        movCatCols.put("catIcon",     new ColumnInfo(0, "catIcon",     "TEXT",    null, false, 1));
        movCatCols.put("isLocked",    new ColumnInfo(0, "isLocked",    "INTEGER", null, false, 1));
        movCatCols.put("streamCount", new ColumnInfo(0, "streamCount", "INTEGER", null, false, 1));
        movCatCols.put("catOrder",    new ColumnInfo(0, "catOrder",    "TEXT",    null, false, 1));
        movCatCols.put("parentId",    new ColumnInfo(0, "parentId",    "TEXT",    null, false, 1));
        TableInfo movCatExpected = new TableInfo(
                "movie_Cat_table", movCatCols, new HashSet<>(0), new HashSet<>(0));
        TableInfo movCatExisting = TableInfo.read(connection, "movie_Cat_table");
        if (!movCatExpected.equals(movCatExisting)) {
            return new SchemaCheckResult(false, "movie_Cat_table(com.britetro.maxshowtv.data.model.MovieCategory).\n"
                    + " Expected:\n" + movCatExpected + "\n Found:\n" + movCatExisting);
        }

        // ── series_table ── 15 columns, PK: id, indices: none, FKs: none
        HashMap<String, ColumnInfo> serCols = new HashMap<>(15);
        serCols.put("id",          new ColumnInfo(1, "id",          "TEXT",    null, true,  1));
        serCols.put("title",       new ColumnInfo(0, "title",       "TEXT",    null, false, 1));
        serCols.put("icon",        new ColumnInfo(0, "icon",        "TEXT",    null, false, 1));
        serCols.put("categoryId",  new ColumnInfo(0, "categoryId",  "TEXT",    null, false, 1));
        serCols.put("iconBig",     new ColumnInfo(0, "iconBig",     "TEXT",    null, false, 1));
        serCols.put("backdrop",    new ColumnInfo(0, "backdrop",    "TEXT",    null, false, 1));
        serCols.put("genre",       new ColumnInfo(0, "genre",       "TEXT",    null, false, 1));
        serCols.put("plot",        new ColumnInfo(0, "plot",        "TEXT",    null, false, 1));
        serCols.put("cast",        new ColumnInfo(0, "cast",        "TEXT",    null, false, 1));
        serCols.put("rating",      new ColumnInfo(0, "rating",      "TEXT",    null, false, 1));
        serCols.put("director",    new ColumnInfo(0, "director",    "TEXT",    null, false, 1));
        serCols.put("releaseDate", new ColumnInfo(0, "releaseDate", "TEXT",    null, false, 1));
        // viewOrder here is INTEGER with NOT NULL and no default, unlike the nullable TEXT
        // viewOrder expected in movie_table and liveCat_table.
        serCols.put("viewOrder",   new ColumnInfo(0, "viewOrder",   "INTEGER", null, true,  1));
        serCols.put("favorite",    new ColumnInfo(0, "favorite",    "INTEGER", "0",  true,  1));
        serCols.put("watched",     new ColumnInfo(0, "watched",     "INTEGER", "0",  true,  1));
        TableInfo serExpected = new TableInfo(
                "series_table", serCols, new HashSet<>(0), new HashSet<>(0));
        TableInfo serExisting = TableInfo.read(connection, "series_table");
        if (!serExpected.equals(serExisting)) {
            return new SchemaCheckResult(false, "series_table(com.britetro.maxshowtv.data.model.Series).\n"
                    + " Expected:\n" + serExpected + "\n Found:\n" + serExisting);
        }

        // ── seriesCat_table ── 7 columns, PK: catId, indices: none, FKs: none
        HashMap<String, ColumnInfo> serCatCols = new HashMap<>(7);
        serCatCols.put("catId",       new ColumnInfo(1, "catId",       "TEXT",    null, true,  1));
        serCatCols.put("catName",     new ColumnInfo(0, "catName",     "TEXT",    null, false, 1));
        serCatCols.put("catIcon",     new ColumnInfo(0, "catIcon",     "TEXT",    null, false, 1));
        serCatCols.put("isLocked",    new ColumnInfo(0, "isLocked",    "INTEGER", null, false, 1));
        serCatCols.put("streamCount", new ColumnInfo(0, "streamCount", "INTEGER", null, false, 1));
        serCatCols.put("catOrder",    new ColumnInfo(0, "catOrder",    "TEXT",    null, false, 1));
        serCatCols.put("parentId",    new ColumnInfo(0, "parentId",    "TEXT",    null, false, 1));
        TableInfo serCatExpected = new TableInfo(
                "seriesCat_table", serCatCols, new HashSet<>(0), new HashSet<>(0));
        TableInfo serCatExisting = TableInfo.read(connection, "seriesCat_table");
        if (!serCatExpected.equals(serCatExisting)) {
            return new SchemaCheckResult(false, "seriesCat_table(com.britetro.maxshowtv.data.model.SeriesCategory).\n"
                    + " Expected:\n" + serCatExpected + "\n Found:\n" + serCatExisting);
        }

        // ── item_settings_table ── 6 columns, PK: id, 6 indices, FKs: none
        HashMap<String, ColumnInfo> issCols = new HashMap<>(6);
        // The AUTOINCREMENT key is expected as INTEGER with its flag true, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL.
        issCols.put("id",        new ColumnInfo(1, "id",        "INTEGER", null, true,  1));
        issCols.put("itemId",    new ColumnInfo(0, "itemId",    "TEXT",    null, false, 1));
        issCols.put("itemGroup", new ColumnInfo(0, "itemGroup", "TEXT",    null, false, 1));
        issCols.put("itemType",  new ColumnInfo(0, "itemType",  "TEXT",    null, false, 1));
        issCols.put("itemValue", new ColumnInfo(0, "itemValue", "TEXT",    null, false, 1));
        issCols.put("timestamp", new ColumnInfo(0, "timestamp", "INTEGER", null, false, 1));
        // There are six entries, one for each CREATE INDEX on item_settings_table in createAllTables(). Names,
        // unique flags and column order must match those statements.
        HashSet<IndexInfo> issIndices = new HashSet<>(6);
        // Each order list holds one "ASC" per indexed column, because the CREATE INDEX statements
        // give no direction and SQLite sorts ascending by default.
        issIndices.add(new IndexInfo("index_item_settings_table_itemId",
                false,
                Arrays.asList("itemId"), Arrays.asList("ASC")));
        issIndices.add(new IndexInfo("index_item_settings_table_itemGroup",
                false,
                Arrays.asList("itemGroup"), Arrays.asList("ASC")));
        issIndices.add(new IndexInfo("index_item_settings_table_itemType",
                false,
                Arrays.asList("itemType"), Arrays.asList("ASC")));
        issIndices.add(new IndexInfo("index_item_settings_table_itemValue",
                false,
                Arrays.asList("itemValue"), Arrays.asList("ASC")));
        // Only this entry is unique, matching the single CREATE UNIQUE INDEX on
        // item_settings_table, and its three columns are listed in that statement's order.
        issIndices.add(new IndexInfo("index_item_settings_table_itemId_itemGroup_itemType",
                true,
                Arrays.asList("itemId", "itemGroup", "itemType"),
                Arrays.asList("ASC", "ASC", "ASC")));
        issIndices.add(new IndexInfo("index_item_settings_table_itemGroup_itemType_itemValue",
                false,
                Arrays.asList("itemGroup", "itemType", "itemValue"),
                Arrays.asList("ASC", "ASC", "ASC")));
        // The third argument is an empty set for every table here, in line with the section
        // comments' FKs: none; the index set goes last.
        TableInfo issExpected = new TableInfo(
                "item_settings_table", issCols, new HashSet<>(0), issIndices);
        TableInfo issExisting = TableInfo.read(connection, "item_settings_table");
        if (!issExpected.equals(issExisting)) {
            return new SchemaCheckResult(false, "item_settings_table(com.britetro.maxshowtv.data.model.ItemSettings).\n"
                    + " Expected:\n" + issExpected + "\n Found:\n" + issExisting);
        }

        // ── watch_history_table ── 15 columns, PK: id, 3 indices, FKs: none
        // Indices: (contentId,contentType) UNIQUE, (lastWatchedTimestamp), (contentType)
        HashMap<String, ColumnInfo> whCols = new HashMap<>(15);
        whCols.put("id",                   new ColumnInfo(1, "id",                   "INTEGER", null, true,  1));
        // contentId and contentType are both required, so no row can hold a NULL in the pair and
        // every row takes part in the uniqueness check.
        whCols.put("contentId",            new ColumnInfo(0, "contentId",            "TEXT",    null, true,  1));
        whCols.put("title",                new ColumnInfo(0, "title",                "TEXT",    null, false, 1));
        whCols.put("categoryId",           new ColumnInfo(0, "categoryId",           "TEXT",    null, false, 1));
        whCols.put("backdrop",             new ColumnInfo(0, "backdrop",             "TEXT",    null, false, 1));
        whCols.put("icon",                 new ColumnInfo(0, "icon",                 "TEXT",    null, false, 1));
        whCols.put("rating",               new ColumnInfo(0, "rating",               "TEXT",    null, false, 1));
        whCols.put("genre",                new ColumnInfo(0, "genre",                "TEXT",    null, false, 1));
        whCols.put("contentType",          new ColumnInfo(0, "contentType",          "TEXT",    null, true,  1));
        // watchPercent and contentPosition default to "0" and are required, so a history row
        // written without progress starts at 0.
        whCols.put("watchPercent",         new ColumnInfo(0, "watchPercent",         "INTEGER", "0",  true,  1));
        whCols.put("contentPosition",      new ColumnInfo(0, "contentPosition",      "INTEGER", "0",  true,  1));
        // lastWatchedTimestamp is required but has no default, so every insert must supply it.
        whCols.put("lastWatchedTimestamp", new ColumnInfo(0, "lastWatchedTimestamp", "INTEGER", null, true,  1));
        whCols.put("lastEpisodeId",        new ColumnInfo(0, "lastEpisodeId",        "TEXT",    null, false, 1));
        whCols.put("seasonId",             new ColumnInfo(0, "seasonId",             "TEXT",    null, false, 1));
        whCols.put("episodeNum",           new ColumnInfo(0, "episodeNum",           "TEXT",    null, false, 1));
        HashSet<IndexInfo> whIndices = new HashSet<>(3);
        // The unique flag matches the CREATE UNIQUE INDEX on (contentId, contentType) in createAllTables().
        whIndices.add(new IndexInfo("index_watch_history_table_contentId_contentType",
                true,
                Arrays.asList("contentId", "contentType"), Arrays.asList("ASC", "ASC")));
        whIndices.add(new IndexInfo("index_watch_history_table_lastWatchedTimestamp",
                false,
                Arrays.asList("lastWatchedTimestamp"), Arrays.asList("ASC")));
        whIndices.add(new IndexInfo("index_watch_history_table_contentType",
                false,
                Arrays.asList("contentType"), Arrays.asList("ASC")));
        TableInfo whExpected = new TableInfo(
                "watch_history_table", whCols, new HashSet<>(0), whIndices);
        TableInfo whExisting = TableInfo.read(connection, "watch_history_table");
        if (!whExpected.equals(whExisting)) {
            return new SchemaCheckResult(false, "watch_history_table(com.britetro.maxshowtv.data.model.WatchHistory).\n"
                    + " Expected:\n" + whExpected + "\n Found:\n" + whExisting);
        }

        // ── live_stream_history_table ── 9 columns, PK: channelId, 1 index, FKs: none
        HashMap<String, ColumnInfo> lshCols = new HashMap<>(9);
        // channelId is expected NOT NULL here but nullable in live_table, so these two checks
        // cannot share one column map even though most columns match.
        lshCols.put("channelId",           new ColumnInfo(1, "channelId",           "INTEGER", null, true,  1));
        lshCols.put("streamDisplayName",   new ColumnInfo(0, "streamDisplayName",   "TEXT",    null, false, 1));
        lshCols.put("categoryId",          new ColumnInfo(0, "categoryId",          "INTEGER", null, false, 1));
        lshCols.put("streamIcon",          new ColumnInfo(0, "streamIcon",          "TEXT",    null, false, 1));
        lshCols.put("viewOrder",           new ColumnInfo(0, "viewOrder",           "INTEGER", null, false, 1));
        lshCols.put("tvArchive",           new ColumnInfo(0, "tvArchive",           "INTEGER", null, true,  1));
        lshCols.put("hasEPG",              new ColumnInfo(0, "hasEPG",              "INTEGER", null, true,  1));
        lshCols.put("streamUrl",           new ColumnInfo(0, "streamUrl",           "TEXT",    null, false, 1));
        // lastOpenedTimestamp is required and is the only column with a secondary index in this
        // table.
        lshCols.put("lastOpenedTimestamp", new ColumnInfo(0, "lastOpenedTimestamp", "INTEGER", null, true,  1));
        HashSet<IndexInfo> lshIndices = new HashSet<>(1);
        lshIndices.add(new IndexInfo("index_live_stream_history_table_lastOpenedTimestamp",
                false,
                Arrays.asList("lastOpenedTimestamp"), Arrays.asList("ASC")));
        TableInfo lshExpected = new TableInfo(
                "live_stream_history_table", lshCols, new HashSet<>(0), lshIndices);
        TableInfo lshExisting = TableInfo.read(connection, "live_stream_history_table");
        if (!lshExpected.equals(lshExisting)) {
            return new SchemaCheckResult(false, "live_stream_history_table(com.britetro.maxshowtv.data.model.LiveStreamHistory).\n"
                    + " Expected:\n" + lshExpected + "\n Found:\n" + lshExisting);
        }

        // ── episode_watch_history_table ── 6 columns, PK: episodeId, 4 indices, FKs: none
        HashMap<String, ColumnInfo> ewhCols = new HashMap<>(6);
        // episodeId is the primary key and also the single column of a separate unique index
        // below; both show up in the expected description.
        ewhCols.put("episodeId",           new ColumnInfo(1, "episodeId",           "TEXT",    null, true,  1));
        ewhCols.put("seriesId",            new ColumnInfo(0, "seriesId",            "TEXT",    null, true,  1));
        // seasonId is the only nullable column here, so the (seriesId, seasonId) index can hold
        // rows whose seasonId is NULL.
        ewhCols.put("seasonId",            new ColumnInfo(0, "seasonId",            "TEXT",    null, false, 1));
        ewhCols.put("watchPercent",        new ColumnInfo(0, "watchPercent",        "INTEGER", "0",  true,  1));
        ewhCols.put("contentPosition",     new ColumnInfo(0, "contentPosition",     "INTEGER", "0",  true,  1));
        ewhCols.put("lastWatchedTimestamp",new ColumnInfo(0, "lastWatchedTimestamp","INTEGER", null, true,  1));
        HashSet<IndexInfo> ewhIndices = new HashSet<>(4);
        // The unique flag true matches the CREATE UNIQUE INDEX on episodeId in createAllTables().
        ewhIndices.add(new IndexInfo("index_episode_watch_history_table_episodeId",
                true,
                Arrays.asList("episodeId"), Arrays.asList("ASC")));
        // seriesId comes first, as in its CREATE INDEX statement, and the single-column seriesId
        // index below is expected as well.
        ewhIndices.add(new IndexInfo("index_episode_watch_history_table_seriesId_seasonId",
                false,
                Arrays.asList("seriesId", "seasonId"), Arrays.asList("ASC", "ASC")));
        ewhIndices.add(new IndexInfo("index_episode_watch_history_table_seriesId",
                false,
                Arrays.asList("seriesId"), Arrays.asList("ASC")));
        ewhIndices.add(new IndexInfo("index_episode_watch_history_table_lastWatchedTimestamp",
                false,
                Arrays.asList("lastWatchedTimestamp"), Arrays.asList("ASC")));
        TableInfo ewhExpected = new TableInfo(
                "episode_watch_history_table", ewhCols, new HashSet<>(0), ewhIndices);
        TableInfo ewhExisting = TableInfo.read(connection, "episode_watch_history_table");
        if (!ewhExpected.equals(ewhExisting)) {
            return new SchemaCheckResult(false, "episode_watch_history_table(com.britetro.maxshowtv.data.model.EpisodeWatchHistory).\n"
                    + " Expected:\n" + ewhExpected + "\n Found:\n" + ewhExisting);
        }

        // ── epg_program_table ── 6 columns, PK: id, 1 index, FKs: none
        HashMap<String, ColumnInfo> epgCols = new HashMap<>(6);
        // channelId is expected as nullable TEXT here, unlike the INTEGER channelId checked in
        // live_table.
        epgCols.put("id",             new ColumnInfo(1, "id",             "INTEGER", null, true,  1));
        epgCols.put("channelId",      new ColumnInfo(0, "channelId",      "TEXT",    null, false, 1));
        epgCols.put("title",          new ColumnInfo(0, "title",          "TEXT",    null, false, 1));
        epgCols.put("description",    new ColumnInfo(0, "description",    "TEXT",    null, false, 1));
        // Both timestamps are required and have no default.
        epgCols.put("startTimestamp", new ColumnInfo(0, "startTimestamp", "INTEGER", null, true,  1));
        epgCols.put("stopTimestamp",  new ColumnInfo(0, "stopTimestamp",  "INTEGER", null, true,  1));
        HashSet<IndexInfo> epgIndices = new HashSet<>(1);
        epgIndices.add(new IndexInfo("index_epg_program_table_channelId",
                false,
                Arrays.asList("channelId"), Arrays.asList("ASC")));
        TableInfo epgExpected = new TableInfo(
                "epg_program_table", epgCols, new HashSet<>(0), epgIndices);
        TableInfo epgExisting = TableInfo.read(connection, "epg_program_table");
        if (!epgExpected.equals(epgExisting)) {
            return new SchemaCheckResult(false, "epg_program_table(com.britetro.maxshowtv.data.model.epg.EpgProgram).\n"
                    + " Expected:\n" + epgExpected + "\n Found:\n" + epgExisting);
        }

        // This is reached only when all eleven tables match, and the null message goes with the
        // passing result.
        return new SchemaCheckResult(true, null);
    }
}
