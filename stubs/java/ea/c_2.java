// Stand-in for the Rx-like subscribe-on observer (library code not available here).
package ea;

/** run() subscribes source on the running thread and forwards its signals to downstream. */
public final class c_2 implements v9.a_2, x9.a_2, Runnable {
    /** Slot (aa.a_2) for the scheduled task. */
    public final Object u = new aa.a_2();
    private final aa.a_2 upstream = new aa.a_2();
    private final v9.a_2 downstream;
    private final android.support.v4.media.session.a_2 source;

    public c_2(v9.a_2 downstream, android.support.v4.media.session.a_2 source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        source.x(this);
    }

    @Override
    public void a(x9.a_2 d) {
        aa.b_2.d(upstream, d);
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
        ((aa.a_2) u).dispose();
        upstream.dispose();
    }
}
