// Stand-in for the date-time library's local time (library code not available here).
package time;

public class ClockTime {
    public final int secondOfDay;
    public final int nano;

    public ClockTime(int secondOfDay, int nano) {
        this.secondOfDay = secondOfDay;
        this.nano = nano;
    }

    public int toSecondOfDay() {
        return secondOfDay;
    }
}
