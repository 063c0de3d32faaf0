// Stand-in for the library Supplier (library code not available here).
package r6;

public interface y_2 {
    Object get();
}
