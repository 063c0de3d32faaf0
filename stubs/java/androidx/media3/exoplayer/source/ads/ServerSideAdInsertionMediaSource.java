// Stand-in for the server-side ad insertion media source (library code not available here).
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;

public class ServerSideAdInsertionMediaSource {
    public static void a(ServerSideAdInsertionMediaSource target, s6.v0_2 source, Timeline timeline) {
    }
}
