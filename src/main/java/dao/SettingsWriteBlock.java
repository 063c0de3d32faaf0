/*
 * Writes item settings: kind 0 saves the whole row, and kind 1 deletes the row that matches the
 * three key fields of settings.
 */
package dao;

import com.britetro.maxshowtv.data.model.ItemSettings;

import persistence.ConnectionBlock;
import persistence.QueryBlock;

import sqlite.SqlConnection;

/** Kind 0 saves an item setting (a repeat of (itemId, itemGroup, itemType) replaces it), kind 1 deletes it by that key. */
public final class SettingsWriteBlock implements ConnectionBlock {
    /**
     * The composite key; the delete binds these three fields of settings in this order.
     */
    private static final String[] KEY = {"itemId", "itemGroup", "itemType"};

    public final ItemSettings settings;
    public final int kind;

    /**
     * The dao argument is not stored.
     */
    public SettingsWriteBlock(ItemSettingsDao dao, ItemSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object run(SqlConnection c) {
        switch (this.kind) {
            case 0:
                // The timestamp column is read from the settings object, not from the clock; a row
                // that conflicts on the table's key is replaced.
                QueryBlock.insert(c, "INSERT OR REPLACE", "item_settings_table",
                        new String[] {"itemId", "itemGroup", "itemType", "itemValue", "timestamp"}, settings);
                return null;
            case 1:
                // Returns whatever QueryBlock.exec returns, whereas kind 0 returns null.
                return QueryBlock.exec(c, "DELETE FROM item_settings_table WHERE itemId = ? AND itemGroup = ? AND itemType = ?",
                        QueryBlock.values(settings, KEY));
            default:
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }
}
