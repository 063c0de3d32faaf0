/*
 * Runs one of eleven statements chosen by kind, each binding key to its only placeholder. Kinds
 * 0-2 read episode watch history, 3-4 live streams, 5-7 movies and 8-10 series. The QueryBlock
 * call used decides whether a list, one row, a scalar, an existence flag or a count comes back.
 */
package dao;

import com.britetro.maxshowtv.data.model.EpisodeWatchHistory;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.Series;

import persistence.ConnectionBlock;
import persistence.QueryBlock;

import sqlite.SqlConnection;

/** The DAOs' one-key statements (episode history 0-2, live 3-4, movie 5-7, series 8-10). */
public final class SingleKeyQuery implements ConnectionBlock {
    public final String key;
    public final int kind;

    public SingleKeyQuery(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object run(SqlConnection c) {
        switch (this.kind) {
            case 0:
                // Reads the saved position of one episode by its id.
                return QueryBlock.scalar(c, "SELECT contentPosition FROM episode_watch_history_table WHERE episodeId = ?", key);
            case 1:
                // Lists every episode watched in one series, most recently watched first.
                return QueryBlock.list(c, EpisodeWatchHistory.class, "SELECT * FROM episode_watch_history_table WHERE seriesId = ? ORDER BY lastWatchedTimestamp DESC", key);
            case 2:
                return QueryBlock.exists(c, "SELECT EXISTS(SELECT 1 FROM episode_watch_history_table WHERE episodeId = ?)", key);
            case 3:
                // A substring search: key abc matches a streamDisplayName of xabcy. Because key is
                // concatenated into the pattern, a % or _ inside it acts as a wildcard.
                return QueryBlock.list(c, LiveStream.class, "SELECT * FROM live_table WHERE streamDisplayName LIKE '%' || ? || '%'", key);
            case 4:
                return QueryBlock.list(c, LiveStream.class, "SELECT * FROM live_table WHERE categoryId = ? ORDER BY viewOrder", key);
            case 5:
                // Returns one movie by id.
                return QueryBlock.first(c, Movie.class, "SELECT * FROM movie_table WHERE id = ?", key);
            case 6:
                return QueryBlock.list(c, Movie.class, "SELECT * FROM movie_table WHERE categoryId = ?", key);
            case 7:
                // Counts the movies in a category without loading them.
                return QueryBlock.count(c, "SELECT COUNT(*) FROM movie_table WHERE categoryId = ?", key);
            case 8:
                return QueryBlock.first(c, Series.class, "SELECT * FROM series_table WHERE id = ?", key);
            case 9:
                return QueryBlock.list(c, Series.class, "SELECT * FROM series_table WHERE categoryId = ?", key);
            case 10:
                return QueryBlock.count(c, "SELECT COUNT(*) FROM series_table WHERE categoryId = ?", key);
            default:
                // Kinds outside 0 to 10 fail when the block runs.
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }
}
