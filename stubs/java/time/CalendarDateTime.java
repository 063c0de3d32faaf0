// Stand-in for the date-time library's local date-time (library code not available here).
package time;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import temporal.StandardField;
import temporal.TimeField;

public class CalendarDateTime extends app.chrono.AbstractDateTime {
    public final CalendarDate date;
    public final ClockTime time;

    public CalendarDateTime(CalendarDate date, ClockTime time) {
        this.date = date;
        this.time = time;
    }

    // Date first, then time of day.
    public int compareDateTime(CalendarDateTime other) {
        int byDate = date.compareTo(other.date);
        if (byDate != 0) {
            return byDate;
        }
        int bySecond = Integer.compare(time.secondOfDay, other.time.secondOfDay);
        return bySecond != 0 ? bySecond : Integer.compare(time.nano, other.time.nano);
    }

    @Override
    public int compareTo(Object other) {
        return compareDateTime((CalendarDateTime) other);
    }

    // Every field but the instant and offset ones.
    @Override
    public boolean isSupported(TimeField field) {
        // A field that is not a StandardField gives false here; the library asks that field
        // whether it applies.
        return field instanceof StandardField && ((StandardField) field).ordinal() < StandardField.INSTANT_SECONDS.ordinal();
    }

    @Override
    public int get(TimeField field) {
        if (!isSupported(field)) {
            return super.get(field);
        }
        LocalTime localTime = LocalTime.ofNanoOfDay(time.secondOfDay * 1_000_000_000L + time.nano);
        return LocalDateTime.of(LocalDate.ofEpochDay(date.epochDay), localTime).get(((StandardField) field).toChronoField());
    }
}
