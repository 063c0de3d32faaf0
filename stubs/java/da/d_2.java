// Stand-in for the Rx-like single callback observer (library code not available here).
package da;

public final class d_2 extends observers.CallbackObserver {
    public d_2(functions.ResultConsumer onSuccess, functions.ResultConsumer onError) {
        super(onSuccess, 1, onError);
    }
}
