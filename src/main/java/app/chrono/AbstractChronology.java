/*
 * Base type for chronologies. It finds the chronology of a field accessor by querying it, and
 * falls back to the ISO singleton when the query gives nothing. Every instance equals, orders as
 * equal to and prints the same as every other instance.
 */
package app.chrono;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Locale;
import java.util.Objects;

import temporal.FieldAccessor;
import temporal.Queries;

public abstract class AbstractChronology implements Comparable {
    static {
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        try {
            Locale.class.getMethod("getUnicodeLocaleType", String.class);
        } catch (Throwable unused) {
        }
    }

    public AbstractChronology() {
    }

    public static AbstractChronology from(FieldAccessor accessor) {
        Objects.requireNonNull(accessor, "temporal");
        AbstractChronology chronology = (AbstractChronology) accessor.query(Queries.CHRONOLOGY);
        // A null query result falls back to IsoCalendar.INSTANCE, so from never returns null for a
        // non-null accessor.
        return chronology != null ? chronology : IsoCalendar.INSTANCE;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ((AbstractChronology) obj).getClass();
        // The cast throws ClassCastException for an argument that is not a chronology. Otherwise
        // any two chronologies order as equal, which agrees with equals below.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any AbstractChronology counts as equal, whatever its subclass or state.
        return this == obj || (obj instanceof AbstractChronology);
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode() ^ 0x11c65;
    }

    @Override
    public final String toString() {
        return "ISO";
    }

    public AbstractChronology(int i) {
    }
}
