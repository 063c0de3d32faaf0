// Stand-in for the AndroidX ViewModel base (library code not available here).
package androidx.lifecycle;

public abstract class ViewModel {
    /** Called once when the owning store is cleared. */
    protected void onCleared() {
    }
}
