// Stand-in for the date-time library's local date (library code not available here).
package time;

import temporal.StandardField;
import temporal.TimeField;

public class CalendarDate extends app.chrono.AbstractDate {
    public final long epochDay;

    private CalendarDate(long epochDay) {
        this.epochDay = epochDay;
    }

    public static CalendarDate ofEpochDay(long epochDay) {
        // Any long is kept here; the library throws for an epoch day outside its range.
        return new CalendarDate(epochDay);
    }

    @Override
    public long toEpochDay() {
        return epochDay;
    }

    @Override
    public boolean isSupported(TimeField field) {
        return field instanceof StandardField && ((StandardField) field).toChronoField().isDateBased();
    }

    @Override
    public int compareTo(Object other) {
        return Long.compare(epochDay, ((CalendarDate) other).epochDay);
    }
}
