/*
 * Converts the raw result of a database call by kind: some kinds turn a count into a boolean, and
 * the rest return the value unchanged.
 */
package mappers;

public final class ResultMapper {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        switch (this.kind) {
            case 24: case 25: case 26: case 27: case 28:
                // A row count becomes "nothing stored".
                return ((Integer) value) == 0;
            case 29:
                // Kind 29 gives the same zero test, wrapped in a one-element list.
                return java.util.Collections.singletonList(((Integer) value) == 0);
            default:
                return value;
        }
    }
}
