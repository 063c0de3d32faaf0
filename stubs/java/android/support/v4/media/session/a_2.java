// Stand-in for the Rx-like maybe source (library code not available here).
package android.support.v4.media.session;

import java.util.concurrent.Callable;

/** Emits one value, nothing (onComplete) or an error to each subscriber. */
public abstract class a_2 {
    public abstract void x(v9.a_2 observer);

    /** Subscribes this source from a task run on scheduler. */
    public a_2 z(v9.f_2 scheduler) {
        a_2 source = this;
        return new a_2() {
            @Override
            public void x(v9.a_2 observer) {
                ea.c_2 subscribeOn = new ea.c_2(observer, source);
                observer.a(subscribeOn);
                aa.b_2.d((aa.a_2) subscribeOn.u, scheduler.b(subscribeOn));
            }
        };
    }

    /** Runs work for observer on the calling thread: null completes empty, a throw goes to onError. */
    protected static void emit(v9.a_2 observer, Callable<?> work) {
        aa.a_2 d = new aa.a_2();
        observer.a(d);
        Object value;
        try {
            value = work.call();
        } catch (Throwable e) {
            if (!d.isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        if (d.isDisposed()) {
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }
}
