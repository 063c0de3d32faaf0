/*
 * Writes one object, or every element of a list, into the table chosen by kind. TABLES and COLUMNS
 * are parallel arrays indexed by kind, and run issues one insert per item through QueryBlock,
 * which reads the listed column values from the item. Kind 4 differs: it writes the stream columns
 * plus the current time into live_stream_history_table.
 */
package dao;

import java.util.Collections;
import java.util.List;

import persistence.ConnectionBlock;
import persistence.QueryBlock;

import sqlite.SqlConnection;

/** Inserts one entity or every element of a list; the kind picks the DAO's table (DAO order without item settings). */
public final class DaoWriteBlock implements ConnectionBlock {
    /**
     * The index is the kind, from 0 for EPG programs to 9 for watch history; adding a table means
     * adding an entry at the same index in both arrays.
     */
    private static final String[] TABLES = {"epg_program_table", "episode_watch_history_table", "liveCat_table",
            "live_table", "live_stream_history_table", "movie_Cat_table", "movie_table", "seriesCat_table",
            "series_table", "watch_history_table"};
    private static final String CATEGORY = "catId catName catIcon isLocked streamCount catOrder parentId";
    private static final String STREAM = "channelId streamDisplayName categoryId streamIcon viewOrder tvArchive hasEPG streamUrl";
    /**
     * Each entry lists the columns for the table at the same index, separated by spaces; both
     * category tables share CATEGORY, and the live and live-history lists start from STREAM.
     */
    private static final String[] COLUMNS = {
            "channelId title description startTimestamp stopTimestamp",
            "episodeId seriesId seasonId watchPercent contentPosition lastWatchedTimestamp",
            "id categoryName categoryType categoryIcon viewOrder chCount isLocked parent",
            STREAM + " epgChannelId isFavorite",
            STREAM + " lastOpenedTimestamp",
            CATEGORY,
            "id title categoryId icon backdrop viewOrder plot rating genre cast year streamUrl favorite watched",
            CATEGORY,
            "id title icon categoryId iconBig backdrop genre plot cast rating director releaseDate viewOrder favorite watched",
            "contentId title categoryId backdrop icon rating genre contentType watchPercent contentPosition lastWatchedTimestamp lastEpisodeId seasonId episodeNum"};

    public final int kind;
    public final Object value;

    /**
     * The dao argument is not stored; only kind and value decide the write.
     */
    public DaoWriteBlock(Object dao, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object run(SqlConnection c) {
        // EPG rows have an autoincrement id, so they are plain inserts; the other tables replace by key.
        String verb = kind == 0 ? "INSERT" : "INSERT OR REPLACE";
        // A single object is wrapped so that one loop handles both cases; an empty list writes
        // nothing.
        List<?> items = value instanceof List ? (List<?>) value : Collections.singletonList(value);
        for (Object item : items) {
            // Kind 4 bypasses COLUMNS[4] because lastOpenedTimestamp comes from the clock, not
            // from the item.
            if (kind == 4) {
                // Kind 4 records an opened LiveStream: its stream columns plus the time it was opened.
                QueryBlock.exec(c, "INSERT OR REPLACE INTO live_stream_history_table (channelId, streamDisplayName, categoryId,"
                        + " streamIcon, viewOrder, tvArchive, hasEPG, streamUrl, lastOpenedTimestamp) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        QueryBlock.values(item, STREAM.split(" "), System.currentTimeMillis()));
            } else {
                // A kind outside 0 to 9 throws ArrayIndexOutOfBoundsException here.
                QueryBlock.insert(c, verb, TABLES[kind], COLUMNS[kind].split(" "), item);
            }
        }
        // Writes return no result.
        return null;
    }
}
