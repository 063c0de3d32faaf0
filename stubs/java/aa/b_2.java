// Stand-in for the Rx-like disposable slot helper (library code not available here).
package aa;

public final class b_2 {
    /** Puts d into slot; if the slot is already disposed, disposes d and returns false. */
    public static boolean d(a_2 slot, x9.a_2 d) {
        while (true) {
            x9.a_2 held = slot.get();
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
