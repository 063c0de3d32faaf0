// Stand-in for the date-time library's accessor base (library code not available here).
package timebase;

import temporal.FieldAccessor;
import temporal.FieldValueException;
import temporal.TimeField;
import temporal.TimeQuery;

public abstract class BaseTimeAccessor implements FieldAccessor {
    public BaseTimeAccessor(int ignored) {
    }

    // Queries no subclass answers have no value.
    @Override
    public Object query(TimeQuery query) {
        return null;
    }

    public int get(TimeField field) {
        throw new FieldValueException("Unsupported field: " + field);
    }
}
