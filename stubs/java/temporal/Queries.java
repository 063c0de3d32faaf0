// Stand-in for the date-time library's standard queries (library code not available here).
package temporal;

public final class Queries {
    public static final TimeQuery CHRONOLOGY = new TimeQuery() {};
    public static final TimeQuery PRECISION = new TimeQuery() {};
    public static final TimeQuery LOCAL_DATE = new TimeQuery() {};
    public static final TimeQuery LOCAL_TIME = new TimeQuery() {};
    public static final TimeQuery ZONE = new TimeQuery() {};
    public static final TimeQuery ZONE_ID = new TimeQuery() {};
    public static final TimeQuery OFFSET = new TimeQuery() {};
}
