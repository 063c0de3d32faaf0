// Stand-in for the AndroidX lifecycle owner (library code not available here).
package androidx.lifecycle;

public interface LifecycleOwner {
    /** 0 destroyed, 1 created, 2 started, 3 resumed; LiveData delivers from 2 on. */
    int getState();

    /** The listener runs after every state change. */
    void addStateListener(Runnable listener);
}
