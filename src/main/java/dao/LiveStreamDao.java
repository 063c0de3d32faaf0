/*
 * Holds the database handle for live streams and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class LiveStreamDao {
    public final BaseDatabase db;

    public LiveStreamDao(BaseDatabase db) {
        this.db = db;
    }
}
