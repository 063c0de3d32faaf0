/*
 * Holds the database handle for watch history and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class WatchHistoryDao {
    public final BaseDatabase db;

    public WatchHistoryDao(BaseDatabase db) {
        this.db = db;
    }
}
