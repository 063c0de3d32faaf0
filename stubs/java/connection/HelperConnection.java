// Stand-in for the driver connection over an open helper's database (library code not available here).
package connection;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

public final class HelperConnection implements SqlConnection {
    public final SQLiteDatabase db;

    public HelperConnection(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new Statement(sql);
    }

    @Override
    public void begin() {
        db.beginTransaction();
    }

    @Override
    public void end(boolean success) {
        if (success) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
    }

    /** SELECT and PRAGMA step through a cursor; other statements run once on the first step. */
    private final class Statement implements SqlStatement {
        private final String sql;
        private final ArrayList<Object> args = new ArrayList<>();
        private Cursor cursor;

        Statement(String sql) {
            this.sql = sql;
        }

        @Override
        public void bind(int index, Object value) {
            while (args.size() < index) {
                args.add(null);
            }
            args.set(index - 1, value);
        }

        private void bindAll(SQLiteProgram program) {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value == null) {
                    program.bindNull(i + 1);
                } else if (value instanceof Boolean) {
                    program.bindLong(i + 1, (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    // A Double or Float also binds as an integer through longValue(), so 2.5 is
                    // stored as 2; any other value that is not null, a Boolean or a Number, a
                    // byte[] included, binds as its toString() text rather than as a real or a
                    // blob.
                    program.bindLong(i + 1, ((Number) value).longValue());
                } else {
                    program.bindString(i + 1, value.toString());
                }
            }
        }

        @Override
        public boolean step() {
            if (cursor == null) {
                int type = DatabaseUtils.getSqlStatementType(sql);
                if (type != DatabaseUtils.STATEMENT_SELECT && type != DatabaseUtils.STATEMENT_PRAGMA) {
                    try (SQLiteStatement statement = db.compileStatement(sql)) {
                        bindAll(statement);
                        statement.execute();
                    }
                    return false;
                }
                cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                    bindAll(query);
                    return new SQLiteCursor(driver, table, query);
                }, sql, null, null);
            }
            return cursor.moveToNext();
        }

        @Override
        public boolean readBoolean() {
            return cursor.getLong(0) != 0;
        }

        @Override
        public String getText(int column) {
            return cursor.getString(column);
        }

        @Override
        public long getLong(int column) {
            return cursor.getLong(column);
        }

        @Override
        public boolean isNull(int column) {
            return cursor.isNull(column);
        }

        @Override
        public int getColumnCount() {
            return cursor.getColumnCount();
        }

        @Override
        public String getColumnName(int column) {
            return cursor.getColumnName(column);
        }

        @Override
        public void close() {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
