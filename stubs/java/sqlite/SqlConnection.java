// Stand-in for the SQLite driver connection (library code not available here).
package sqlite;

public interface SqlConnection {
    SqlStatement prepare(String sql);

    /** Transactions nest; the outermost end commits only if every level succeeded. */
    void begin();

    void end(boolean success);
}
