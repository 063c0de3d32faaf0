/*
 * Holds the database handle for category data and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class CategoryDao {
    public final BaseDatabase db;

    public CategoryDao(BaseDatabase db) {
        this.db = db;
    }
}
