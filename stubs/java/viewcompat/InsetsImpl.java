// Stand-in for the AndroidX WindowInsetsCompat implementation (library code not available here).
package viewcompat;

public class InsetsImpl {
    private final boolean consumed;

    public InsetsImpl(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
