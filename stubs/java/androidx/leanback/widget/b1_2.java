// Stand-in for a merged library class (library code not available here): either the
// ViewModelProvider over a store or one concat-adapter wrapper's view-type lookup.
package androidx.leanback.widget;

import android.util.SparseIntArray;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.z1_2;

import extras.ViewModelExtras;

public class b1_2 {
    public final ViewModelProvider provider;
    /** The shared z1_2 view-type storage. */
    public final Object e;
    /** The owning e0_2 wrapper. */
    public final Object d;
    private final SparseIntArray localToGlobal = new SparseIntArray();
    private final SparseIntArray globalToLocal = new SparseIntArray();

    public b1_2(ViewModelStore store, ViewModelProvider.Factory factory, ViewModelExtras extras) {
        this.provider = new ViewModelProvider(store, factory);
        this.e = null;
        this.d = null;
    }

    public b1_2(z1_2 storage, e0_2 wrapper) {
        this.provider = null;
        this.e = storage;
        this.d = wrapper;
    }

    /** Returns the model stored under the key, creating and storing it when absent. */
    public Object o(kotlin.reflect.KClass modelClass, String key) {
        return provider.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), key);
    }

    public int globalType(int localType) {
        int index = localToGlobal.indexOfKey(localType);
        if (index >= 0) return localToGlobal.valueAt(index);
        z1_2 storage = (z1_2) e;
        int global = storage.nextType++;
        storage.u.put(global, d);
        localToGlobal.put(localType, global);
        globalToLocal.put(global, localType);
        return global;
    }

    public int localType(int globalType) {
        return globalToLocal.get(globalType);
    }
}
