/*
 * Holds the database handle for saved lists and defines no queries itself.
 */
package dao;

import persistence.BaseDatabase;

public final class SavedListDao {
    public final BaseDatabase db;

    public SavedListDao(BaseDatabase db) {
        this.db = db;
    }
}
