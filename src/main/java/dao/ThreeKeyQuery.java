/*
 * Queries item_settings_table by the composite key (itemId, itemGroup, itemType). Kind 0 checks
 * that a row exists, kind 1 checks that it exists with the value item_action_true, and kind 2
 * loads it. The shared where fragment makes all three bind the keys in the same order.
 */
package dao;

import com.britetro.maxshowtv.data.model.ItemSettings;

import persistence.ConnectionBlock;
import persistence.QueryBlock;

import sqlite.SqlConnection;

/** The item-settings statements keyed by (itemId, itemGroup, itemType). */
public final class ThreeKeyQuery implements ConnectionBlock {
    public final String itemId;
    public final String itemGroup;
    public final String itemType;
    public final int kind;

    public ThreeKeyQuery(String itemId, String itemGroup, String itemType, int kind) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.kind = kind;
    }

    @Override
    public Object run(SqlConnection c) {
        // Begins with a space so it can follow SELECT 1 or SELECT * directly.
        String where = " FROM item_settings_table WHERE itemId = ? AND itemGroup = ? AND itemType = ?";
        switch (this.kind) {
            case 0:
                // True for any stored value, so a setting saved with another value counts here but
                // not in kind 1.
                return QueryBlock.exists(c, "SELECT EXISTS(SELECT 1" + where + ")", itemId, itemGroup, itemType);
            case 1:
                // A lock (and any other on/off setting) is stored with the value item_action_true.
                return QueryBlock.exists(c, "SELECT EXISTS(SELECT 1" + where + " AND itemValue = ?)", itemId, itemGroup, itemType, "item_action_true");
            case 2:
                // LIMIT 1 returns a single row even if several match.
                return QueryBlock.first(c, ItemSettings.class, "SELECT *" + where + " LIMIT 1", itemId, itemGroup, itemType);
            default:
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }
}
