/*
 * Base for zoned date-times whose methods cast this to ZonedCalendarDateTime and read its
 * dateTime, zone and offset fields. Ordering goes by instant first (epoch second, then
 * nanosecond), then by local date-time, then by zone id. Queries answer zone, offset, local date
 * and local time from those fields. get treats two standard fields specially and sends the rest to
 * the local date-time.
 */
package app.chrono;

import temporal.DurationUnit;
import temporal.FieldValueException;
import temporal.Queries;
import temporal.StandardField;
import temporal.TimeField;
import temporal.TimeQuery;

import time.CalendarDate;
import time.ZonedCalendarDateTime;

import timebase.BaseTimeAccessor;

public abstract class AbstractZonedDateTime extends BaseTimeAccessor implements Comparable {
    public AbstractZonedDateTime() {
        super(0);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        AbstractZonedDateTime abstractZonedDateTime = (AbstractZonedDateTime) obj;
        // Compares whole epoch seconds first, so values in different zones order by the instant
        // they denote.
        int bySecond = Long.compare(toEpochSecond(), abstractZonedDateTime.toEpochSecond());
        if (bySecond != 0) {
            return bySecond;
        }
        // Within the same second, the nano-of-second breaks the tie; the raw difference is
        // returned, so callers should test only its sign.
        int byNano = ((ZonedCalendarDateTime) this).dateTime.time.nano - ((ZonedCalendarDateTime) abstractZonedDateTime).dateTime.time.nano;
        if (byNano != 0) {
            return byNano;
        }
        // Same instant but a different local date-time means the offsets differ; the local
        // date-time then decides the order.
        int byDateTime = ((ZonedCalendarDateTime) this).dateTime.compareDateTime(((ZonedCalendarDateTime) abstractZonedDateTime).dateTime);
        if (byDateTime != 0) {
            return byDateTime;
        }
        // Zone ids are compared as strings last, so two zones with the same instant and local time
        // still get a fixed order.
        int compareTo = ((ZonedCalendarDateTime) this).zone.getId().compareTo(((ZonedCalendarDateTime) abstractZonedDateTime).zone.getId());
        if (compareTo != 0) {
            return compareTo;
        }
        ((ZonedCalendarDateTime) this).dateTime.date.getClass();
        IsoCalendar chronology = IsoCalendar.INSTANCE;
        ((ZonedCalendarDateTime) abstractZonedDateTime).dateTime.date.getClass();
        // Reaching here means all four keys matched, so the values order as equal.
        return 0;
    }

    @Override
    public Object query(TimeQuery query) {
        if (query == Queries.ZONE_ID || query == Queries.ZONE) {
            // ZONE_ID and ZONE both return the zone field.
            return ((ZonedCalendarDateTime) this).zone;
        }
        if (query == Queries.CHRONOLOGY) {
            ((ZonedCalendarDateTime) this).dateTime.date.getClass();
            return IsoCalendar.INSTANCE;
        }
        if (query == Queries.PRECISION) {
            return DurationUnit.NANOS;
        }
        if (query == Queries.OFFSET) {
            return ((ZonedCalendarDateTime) this).offset;
        }
        if (query == Queries.LOCAL_DATE) {
            return CalendarDate.ofEpochDay(((ZonedCalendarDateTime) this).dateTime.date.toEpochDay());
        }
        if (query == Queries.LOCAL_TIME) {
            return ((ZonedCalendarDateTime) this).dateTime.time;
        }
        return super.query(query);
    }

    @Override
    public int get(TimeField field) {
        if (!(field instanceof StandardField)) {
            return super.get(field);
        }
        // Ordinal 28 does not fit in an int; ordinal 29 is the offset in seconds.
        int ordinal = ((StandardField) field).ordinal();
        if (ordinal != 28) {
            if (ordinal != 29) {
                // Other standard fields are read from the local date-time.
                return ((ZonedCalendarDateTime) this).dateTime.get(field);
            }
            return ((ZonedCalendarDateTime) this).offset.totalSeconds;
        }
        // Ordinal 28 lands here, so callers needing it must use a long accessor.
        throw new FieldValueException("Field too large for an int: " + field);
    }

    public final long toEpochSecond() {
        // Example: epoch day 0 at second-of-day 0 with offset +3600 gives 0 + 0 - 3600 = -3600,
        // one hour before the epoch.
        return ((((ZonedCalendarDateTime) this).dateTime.date.toEpochDay() * 86400) + ((ZonedCalendarDateTime) this).dateTime.time.toSecondOfDay()) - ((ZonedCalendarDateTime) this).offset.totalSeconds;
    }

    public AbstractZonedDateTime(int i) {
        super(0);
    }
}
