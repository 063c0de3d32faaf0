// Stand-in for the AndroidX ConcatAdapter's shared view-type storage (library code not available
// here).
package androidx.recyclerview.widget;

import android.util.SparseArray;

public class ViewTypeStorage {
    /** Global view type -> owning NestedAdapterWrapper wrapper. */
    public final SparseArray mGlobalTypeToWrapper = new SparseArray();
    public int nextType;
}
