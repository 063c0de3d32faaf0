/*
 * Live category whose boxed fields may be null; CategoryAdapter treats a null isLocked as unlocked
 * when drawing the row.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of liveCat_table.
 */
public class LiveCategory {
    public String id;
    public String categoryName;
    public Integer categoryType;
    public String categoryIcon;
    public String viewOrder;
    public Integer chCount;
    public Boolean isLocked;
    public Integer parent;

    public String getId() {
        return id;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }
}
