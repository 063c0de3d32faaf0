// Stand-in for the library Predicate (library code not available here).
package r6;

public interface n_2 {
    boolean apply(Object value);
}
