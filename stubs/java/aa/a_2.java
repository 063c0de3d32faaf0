// Stand-in for the Rx-like one-disposable slot (library code not available here).
package aa;

import java.util.concurrent.atomic.AtomicReference;

/** Holds one disposable; the slot itself as value marks it disposed. */
public final class a_2 extends AtomicReference<x9.a_2> implements x9.a_2 {
    @Override
    public void dispose() {
        x9.a_2 held = getAndSet(this);
        if (held != null && held != this) {
            held.dispose();
        }
    }

    public boolean isDisposed() {
        return get() == this;
    }
}
