// Stand-in for the AndroidX LiveData observer (library code not available here).
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
