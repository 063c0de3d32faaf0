// Stand-in for Room's blocking database call (library code not available here).
package persistence;

public final class DBUtil {
    /** Runs block on the calling thread with db's connection; writes pass inTransaction. */
    public static Object performBlocking(BaseDatabase db, boolean isReadOnly, boolean inTransaction, ConnectionBlock block) {
        return db.perform(inTransaction, block);
    }
}
