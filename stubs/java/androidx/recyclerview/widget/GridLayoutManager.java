// Stand-in for the AndroidX GridLayoutManager (library code not available here).
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public static Object P = new Object();
    public final int mSpanCount;

    public GridLayoutManager(int spanCount) {
        super(1);
        this.mSpanCount = spanCount;
    }
}
