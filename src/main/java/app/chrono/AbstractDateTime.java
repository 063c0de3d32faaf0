/*
 * Base for local date-times whose methods cast this to CalendarDateTime and read its date and time
 * fields. It converts to an epoch second at a given offset. It answers chronology, precision,
 * local date and local time queries from those fields; zone and offset queries give null.
 */
package app.chrono;

import java.util.Objects;

import temporal.DurationUnit;
import temporal.Queries;
import temporal.TemporalValue;
import temporal.TimeQuery;

import time.CalendarDate;
import time.CalendarDateTime;
import time.UtcOffset;

import timebase.BaseTimeAccessor;

public abstract class AbstractDateTime extends BaseTimeAccessor implements TemporalValue, Comparable {
    public AbstractDateTime() {
        super(0);
    }

    public final long toEpochSecondAt(UtcOffset offset) {
        Objects.requireNonNull(offset, "offset");
        // Local seconds minus the offset give UTC seconds. For example, epoch day 1 and
        // second-of-day 3600 at offset +3600 give 86400 + 3600 - 3600 = 86400. A subclass other
        // than CalendarDateTime fails the cast.
        return (((CalendarDateTime) this).date.toEpochDay() * 86400) + ((CalendarDateTime) this).time.toSecondOfDay() - offset.totalSeconds;
    }

    @Override
    public Object query(TimeQuery query) {
        if (query == Queries.CHRONOLOGY) {
            ((CalendarDateTime) this).date.getClass();
            return IsoCalendar.INSTANCE;
        }
        if (query == Queries.PRECISION) {
            // Precision is nanoseconds because the value carries a time of day.
            return DurationUnit.NANOS;
        }
        if (query == Queries.LOCAL_DATE) {
            // Returns a CalendarDate rebuilt from the date part's epoch day, not the date field
            // itself.
            return CalendarDate.ofEpochDay(((CalendarDateTime) this).date.toEpochDay());
        }
        if (query == Queries.LOCAL_TIME) {
            return ((CalendarDateTime) this).time;
        }
        // A date-time without a zone has no zone or offset.
        if (query == Queries.ZONE || query == Queries.ZONE_ID || query == Queries.OFFSET) {
            return null;
        }
        return super.query(query);
    }

    public AbstractDateTime(int i) {
        super(0);
    }
}
