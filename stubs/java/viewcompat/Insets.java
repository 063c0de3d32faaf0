// Stand-in for AndroidX WindowInsetsCompat (library code not available here).
package viewcompat;

public class Insets {
    public final InsetsImpl impl;
    public final int top;

    public Insets(int top, boolean consumed) {
        this.top = top;
        this.impl = new InsetsImpl(consumed);
    }

    /** The system-window top inset. */
    public int getTopInset() {
        return top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Insets && ((Insets) other).top == top && ((Insets) other).impl.isConsumed() == impl.isConsumed();
    }

    @Override
    public int hashCode() {
        return top * 2 + (impl.isConsumed() ? 1 : 0);
    }
}
