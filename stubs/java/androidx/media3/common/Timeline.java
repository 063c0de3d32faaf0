// Stand-in for the media timeline (library code not available here).
package androidx.media3.common;

public class Timeline {
}
