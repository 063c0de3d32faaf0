// Stand-in for the Rx-like null-check helper (library code not available here).
package ba;

public final class b_2 {
    public static Object a(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
