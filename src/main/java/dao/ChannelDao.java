/*
 * Holds the database handle for channel data and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class ChannelDao {
    public final BaseDatabase db;

    public ChannelDao(BaseDatabase db) {
        this.db = db;
    }
}
