// Stand-in for the AndroidX ConcatAdapter (library code not available here): shows its adapters
// one after another.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ConcatAdapter extends RecyclerView.Adapter {
    public final ConcatAdapterController mController;

    public ConcatAdapter(RecyclerView.Adapter[] adapters) {
        mController = new ConcatAdapterController(this);
        for (RecyclerView.Adapter adapter : adapters) {
            addAdapter(adapter);
        }
    }

    /** Appends the adapter at the end. */
    public boolean addAdapter(RecyclerView.Adapter adapter) {
        // This always returns true, and an adapter already present gets a second wrapper, while
        // the AndroidX controller returns false for an adapter already added.
        return mController.add(adapter);
    }

    @Override
    public int getItemCount() {
        return mController.countItemsBefore(null);
    }

    @Override
    public int getItemViewType(int position) {
        NestedAdapterWrapper wrapper = mController.wrapperAt(position);
        int local = position - mController.countItemsBefore(wrapper);
        return wrapper.mViewTypeLookup.globalType(wrapper.adapter.getItemViewType(local));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NestedAdapterWrapper wrapper = (NestedAdapterWrapper) mController.mViewTypeStorage.mGlobalTypeToWrapper.get(viewType);
        return wrapper.adapter.onCreateViewHolder(parent, wrapper.mViewTypeLookup.localType(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NestedAdapterWrapper wrapper = mController.wrapperAt(position);
        int local = position - mController.countItemsBefore(wrapper);
        holder.position = local;
        wrapper.adapter.onBindViewHolder(holder, local);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mController.mAttachedRecyclerViews.add(new WeakReference<>(recyclerView));
        for (Object wrapper : mController.mWrappers) {
            ((NestedAdapterWrapper) wrapper).adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (int i = mController.mAttachedRecyclerViews.size() - 1; i >= 0; i--) {
            if (((WeakReference) mController.mAttachedRecyclerViews.get(i)).get() == recyclerView) mController.mAttachedRecyclerViews.remove(i);
        }
        for (Object wrapper : mController.mWrappers) {
            ((NestedAdapterWrapper) wrapper).adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
