// Stand-in for the Rx-like maybe source (library code not available here).
package reactive;

import java.util.concurrent.Callable;

/** Emits one value, nothing (onComplete) or an error to each subscriber. */
public abstract class Maybe {
    public abstract void subscribe(MaybeObserver observer);

    /** Subscribes this source from a task run on scheduler. */
    public Maybe subscribeOn(Scheduler scheduler) {
        Maybe source = this;
        return new Maybe() {
            @Override
            public void subscribe(MaybeObserver observer) {
                SubscribeOnObserver subscribeOn = new SubscribeOnObserver(observer, source);
                observer.onSubscribe(subscribeOn);
                DisposableHelper.replace((DisposableSlot) subscribeOn.task, scheduler.scheduleDirect(subscribeOn));
            }
        };
    }

    /** Runs work for observer on the calling thread: null completes empty, a throw goes to onError. */
    protected static void emit(MaybeObserver observer, Callable<?> work) {
        DisposableSlot d = new DisposableSlot();
        observer.onSubscribe(d);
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
