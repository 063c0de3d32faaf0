/*
 * Runs two-key statements chosen by kind, binding key1 and then key2. Kind 0 lists a season's
 * episode history; kinds 1-4 address one watch-history entry by content id and content type,
 * reading its position, checking that it exists, loading it or deleting it.
 */
package dao;

import com.britetro.maxshowtv.data.model.EpisodeWatchHistory;
import com.britetro.maxshowtv.data.model.WatchHistory;

import persistence.ConnectionBlock;
import persistence.QueryBlock;

import sqlite.SqlConnection;

/** The DAOs' two-key statements (episode history 0, watch history 1-4). */
public final class TwoKeyQuery implements ConnectionBlock {
    public final String key1;
    public final String key2;
    public final int kind;

    public TwoKeyQuery(String key1, String key2, int kind) {
        this.key1 = key1;
        this.key2 = key2;
        this.kind = kind;
    }

    @Override
    public Object run(SqlConnection c) {
        switch (this.kind) {
            case 0:
                // key1 is the series id and key2 the season id; results come most recently watched
                // first.
                return QueryBlock.list(c, EpisodeWatchHistory.class, "SELECT * FROM episode_watch_history_table WHERE seriesId = ? AND seasonId = ? ORDER BY lastWatchedTimestamp DESC", key1, key2);
            case 1:
                // Content type is part of the key, so a movie and a series that share an id are
                // separate entries.
                return QueryBlock.scalar(c, "SELECT contentPosition FROM watch_history_table WHERE contentId = ? AND contentType = ?", key1, key2);
            case 2:
                return QueryBlock.exists(c, "SELECT EXISTS(SELECT 1 FROM watch_history_table WHERE contentId = ? AND contentType = ?)", key1, key2);
            case 3:
                return QueryBlock.first(c, WatchHistory.class, "SELECT * FROM watch_history_table WHERE contentId = ? AND contentType = ? LIMIT 1", key1, key2);
            case 4:
                // Returns the result of exec; deleting an entry that does not exist matches no
                // rows.
                return QueryBlock.exec(c, "DELETE FROM watch_history_table WHERE contentId = ? AND contentType = ?", key1, key2);
            default:
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }
}
