/*
 * Tests the calendar and time types: chronology lookup falls back to ISO, local dates and
 * date-times answer queries and convert to epoch seconds, and zoned date-times compare and expose
 * fields. The helpers at and zoned build values from an epoch day and a second of day, and zoned
 * always uses epoch day 0.
 */
package app.chrono;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.*;

import temporal.*;
import time.*;

public class ChronologyTest {
    private static CalendarDateTime at(long epochDay, int secondOfDay) {
        return new CalendarDateTime(CalendarDate.ofEpochDay(epochDay), new ClockTime(secondOfDay, 0));
    }

    private static ZonedCalendarDateTime zoned(int secondOfDay, int offset, String zone) {
        return new ZonedCalendarDateTime(at(0, secondOfDay), new UtcOffset(offset), new ZoneRef(zone));
    }

    @Test
    public void isoChronologyIsTheFallbackAndEqualsEveryChronology() {
        // With no supported field, from returns the ISO singleton.
        AbstractChronology iso = AbstractChronology.from(new timebase.BaseTimeAccessor(0) {
            public boolean isSupported(TimeField field) { return false; }
        });
        assertSame(IsoCalendar.INSTANCE, iso);
        assertEquals(iso, new AbstractChronology() {});
        assertEquals("ISO", iso.toString());
    }

    @Test
    public void dateAndDateTimeAnswerTheirQueriesAndEpochSecond() {
        CalendarDate date = CalendarDate.ofEpochDay(5);
        assertEquals(DurationUnit.DAYS, date.query(Queries.PRECISION));
        assertEquals(5, ((CalendarDate) date.query(Queries.LOCAL_DATE)).toEpochDay());
        CalendarDateTime dateTime = at(1, 3600);
        // Day 1 at 01:00 is 86400 + 3600 s local; the +3600 offset subtracts the hour again,
        // giving 86400.
        assertEquals(86400, dateTime.toEpochSecondAt(new UtcOffset(3600)));
        assertSame(dateTime.time, dateTime.query(Queries.LOCAL_TIME));
        assertEquals(1, ((CalendarDate) dateTime.query(Queries.LOCAL_DATE)).toEpochDay());
        assertNull(dateTime.query(Queries.OFFSET));
    }

    @Test
    public void zonedDateTimesOrderByInstantThenLocalTimeThenZone() {
        ZonedCalendarDateTime utc = zoned(3600, 0, "UTC"), paris = zoned(7200, 3600, "Europe/Paris"),
                lagos = zoned(7200, 3600, "Africa/Lagos"), later = zoned(3601, 0, "UTC");
        List<ZonedCalendarDateTime> list = new ArrayList<>(List.of(later, paris, utc, lagos));
        Collections.sort(list);
        // utc, paris and lagos share instant 3600, since 02:00 at +1 h is 01:00 UTC. utc has the
        // earlier local time, lagos precedes paris by zone id, and later is one second on.
        assertEquals(List.of(utc, lagos, paris, later), list);
    }

    @Test
    public void zonedDateTimeGivesFieldsOffsetAndEpochSecond() {
        ZonedCalendarDateTime dateTime = zoned(0, 3600, "Europe/Paris");
        // Midnight at +1 h is 23:00 of the previous day in UTC, hence -3600.
        assertEquals(-3600, dateTime.toEpochSecond());
        assertEquals(3600, dateTime.get(StandardField.OFFSET_SECONDS));
        assertEquals(1970, dateTime.get(StandardField.YEAR));
        assertThrows(FieldValueException.class, () -> dateTime.get(StandardField.INSTANT_SECONDS));
        assertSame(dateTime.zone, dateTime.query(Queries.ZONE_ID));
    }
}
