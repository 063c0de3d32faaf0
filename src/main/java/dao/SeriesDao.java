/*
 * Holds the database handle for series and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class SeriesDao {
    public final BaseDatabase db;

    public SeriesDao(BaseDatabase db) {
        this.db = db;
    }
}
