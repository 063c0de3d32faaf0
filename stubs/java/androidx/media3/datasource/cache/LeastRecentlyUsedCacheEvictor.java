// Stand-in for the media cache's LRU evictor (library code not available here).
package androidx.media3.datasource.cache;

public class LeastRecentlyUsedCacheEvictor {
    // Least recently touched first.
    public static int a(CacheSpan x, CacheSpan y) {
        return Long.compare(x.lastTouchTimestamp, y.lastTouchTimestamp);
    }
}
