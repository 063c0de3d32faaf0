package com.britetro.maxshowtv.data.model;

/**
 * Row of item_settings_table: one per-item setting such as a lock, favourite or custom order.
 */
public class ItemSettings {
    public long id;
    public String itemId;
    public String itemGroup;
    public String itemType;
    public String itemValue;
    public Long timestamp;

    public ItemSettings() {
    }

    public ItemSettings(String itemId, String itemGroup, String itemType, String itemValue) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.itemValue = itemValue;
        this.timestamp = System.currentTimeMillis();
    }
}
