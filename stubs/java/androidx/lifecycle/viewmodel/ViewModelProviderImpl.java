// Stand-in for the AndroidX ViewModel provider over a store (library code not available here).
package androidx.lifecycle.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.ViewModelExtras;

public class ViewModelProviderImpl {
    public final ViewModelProvider provider;

    public ViewModelProviderImpl(ViewModelStore store, ViewModelProvider.Factory factory, ViewModelExtras extras) {
        this.provider = new ViewModelProvider(store, factory);
    }

    /** Returns the model stored under the key, creating and storing it when absent. */
    public Object getViewModel(kotlin.reflect.KClass modelClass, String key) {
        return provider.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), key);
    }
}
