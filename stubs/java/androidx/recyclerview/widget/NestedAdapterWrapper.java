// Stand-in for one adapter's wrapper inside the AndroidX ConcatAdapter (library code not available
// here).
package androidx.recyclerview.widget;

import androidx.leanback.widget.b1_2;

public class NestedAdapterWrapper {
    public final RecyclerView.Adapter adapter;
    /** The wrapped adapter's item count as last seen. */
    public int mCachedItemCount;
    public final RecyclerView.AdapterDataObserver mAdapterObserver;
    public final b1_2 mViewTypeLookup;

    public NestedAdapterWrapper(RecyclerView.Adapter adapter, final ConcatAdapter concat, ViewTypeStorage types) {
        this.adapter = adapter;
        this.mCachedItemCount = adapter.getItemCount();
        this.mViewTypeLookup = new b1_2(types, this);
        this.mAdapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mCachedItemCount = NestedAdapterWrapper.this.adapter.getItemCount();
                concat.notifyDataSetChanged();
            }
        };
        adapter.registerAdapterDataObserver(mAdapterObserver);
    }
}
