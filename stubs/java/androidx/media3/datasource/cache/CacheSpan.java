// Stand-in for a media cache span (library code not available here).
package androidx.media3.datasource.cache;

public class CacheSpan {
    public long lastTouchTimestamp;
}
