// Stand-in for the date-time library's query type (library code not available here).
package temporal;

// Queries are compared by identity.
public interface TimeQuery {
}
