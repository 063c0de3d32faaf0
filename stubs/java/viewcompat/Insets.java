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
}
