/*
 * Runs one fixed SQL statement per kind. The kind is first resolved to its DAO index through
 * FIRST, which gives both the table and the entity class, and then the matching delete, count or
 * list query runs. The static helpers prepare a statement, bind the arguments by position, step
 * it, and close it through try-with-resources. list builds one entity per row by reflection, and
 * insert and values do the reverse mapping from an entity's fields.
 */
package persistence;

import com.britetro.maxshowtv.data.model.EpisodeWatchHistory;
import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.LiveCategory;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.LiveStreamHistory;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.MovieCategory;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.britetro.maxshowtv.data.model.WatchHistory;
import com.britetro.maxshowtv.data.model.epg.EpgProgram;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

/**
 * The DAOs' statements without a key; the kind picks the statement. Kinds run in DAO order
 * (see AppDatabase): FIRST[i] is the first kind of DAO i, whose table is TABLES[i]. The static
 * helpers bind every value and map rows to entities by column name (field name = column name).
 */
public final class QueryBlock implements ConnectionBlock {
    /**
     * FIRST must stay sorted ascending and lined up index by index with TABLES and TYPES.
     */
    private static final int[] FIRST = {0, 6, 8, 9, 12, 15, 17, 20, 23, 26, 29};
    private static final String[] TABLES = {"epg_program_table", "episode_watch_history_table", "item_settings_table",
            "liveCat_table", "live_table", "live_stream_history_table", "movie_Cat_table", "movie_table",
            "seriesCat_table", "series_table", "watch_history_table"};
    private static final Class<?>[] TYPES = {EpgProgram.class, EpisodeWatchHistory.class, ItemSettings.class,
            LiveCategory.class, LiveStream.class, LiveStreamHistory.class, MovieCategory.class, Movie.class,
            SeriesCategory.class, Series.class, WatchHistory.class};

    public final int kind;

    public QueryBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run(SqlConnection c) {
        // The search scans down from the last DAO to the first whose starting kind is at most
        // kind. Example: kind 20 passes 29, 26 and 23 and stops at FIRST[7]=20, which gives
        // movie_table and Movie. Kind 26 stops at index 9, series_table. A negative kind drives
        // the index below zero and throws ArrayIndexOutOfBoundsException.
        int dao = FIRST.length - 1;
        while (FIRST[dao] > kind) {
            dao--;
        }
        String table = TABLES[dao];
        switch (this.kind) {
            // These kinds empty the DAO's whole table, and exec returns null.
            case 0: case 7: case 11: case 13: case 16: case 18: case 21: case 25: case 28: case 29:
                return exec(c, "DELETE FROM " + table);
            // COUNT(*) always yields one row, so scalar is non-null for these statements.
            case 10: case 14: case 15: case 19: case 24:
                return count(c, "SELECT COUNT(*) FROM " + table);
            case 5:
                return list(c, EpgProgram.class, "SELECT * FROM epg_program_table ORDER BY startTimestamp");
            // Kinds 8, 9, 17 and 23 read all rows of their DAO's table as TYPES[dao] entities, in
            // the table's own order.
            case 8: case 9: case 17: case 23:
                return list(c, TYPES[dao], "SELECT * FROM " + table);
            case 12:
                // The favourite flag is bound as 1 because booleans are stored as integers.
                return list(c, LiveStream.class, "SELECT * FROM live_table WHERE isFavorite = ?", 1);
            case 20: case 26:
                // Favourites are item-settings rows of type item_type_favourite.
                return list(c, TYPES[dao], "SELECT t.* FROM " + table + " t JOIN item_settings_table s ON s.itemId = t.id"
                        + " WHERE s.itemGroup = ? AND s.itemType = ? ORDER BY s.timestamp DESC",
                        kind == 20 ? "item_group_movie_stream" : "item_group_series_stream", "item_type_favourite");
            // Kind 22 resolves to movie_table and kind 27 to series_table, each ordered by most
            // recently watched first.
            case 22: case 27:
                return list(c, TYPES[dao], "SELECT t.* FROM " + table + " t JOIN watch_history_table h ON h.contentId = t.id"
                        + " WHERE h.contentType = ? ORDER BY h.lastWatchedTimestamp DESC",
                        kind == 22 ? "item_group_movie_stream" : "item_group_series_stream");
            default:
                // Kinds 1 to 4 and 6, and any kind above 29, have no statement here.
                throw new IllegalArgumentException("No statement for kind " + kind);
        }
    }

    private static SqlStatement prepare(SqlConnection c, String sql, Object[] args) {
        SqlStatement statement = c.prepare(sql);
        for (int i = 0; i < args.length; i++) {
            // SQL parameters are numbered from 1, so args[0] goes to position 1.
            statement.bind(i + 1, args[i]);
        }
        return statement;
    }

    /** Runs an update; returns null. */
    public static Object exec(SqlConnection c, String sql, Object... args) {
        try (SqlStatement statement = prepare(c, sql, args)) {
            statement.step();
        }
        return null;
    }

    /** Column 0 of the first row, or null for no row or a NULL value. */
    public static Long scalar(SqlConnection c, String sql, Object... args) {
        try (SqlStatement statement = prepare(c, sql, args)) {
            // step returns false when there is no row, which gives null here.
            return statement.step() && !statement.isNull(0) ? statement.getLong(0) : null;
        }
    }

    public static Integer count(SqlConnection c, String sql, Object... args) {
        return scalar(c, sql, args).intValue();
    }

    public static Boolean exists(SqlConnection c, String sql, Object... args) {
        return scalar(c, sql, args) != 0;
    }

    public static List<Object> list(SqlConnection c, Class<?> type, String sql, Object... args) {
        List<Object> rows = new ArrayList<>();
        try (SqlStatement statement = prepare(c, sql, args)) {
            while (statement.step()) {
                // Each entity type needs an accessible no-argument constructor.
                Object row = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < statement.getColumnCount(); i++) {
                    // Every result column must match a public field of the same name; otherwise
                    // NoSuchFieldException ends up as the IllegalStateException below.
                    Field field = type.getField(statement.getColumnName(i));
                    Class<?> t = field.getType();
                    if (statement.isNull(i)) {
                        // A NULL column leaves a primitive field at its default, for example 0 or
                        // false, while an object field is set to null.
                        if (!t.isPrimitive()) {
                            field.set(row, null);
                        }
                    } else if (t == String.class) {
                        field.set(row, statement.getText(i));
                    } else if (t == int.class || t == Integer.class) {
                        // Integers are read as long and narrowed, so any value outside the int
                        // range wraps.
                        field.set(row, (int) statement.getLong(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        // A non-zero value reads as true, which matches the way booleans are bound
                        // as 1.
                        field.set(row, statement.getLong(i) != 0);
                    } else {
                        // Every other field type is given the column's value as a boxed Long.
                        field.set(row, statement.getLong(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers see no checked exception.
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** The first row, or null when there is none. */
    public static Object first(SqlConnection c, Class<?> type, String sql, Object... args) {
        List<Object> rows = list(c, type, sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The entity's fields named by columns, followed by extra. */
    public static Object[] values(Object entity, String[] columns, Object... extra) {
        // Example: two columns and one extra give three values, the fields first and then the
        // extra.
        Object[] values = new Object[columns.length + extra.length];
        try {
            for (int i = 0; i < columns.length; i++) {
                values[i] = entity.getClass().getField(columns[i]).get(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.arraycopy(extra, 0, values, columns.length, extra.length);
        return values;
    }

    /** INSERT (OR REPLACE) of the named columns, each bound from the entity's field of that name. */
    public static void insert(SqlConnection c, String verb, String table, String[] columns, Object entity) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            // Column names are quoted in backticks; the table name is used as given. Example:
            // columns {"id","name"} give (`id`, `name`) VALUES (?, ?).
            names.append(i == 0 ? "`" : ", `").append(columns[i]).append('`');
            marks.append(i == 0 ? "?" : ", ?");
        }
        // verb is used as passed, for example INSERT or INSERT OR REPLACE, and the values are
        // bound in column order.
        exec(c, verb + " INTO " + table + " (" + names + ") VALUES (" + marks + ")", values(entity, columns));
    }
}
