// Stand-in for the Rx-like disposable (library code not available here).
package x9;

public interface a_2 {
    void dispose();
}
