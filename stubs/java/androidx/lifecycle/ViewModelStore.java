// Stand-in for the AndroidX ViewModelStore (library code not available here).
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, Object> models = new HashMap<>();

    public Object get(String key) {
        return models.get(key);
    }

    public void put(String key, Object model) {
        // Unlike AndroidX, the replaced model's onCleared is not called.
        models.put(key, model);
    }

    public void clear() {
        for (Object model : models.values()) {
            if (model instanceof ViewModel) ((ViewModel) model).onCleared();
        }
        models.clear();
    }
}
