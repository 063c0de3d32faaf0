// Stand-in for the AndroidX ConcatAdapter's shared view-type storage (library code not available
// here).
package androidx.recyclerview.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;

public class ViewTypeStorage {
    /** Global view type -> owning NestedAdapterWrapper wrapper. */
    public final SparseArray mGlobalTypeToWrapper = new SparseArray();
    public int nextType;

    /** One wrapper's view types, mapped between its adapter and the concat adapter. */
    public static class ViewTypeLookup {
        public final ViewTypeStorage storage;
        public final NestedAdapterWrapper wrapper;
        private final SparseIntArray localToGlobal = new SparseIntArray();
        private final SparseIntArray globalToLocal = new SparseIntArray();

        public ViewTypeLookup(ViewTypeStorage storage, NestedAdapterWrapper wrapper) {
            this.storage = storage;
            this.wrapper = wrapper;
        }

        public int globalType(int localType) {
            int index = localToGlobal.indexOfKey(localType);
            if (index >= 0) return localToGlobal.valueAt(index);
            int global = storage.nextType++;
            storage.mGlobalTypeToWrapper.put(global, wrapper);
            localToGlobal.put(localType, global);
            globalToLocal.put(global, localType);
            return global;
        }

        public int localType(int globalType) {
            return globalToLocal.get(globalType);
        }
    }
}
