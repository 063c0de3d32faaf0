/*
 * Base for date values that answer temporal queries from toEpochDay alone. Chronology is ISO,
 * precision is days, and the local date is rebuilt from the epoch day. Time, zone and offset
 * queries give null, and all other queries go to BaseTimeAccessor.
 */
package app.chrono;

import temporal.DurationUnit;
import temporal.Queries;
import temporal.TemporalValue;
import temporal.TimeField;
import temporal.TimeQuery;

import time.CalendarDate;

import timebase.BaseTimeAccessor;

public abstract class AbstractDate extends BaseTimeAccessor implements TemporalValue, Comparable {
    public AbstractDate() {
        super(0);
    }

    public AbstractDate(int i) {
        super(0);
    }

    @Override
    public abstract boolean isSupported(TimeField field);

    public abstract long toEpochDay();

    @Override
    public Object query(TimeQuery query) {
        if (query == Queries.CHRONOLOGY) {
            return IsoCalendar.INSTANCE;
        }
        if (query == Queries.PRECISION) {
            return DurationUnit.DAYS;
        }
        if (query == Queries.LOCAL_DATE) {
            // A subclass only has to supply toEpochDay; the CalendarDate is built from that day
            // count, whatever the subclass's own fields.
            return CalendarDate.ofEpochDay(toEpochDay());
        }
        // A date alone has no time of day, zone or offset.
        if (query == Queries.LOCAL_TIME || query == Queries.ZONE || query == Queries.ZONE_ID || query == Queries.OFFSET) {
            return null;
        }
        return super.query(query);
    }
}
