// Stand-in for the date-time library's field error (library code not available here).
package temporal;

public class FieldValueException extends RuntimeException {
    public FieldValueException(String message) {
        super(message);
    }
}
