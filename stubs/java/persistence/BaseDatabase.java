// Stand-in for the Room database base class (library code not available here).
package persistence;

import persistence.RoomOpenDelegate;

import sqlite.ConnectionDriver;
import sqlite.SqlConnection;
import sqlite.SqlStatement;

/** Opens one connection on first use and hands it to the blocks; transactions nest. */
public abstract class BaseDatabase {
    private final InvalidationTracker invalidationTracker = new InvalidationTracker();
    private RoomOpenDelegate delegate;
    private ConnectionDriver driver;
    private String fileName;
    private SqlConnection connection;

    protected final void init(RoomOpenDelegate delegate, ConnectionDriver driver, String fileName) {
        this.delegate = delegate;
        this.driver = driver;
        this.fileName = fileName;
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public Object perform(boolean inTransaction, ConnectionBlock block) {
        SqlConnection c = getConnection();
        return inTransaction ? transact(c, block) : block.run(c);
    }

    public void runInTransaction(Runnable task) {
        perform(true, c -> {
            task.run();
            return null;
        });
    }

    private static Object transact(SqlConnection c, ConnectionBlock block) {
        c.begin();
        boolean success = false;
        try {
            Object result = block.run(c);
            success = true;
            return result;
        } finally {
            c.end(success);
        }
    }

    /**
     * One connection opened here serves every later call, and the stored database version is never
     * read, so no migration callbacks run; Room instead pools connections and migrates by that
     * version.
     */
    private synchronized SqlConnection getConnection() {
        if (connection == null) {
            SqlConnection c = driver.openDatabase(fileName);
            // The schema is created when the master table is missing, then checked on every open.
            transact(c, conn -> {
                if ("0".equals(first(conn, "SELECT COUNT(*) FROM sqlite_master WHERE name = ?", "room_master_table"))) {
                    delegate.createAllTables(conn);
                    delegate.onCreate(conn);
                }
                SchemaCheckResult check = delegate.onValidateSchema(conn);
                if (!check.isValid) {
                    throw new IllegalStateException("Database schema does not match the app: " + check.message);
                }
                String hash = first(conn, "SELECT identity_hash FROM room_master_table WHERE id = ?", 42);
                if (!delegate.identityHash.equals(hash) && !delegate.legacyIdentityHash.equals(hash)) {
                    throw new IllegalStateException("Database identity hash " + hash + " does not match the app's schema.");
                }
                return null;
            });
            delegate.onOpen(c);
            connection = c;
        }
        return connection;
    }

    private static String first(SqlConnection c, String sql, Object arg) {
        try (SqlStatement statement = c.prepare(sql)) {
            statement.bind(1, arg);
            return statement.step() ? statement.getText(0) : null;
        }
    }
}
