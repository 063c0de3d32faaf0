// Stand-in for the SQLite driver that opens connections (library code not available here).
package sqlite;

public interface ConnectionDriver {
    SqlConnection openDatabase(String fileName);
}
