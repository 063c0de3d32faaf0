// Stand-in for the AndroidX ConcatAdapter's shared view-type storage (library code not available
// here).
package androidx.recyclerview.widget;

import android.util.SparseArray;

public class z1_2 {
    /** Global view type -> owning e0_2 wrapper. */
    public final SparseArray u = new SparseArray();
    public int nextType;
}
