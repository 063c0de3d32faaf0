// Stand-in for MP4 slow-motion metadata (library code not available here).
package androidx.media3.extractor.metadata.mp4;

public class SlowMotionData {
    public static class Segment {
        public long startTimeMs;
        public long endTimeMs;

        // By start time, then end time.
        public static int a(Segment x, Segment y) {
            int byStart = Long.compare(x.startTimeMs, y.startTimeMs);
            return byStart != 0 ? byStart : Long.compare(x.endTimeMs, y.endTimeMs);
        }
    }
}
