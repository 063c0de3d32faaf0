// Stand-in for the server-side ad insertion media source (library code not available here).
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;

public class ServerSideAdInsertionMediaSource {
    // The last timeline a wrapped source reported.
    public Timeline timeline;

    public static void a(ServerSideAdInsertionMediaSource target, s6.v0_2 source, Timeline timeline) {
        target.timeline = timeline;
    }
}
