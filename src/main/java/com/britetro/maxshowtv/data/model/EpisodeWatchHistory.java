/*
 * Saved playback state of one episode, tied to its series and season by id.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of episode_watch_history_table.
 */
public class EpisodeWatchHistory {
    public String episodeId;
    public String seriesId;
    public String seasonId;
    /**
     * Progress as a whole-number percent, stored beside the exact playback position.
     */
    public int watchPercent;
    public long contentPosition;
    public long lastWatchedTimestamp;
}
