// Stand-in for the Rx-like one-argument callback (library code not available here).
package functions;

public interface ResultConsumer {
    void accept(Object value);
}
