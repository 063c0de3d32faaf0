// Stand-in for the AndroidX LinearLayoutManager (library code not available here).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** 0 horizontal, 1 vertical. */
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
