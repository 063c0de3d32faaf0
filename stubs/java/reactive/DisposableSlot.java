// Stand-in for the Rx-like one-disposable slot (library code not available here).
package reactive;

import java.util.concurrent.atomic.AtomicReference;

/** Holds one disposable; the slot itself as value marks it disposed. */
public final class DisposableSlot extends AtomicReference<Disposable> implements Disposable {
    @Override
    public void dispose() {
        Disposable held = getAndSet(this);
        if (held != null && held != this) {
            held.dispose();
        }
    }

    public boolean isDisposed() {
        return get() == this;
    }
}
