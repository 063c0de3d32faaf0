/*
 * Reads the newest history rows. Kind 0 returns live-stream history ordered by
 * lastOpenedTimestamp, and kind 1 returns watch history ordered by lastWatchedTimestamp. Both come
 * newest first and are capped at key rows.
 */
package dao;

import com.britetro.maxshowtv.data.model.LiveStreamHistory;
import com.britetro.maxshowtv.data.model.WatchHistory;

import persistence.ConnectionBlock;
import persistence.QueryBlock;

import sqlite.SqlConnection;

/** The most recent history rows, the key being the row limit (0 live streams, 1 watch history). */
public final class IntKeyQuery implements ConnectionBlock {
    public final int key;
    public final int kind;

    public IntKeyQuery(int key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object run(SqlConnection c) {
        switch (this.kind) {
            case 0:
                // With key 10, the ten most recently opened streams come back as LiveStreamHistory
                // objects.
                return QueryBlock.list(c, LiveStreamHistory.class, "SELECT * FROM live_stream_history_table ORDER BY lastOpenedTimestamp DESC LIMIT ?", key);
            case 1:
                return QueryBlock.list(c, WatchHistory.class, "SELECT * FROM watch_history_table ORDER BY lastWatchedTimestamp DESC LIMIT ?", key);
            default:
                // Any other kind fails when the block runs, not when it is constructed.
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }
}
