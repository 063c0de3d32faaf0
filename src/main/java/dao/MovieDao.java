/*
 * Holds the database handle for movies and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class MovieDao {
    public final BaseDatabase db;

    public MovieDao(BaseDatabase db) {
        this.db = db;
    }
}
