// Stand-in for the Room table schema description and its reader (library code not available here).
package tableinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

public final class TableInfo {
    public final String name;
    public final Map<String, ColumnInfo> columns;
    public final Set<?> foreignKeys;
    public final Set<IndexInfo> indices;

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set<?> foreignKeys, Set<IndexInfo> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table as the database has it; only indices made by CREATE INDEX (origin 'c') count. */
    public static TableInfo read(SqlConnection connection, String table) {
        Map<String, ColumnInfo> columns = new HashMap<>();
        for (String[] r : rows(connection, "SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", table)) {
            columns.put(r[0], new ColumnInfo(Integer.parseInt(r[4]), r[0], r[1], r[3], !"0".equals(r[2]), 2));
        }
        Set<String> foreignKeys = new HashSet<>();
        for (String[] r : rows(connection, "SELECT \"table\", \"from\", \"to\" FROM pragma_foreign_key_list(?)", table)) {
            // Each column pair becomes its own string and the ON DELETE and ON UPDATE actions are
            // not read, unlike Room, where one foreign key holds all its columns and its actions,
            // so keys that differ only in their actions compare equal here.
            foreignKeys.add(r[0] + "(" + r[1] + " -> " + r[2] + ")");
        }
        Set<IndexInfo> indices = new HashSet<>();
        for (String[] r : rows(connection, "SELECT name, \"unique\", origin FROM pragma_index_list(?)", table)) {
            if (!"c".equals(r[2])) {
                continue;
            }
            List<String> keyColumns = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            for (String[] k : rows(connection, "SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE \"key\" <> 0 ORDER BY seqno", r[0])) {
                keyColumns.add(k[0]);
                orders.add("0".equals(k[1]) ? "ASC" : "DESC");
            }
            indices.add(new IndexInfo(r[0], !"0".equals(r[1]), keyColumns, orders));
        }
        return new TableInfo(table, columns, foreignKeys, indices);
    }

    private static List<String[]> rows(SqlConnection connection, String sql, String arg) {
        List<String[]> rows = new ArrayList<>();
        try (SqlStatement statement = connection.prepare(sql)) {
            statement.bind(1, arg);
            while (statement.step()) {
                String[] row = new String[statement.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = statement.getText(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo t = (TableInfo) o;
        return name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys) && indices.equals(t.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
