// Stand-in for AndroidX MutableLiveData (library code not available here).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MutableLiveData<T> {
    private static final Object NOT_SET = new Object();
    private Object value = NOT_SET;
    private int version;
    private final ArrayList<Binding> bindings = new ArrayList<>();

    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        this.value = value;
        this.version = 1;
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        if (owner.getState() == 0) return;
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.addStateListener(binding);
        binding.run();
    }

    /** Sets the value on the main thread and delivers it to the active observers. */
    public void setValue(T value) {
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.run();
        }
    }

    /** Posts the value from any thread; it is set on the main looper. */
    public void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    private final class Binding implements Runnable {
        final LifecycleOwner owner;
        final Observer observer;
        int seenVersion;

        Binding(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        // Runs on a new value and on every owner state change; a newly active owner gets the
        // latest value it has not seen yet.
        @Override
        public void run() {
            int state = owner.getState();
            if (state == 0) {
                bindings.remove(this);
            } else if (state >= 2 && value != NOT_SET && seenVersion != version) {
                seenVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
