// Stand-in for the library string concatenation helper (library code not available here).
package strings;

public final class StringUtil {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
