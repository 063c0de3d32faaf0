// Stand-in for one adapter's wrapper inside the AndroidX ConcatAdapter (library code not available
// here).
package androidx.recyclerview.widget;


public class NestedAdapterWrapper {
    public final RecyclerView.Adapter adapter;
    /** The wrapped adapter's item count as last seen. */
    public int mCachedItemCount;
    public final RecyclerView.AdapterDataObserver mAdapterObserver;
    public final ViewTypeStorage.ViewTypeLookup mViewTypeLookup;

    public NestedAdapterWrapper(RecyclerView.Adapter adapter, final ConcatAdapter concat, ViewTypeStorage types) {
        this.adapter = adapter;
        this.mCachedItemCount = adapter.getItemCount();
        this.mViewTypeLookup = new ViewTypeStorage.ViewTypeLookup(types, this);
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
