// Stand-in for the date-time library's zoned date-time (library code not available here).
package time;

import temporal.StandardField;
import temporal.TimeField;

public class ZonedCalendarDateTime extends app.chrono.AbstractZonedDateTime {
    public final CalendarDateTime dateTime;
    public final UtcOffset offset;
    public final ZoneRef zone;

    public ZonedCalendarDateTime(CalendarDateTime dateTime, UtcOffset offset, ZoneRef zone) {
        this.dateTime = dateTime;
        this.offset = offset;
        this.zone = zone;
    }

    @Override
    public boolean isSupported(TimeField field) {
        return field instanceof StandardField;
    }
}
