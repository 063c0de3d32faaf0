// Stand-in for the Room function type that runs on a database connection (library code not available here).
package persistence;

public interface ConnectionBlock {
    Object run(sqlite.SqlConnection connection);
}
