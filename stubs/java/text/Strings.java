// Stand-in for the library string helpers (library code not available here).
package text;

public final class Strings {
    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }
}
