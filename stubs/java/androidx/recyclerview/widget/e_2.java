// Stand-in for the AndroidX ConcatAdapter (library code not available here): shows its adapters
// one after another.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class e_2 extends n0_2 {
    public final g_2 s;

    public e_2(n0_2[] adapters) {
        s = new g_2(this);
        for (n0_2 adapter : adapters) {
            b(adapter);
        }
    }

    /** Appends the adapter at the end. */
    public boolean b(n0_2 adapter) {
        return s.add(adapter);
    }

    @Override
    public int getItemCount() {
        return s.c(null);
    }

    @Override
    public int getItemViewType(int position) {
        e0_2 wrapper = s.wrapperAt(position);
        int local = position - s.c(wrapper);
        return wrapper.a.globalType(wrapper.c.getItemViewType(local));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e0_2 wrapper = (e0_2) s.types.u.get(viewType);
        return wrapper.c.onCreateViewHolder(parent, wrapper.a.localType(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        e0_2 wrapper = s.wrapperAt(position);
        int local = position - s.c(wrapper);
        holder.position = local;
        wrapper.c.onBindViewHolder(holder, local);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        s.d.add(new WeakReference<>(recyclerView));
        for (Object wrapper : s.e) {
            ((e0_2) wrapper).c.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (int i = s.d.size() - 1; i >= 0; i--) {
            if (((WeakReference) s.d.get(i)).get() == recyclerView) s.d.remove(i);
        }
        for (Object wrapper : s.e) {
            ((e0_2) wrapper).c.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
