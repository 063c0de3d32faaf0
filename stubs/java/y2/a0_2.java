// Stand-in for an animation composition load result (library code not available here).
package y2;

public class a0_2 {
    // The loaded content, or the error that stopped the load.
    public final String value;
    public final Throwable error;

    public a0_2(String value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
