// Stand-in for a merged media library String predicate (library code not available here).
package androidx.media3.datasource;

public final class e_2 {
    // Accepts non-blank text.
    public static boolean a(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
