// Stand-in for the AndroidX lifecycle registry (library code not available here).
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry implements LifecycleOwner {
    /**
     * This registry starts at 1, created, while an AndroidX registry starts initialized instead.
     */
    public int state = 1;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void addStateListener(Runnable listener) {
        listeners.add(listener);
    }

    public void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
        if (state == 0) listeners.clear();
    }
}
