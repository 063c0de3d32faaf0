// Stand-in for the media library's HTTP data source (library code not available here).
package androidx.media3.datasource;

import java.util.Map;

public class DefaultHttpDataSource {
    public static class NullFilteringHeadersMap {
        // Header entries and keys are kept only when the key is non-null.
        public static boolean b(Map.Entry entry) {
            return entry.getKey() != null;
        }

        public static boolean c(String key) {
            return key != null;
        }
    }
}
