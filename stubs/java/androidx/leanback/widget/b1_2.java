// Stand-in for a merged library class (library code not available here): either the
// ViewModelProvider over a store or one concat-adapter wrapper's view-type lookup.
package androidx.leanback.widget;

import android.util.SparseIntArray;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.NestedAdapterWrapper;
import androidx.recyclerview.widget.ViewTypeStorage;

import extras.ViewModelExtras;

public class b1_2 {
    public final ViewModelProvider provider;
    /** The shared view-type storage. */
    public final Object storage;
    /** The owning wrapper. */
    public final Object wrapper;
    private final SparseIntArray localToGlobal = new SparseIntArray();
    private final SparseIntArray globalToLocal = new SparseIntArray();

    public b1_2(ViewModelStore store, ViewModelProvider.Factory factory, ViewModelExtras extras) {
        this.provider = new ViewModelProvider(store, factory);
        this.storage = null;
        this.wrapper = null;
    }

    public b1_2(ViewTypeStorage storage, NestedAdapterWrapper wrapper) {
        this.provider = null;
        this.storage = storage;
        this.wrapper = wrapper;
    }

    /** Returns the model stored under the key, creating and storing it when absent. */
    public Object o(kotlin.reflect.KClass modelClass, String key) {
        return provider.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), key);
    }

    public int globalType(int localType) {
        int index = localToGlobal.indexOfKey(localType);
        if (index >= 0) return localToGlobal.valueAt(index);
        ViewTypeStorage storage = (ViewTypeStorage) this.storage;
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
