// Stand-in for the date-time library's UTC offset (library code not available here).
package time;

public class UtcOffset {
    public final int totalSeconds;

    public UtcOffset(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
