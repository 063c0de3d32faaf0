/*
 * Plain data holder for one watch-history row; its fields are public and read directly, and only
 * contentId and contentType also have getters, which return the stored values unchanged.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of watch_history_table. contentType is the item group, e.g. item_group_movie_stream.
 */
public class WatchHistory {
    public long id;
    public String contentId;
    public String title;
    public String categoryId;
    public String backdrop;
    public String icon;
    public String rating;
    public String genre;
    public String contentType;
    public int watchPercent;
    public long contentPosition;
    public long lastWatchedTimestamp;
    public String lastEpisodeId;
    public String seasonId;
    public String episodeNum;

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }
}
