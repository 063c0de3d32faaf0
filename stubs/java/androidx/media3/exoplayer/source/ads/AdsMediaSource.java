// Stand-in for the ads media source (library code not available here).
package androidx.media3.exoplayer.source.ads;

import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

public class AdsMediaSource {
    public static class AdPrepareListener {
        public MediaSource.MediaPeriodId failedPeriod;
        public IOException error;

        public static void a(AdPrepareListener listener, MediaSource.MediaPeriodId id, IOException e) {
            listener.failedPeriod = id;
            listener.error = e;
        }
    }
}
