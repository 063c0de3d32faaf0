// Stand-in for one adapter's wrapper inside the AndroidX ConcatAdapter (library code not available
// here).
package androidx.recyclerview.widget;

import androidx.leanback.widget.b1_2;

public class e0_2 {
    public final n0_2 c;
    /** The wrapped adapter's item count as last seen. */
    public int e;
    public final RecyclerView.AdapterDataObserver f;
    public final b1_2 a;

    public e0_2(n0_2 adapter, final e_2 concat, z1_2 types) {
        this.c = adapter;
        this.e = adapter.getItemCount();
        this.a = new b1_2(types, this);
        this.f = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                e = c.getItemCount();
                concat.notifyDataSetChanged();
            }
        };
        adapter.registerAdapterDataObserver(f);
    }
}
