// Stand-in for the Kotlin runtime's null-safe equality helper (library code not available here).
package db;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
