// Stand-in for the Rx-like single callback observer (library code not available here).
package observers;

public final class ConsumerSingleObserver extends observers.CallbackObserver {
    public ConsumerSingleObserver(functions.ResultConsumer onSuccess, functions.ResultConsumer onError) {
        super(onSuccess, 1, onError);
    }
}
