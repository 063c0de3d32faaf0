// Stand-in for a stored analytics time value (library code not available here).
package measurement;

public class TimestampPref {
    // 0 means no time saved.
    private volatile long millis;

    public void set(long millis) {
        this.millis = millis;
    }

    public long get() {
        return millis;
    }
}
