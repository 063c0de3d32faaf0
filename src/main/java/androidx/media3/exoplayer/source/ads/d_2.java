/*
 * Runnable that captures a target and two arguments, then passes them to one of two static
 * callbacks chosen by kind. Kind 0 reports an ad preparation IOException for a media period
 * through AdPrepareListener. Any other kind passes a v0_2 value and a Timeline to
 * ServerSideAdInsertionMediaSource.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

import s6.v0_2;

public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Parameters arrive as target, argument, extra and then kind, which is not the order the
     * fields are declared in.
     */
    public d_2(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) this.target, (MediaSource.MediaPeriodId) this.argument, (IOException) this.extra);
                return;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.target, (v0_2) this.argument, (Timeline) this.extra);
                return;
        }
    }
}
