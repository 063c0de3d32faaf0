// Stand-in for the Rx-like disposable slot helper (library code not available here).
package reactive;

public final class DisposableHelper {
    /** Puts d into slot; if the slot is already disposed, disposes d and returns false. */
    public static boolean replace(DisposableSlot slot, Disposable d) {
        while (true) {
            Disposable held = slot.get();
            if (held == slot) {
                d.dispose();
                return false;
            }
            if (slot.compareAndSet(held, d)) {
                return true;
            }
        }
    }
}
