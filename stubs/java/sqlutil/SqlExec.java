// Stand-in for the SQLite driver exec helper (library code not available here).
package sqlutil;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

public final class SqlExec {
    public static void execSQL(SqlConnection connection, String sql) {
        try (SqlStatement statement = connection.prepare(sql)) {
            statement.step();
        }
    }
}
