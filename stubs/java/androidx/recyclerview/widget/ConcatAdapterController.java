// Stand-in for the AndroidX ConcatAdapter controller (library code not available here).
package androidx.recyclerview.widget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ConcatAdapterController {
    /** The owning concat adapter. */
    public final ConcatAdapter mConcatAdapter;
    /** The NestedAdapterWrapper wrappers in display order. */
    public final ArrayList mWrappers = new ArrayList();
    /** WeakReferences to the RecyclerViews the concat adapter is attached to. */
    public final ArrayList mAttachedRecyclerViews = new ArrayList();
    public final ViewTypeStorage mViewTypeStorage = new ViewTypeStorage();

    public ConcatAdapterController(ConcatAdapter owner) {
        this.mConcatAdapter = owner;
    }

    boolean add(RecyclerView.Adapter adapter) {
        NestedAdapterWrapper wrapper = new NestedAdapterWrapper(adapter, mConcatAdapter, mViewTypeStorage);
        int offset = countItemsBefore(null);
        mWrappers.add(wrapper);
        for (Object reference : mAttachedRecyclerViews) {
            RecyclerView recyclerView = (RecyclerView) ((WeakReference) reference).get();
            if (recyclerView != null) adapter.onAttachedToRecyclerView(recyclerView);
        }
        if (wrapper.mCachedItemCount > 0) mConcatAdapter.notifyItemRangeInserted(offset, wrapper.mCachedItemCount);
        return true;
    }

    /** Index in mWrappers of the wrapper holding the adapter, or -1. */
    public int indexOfWrapper(RecyclerView.Adapter adapter) {
        for (int i = 0; i < mWrappers.size(); i++) {
            if (((NestedAdapterWrapper) mWrappers.get(i)).adapter == adapter) return i;
        }
        return -1;
    }

    /** Sum of the item counts of the wrappers before this one (of all wrappers for null). */
    public int countItemsBefore(NestedAdapterWrapper wrapper) {
        int offset = 0;
        for (Object item : mWrappers) {
            if (item == wrapper) break;
            offset += ((NestedAdapterWrapper) item).mCachedItemCount;
        }
        return offset;
    }

    NestedAdapterWrapper wrapperAt(int position) {
        for (Object item : mWrappers) {
            NestedAdapterWrapper wrapper = (NestedAdapterWrapper) item;
            if (position < wrapper.mCachedItemCount) return wrapper;
            position -= wrapper.mCachedItemCount;
        }
        throw new IndexOutOfBoundsException("No adapter holds position " + position);
    }

    /** Runs after a removal; counts are summed on demand, so no derived state is kept. */
    public void calculateAndUpdateStateRestorationPolicy() {
    }
}
