/*
 * Holds the database handle for item groups and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class ItemGroupDao {
    public final BaseDatabase db;

    public ItemGroupDao(BaseDatabase db) {
        this.db = db;
    }
}
