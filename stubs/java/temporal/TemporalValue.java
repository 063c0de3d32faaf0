// Stand-in for the date-time library's value type (library code not available here).
package temporal;

public interface TemporalValue extends FieldAccessor {
}
