// Stand-in for the AndroidX ViewModelProvider (library code not available here).
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        Object create(Class modelClass);
    }

    public final ViewModelStore store;
    public final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * AndroidX puts the static of() factories on ViewModelProviders rather than on
     * ViewModelProvider.
     */
    public static ViewModelProvider of(activities.BaseActivity activity, Factory factory) {
        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }

    public static ViewModelProvider of(fragment.BaseFragment fragment, Factory factory) {
        return new ViewModelProvider(fragment.viewModelStore, factory);
    }

    public Object get(Class modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
    }

    /**
     * AndroidX takes the key first, as get(key, modelClass); this stub takes the class first.
     */
    public Object get(Class modelClass, String key) {
        Object model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(key, model);
        }
        return model;
    }
}
