// Stand-in for the AndroidX GridLayoutManager (library code not available here).
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public static Object P = new Object();
    /** The span count. */
    public final int F;

    public GridLayoutManager(int spanCount) {
        super(1);
        this.F = spanCount;
    }
}
