/*
 * Holds the database handle for episode history and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class EpisodeHistoryDao {
    public final BaseDatabase db;

    public EpisodeHistoryDao(BaseDatabase db) {
        this.db = db;
    }
}
