// Stand-in for the date-time library's units (library code not available here).
package temporal;

public enum DurationUnit {
    NANOS, DAYS
}
