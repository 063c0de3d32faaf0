// Stand-in for the Rx-like callback observer (library code not available here).
package observers;

import functions.ResultConsumer;

/**
 * kind 1: (onSuccess consumer, onError consumer); an empty completion reaches onSuccess as null.
 * kind 0: (onError consumer, onComplete Runnable). No callback runs once disposed or done.
 */
public class CallbackObserver implements reactive.MaybeObserver, reactive.Disposable {
    public final int kind;
    private final ResultConsumer first;
    private final Object second;
    private final reactive.DisposableSlot upstream = new reactive.DisposableSlot();

    public CallbackObserver(ResultConsumer first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onSubscribe(reactive.Disposable d) {
        reactive.DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(Object value) {
        if (finish()) {
            switch (this.kind) {
                case 0:
                    ((Runnable) second).run();
                    break;
                case 1:
                    first.accept(value);
                    break;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (finish()) {
            switch (this.kind) {
                case 0:
                    first.accept(e);
                    break;
                case 1:
                    ((ResultConsumer) second).accept(e);
                    break;
            }
        }
    }

    @Override
    public void onComplete() {
        onSuccess(null);
    }

    private boolean finish() {
        if (upstream.isDisposed()) {
            return false;
        }
        upstream.dispose();
        return true;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }
}
