/*
 * Holds the database handle for movie streams and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class MovieStreamDao {
    public final BaseDatabase db;

    public MovieStreamDao(BaseDatabase db) {
        this.db = db;
    }
}
