// Stand-in for the library text helpers (library code not available here).
package textutil;

public final class TextUtil {
    public static String substringAfterLast(char delimiter, String s, String missingDelimiterValue) {
        int index = s.lastIndexOf(delimiter);
        return index < 0 ? missingDelimiterValue : s.substring(index + 1);
    }
}
