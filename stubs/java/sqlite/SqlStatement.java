// Stand-in for the SQLite driver statement (library code not available here).
package sqlite;

public interface SqlStatement extends AutoCloseable {
    /** Binds a null, String, Number or Boolean to the 1-based parameter index. */
    void bind(int index, Object value);

    boolean step();

    boolean readBoolean();

    String getText(int column);

    long getLong(int column);

    boolean isNull(int column);

    int getColumnCount();

    String getColumnName(int column);

    @Override
    void close();
}
