// Stand-in for the Rx-like subscribe-on observer (library code not available here).
package reactive;

/** run() subscribes source on the running thread and forwards its signals to downstream. */
public final class SubscribeOnObserver implements MaybeObserver, Disposable, Runnable {
    /** Slot (DisposableSlot) for the scheduled task. */
    public final Object task = new DisposableSlot();
    private final DisposableSlot upstream = new DisposableSlot();
    private final MaybeObserver downstream;
    private final Maybe source;

    public SubscribeOnObserver(MaybeObserver downstream, Maybe source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        ((DisposableSlot) task).dispose();
        upstream.dispose();
    }
}
