// Stand-in for the Rx-like disposable (library code not available here).
package reactive;

public interface Disposable {
    void dispose();
}
