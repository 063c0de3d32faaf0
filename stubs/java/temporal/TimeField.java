// Stand-in for the date-time library's field type (library code not available here).
package temporal;

public interface TimeField {
}
