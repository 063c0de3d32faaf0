// Stand-in for the date-time library's accessor type (library code not available here).
package temporal;

public interface FieldAccessor {
    Object query(TimeQuery query);

    boolean isSupported(TimeField field);
}
