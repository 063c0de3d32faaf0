// Stand-in for the Rx-like null-check helper (library code not available here).
package reactive;

public final class ObjectHelper {
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
