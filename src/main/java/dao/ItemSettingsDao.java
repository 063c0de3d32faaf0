/*
 * Holds the database handle for item settings and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class ItemSettingsDao {
    public final BaseDatabase db;

    public ItemSettingsDao(BaseDatabase db) {
        this.db = db;
    }
}
