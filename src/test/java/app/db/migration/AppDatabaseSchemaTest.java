/*
 * Checks the Room database behind the app's repository: table and index counts, schema validation,
 * reporting of a mismatched layout, drop and pre-migrate cleanup, and the driver's file-name
 * check. run executes a block on a connection through DBUtil.performBlocking. count queries
 * sqlite_master by type and LIKE pattern, and driver opens a helper for app_database.db at version
 * 4.
 */
package app.db.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.leanback.widget.MultiRoleDelegate;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.data.local.db.AppDatabase_Impl;

import manager.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.ConnectionBlock;
import persistence.QueryBlock;
import sqlitehelper.OpenHelper;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseSchemaTest {
    /**
     * The database is taken from the app component's repository, so the tests use the instance the
     * app itself uses.
     */
    private final AppDatabase_Impl db = (AppDatabase_Impl) ((RoomLocalStore) ((DataManager) QuickPlayerApp.component.repositoryProvider.get()).database).database;
    private final AppDatabaseOpenCallback callback = new AppDatabaseOpenCallback(db);

    private Object run(ConnectionBlock block) {
        return persistence.DBUtil.performBlocking(db, false, false, block);
    }

    private long count(String type, String like) {
        return (Long) run(c -> QueryBlock.scalar(c, "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name LIKE ?", type, like));
    }

    private static MultiRoleDelegate driver() {
        return new MultiRoleDelegate(new OpenHelper(RuntimeEnvironment.getApplication(), "app_database.db", 4));
    }

    @Test
    public void freshDatabaseHasAllTablesAndIndexesAndIsValid() {
        assertEquals(12, count("table", "%table"));
        assertEquals(15, count("index", "index%"));
        assertTrue(((persistence.SchemaCheckResult) run(callback::onValidateSchema)).isValid);
    }

    @Test
    public void otherColumnLayoutIsNamed() {
        QueryBlock.exec(driver().openDatabase("app_database.db"), "CREATE TABLE movie_Cat_table (catId TEXT)");
        // A table with a different column layout makes the next query fail, and any query reaches
        // it. The message carries ': movie_Cat_table(' for the layout found.
        Exception e = assertThrows(IllegalStateException.class, () -> count("table", "%"));
        assertTrue(e.getMessage(), e.getMessage().contains(": movie_Cat_table("));
    }

    @Test
    public void dropKeepsOnlyMasterTable() {
        run(c -> { callback.dropAllTables(c); return null; });
        // Only room_master_table survives: the %table count drops from 12 to 1, and that one is
        // the master table.
        assertEquals(1, count("table", "%table"));
        assertEquals(1, count("table", "room_master_table"));
    }

    @Test
    public void preMigrateDropsOnlyFtsSyncTriggers() {
        run(c -> {
            QueryBlock.exec(c, "CREATE TRIGGER room_fts_content_sync_a AFTER DELETE ON live_table BEGIN SELECT 1; END");
            QueryBlock.exec(c, "CREATE TRIGGER keep_me AFTER DELETE ON live_table BEGIN SELECT 1; END");
            callback.onPreMigrate(c);
            return null;
        });
        assertEquals(0, count("trigger", "room_fts%"));
        // Only the trigger with the FTS sync prefix is dropped, and keep_me stays.
        assertEquals(1, count("trigger", "keep_me"));
    }

    @Test
    public void openDatabaseRefusesOtherFileName() {
        assertThrows(IllegalArgumentException.class, () -> driver().openDatabase("other.db"));
    }
}
