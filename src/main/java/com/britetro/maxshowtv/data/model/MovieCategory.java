/*
 * Plain data holder for one movie category row: public fields read directly or through two
 * getters, and setLocked stores the lock flag.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of movie_Cat_table.
 */
public class MovieCategory {
    public String catId;
    public String catName;
    public String catIcon;
    public Boolean isLocked;
    public Integer streamCount;
    public String catOrder;
    public String parentId;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }
}
