// Stand-in for the AndroidX ConcatAdapter controller (library code not available here).
package androidx.recyclerview.widget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class g_2 {
    /** The owning concat adapter. */
    public final e_2 b;
    /** The e0_2 wrappers in display order. */
    public final ArrayList e = new ArrayList();
    /** WeakReferences to the RecyclerViews the concat adapter is attached to. */
    public final ArrayList d = new ArrayList();
    public final z1_2 types = new z1_2();

    public g_2(e_2 owner) {
        this.b = owner;
    }

    boolean add(n0_2 adapter) {
        e0_2 wrapper = new e0_2(adapter, b, types);
        int offset = c(null);
        e.add(wrapper);
        for (Object reference : d) {
            RecyclerView recyclerView = (RecyclerView) ((WeakReference) reference).get();
            if (recyclerView != null) adapter.onAttachedToRecyclerView(recyclerView);
        }
        if (wrapper.e > 0) b.notifyItemRangeInserted(offset, wrapper.e);
        return true;
    }

    /** Index in e of the wrapper holding the adapter, or -1. */
    public int f(n0_2 adapter) {
        for (int i = 0; i < e.size(); i++) {
            if (((e0_2) e.get(i)).c == adapter) return i;
        }
        return -1;
    }

    /** Sum of the item counts of the wrappers before this one (of all wrappers for null). */
    public int c(e0_2 wrapper) {
        int offset = 0;
        for (Object item : e) {
            if (item == wrapper) break;
            offset += ((e0_2) item).e;
        }
        return offset;
    }

    e0_2 wrapperAt(int position) {
        for (Object item : e) {
            e0_2 wrapper = (e0_2) item;
            if (position < wrapper.e) return wrapper;
            position -= wrapper.e;
        }
        throw new IndexOutOfBoundsException("No adapter holds position " + position);
    }

    /** Runs after a removal; counts are summed on demand, so no derived state is kept. */
    public void b() {
    }
}
