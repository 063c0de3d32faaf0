// Stand-in for the AndroidX activity-result callback (library code not available here).
package results;

public interface ResultCallback {
    void onResult(Object result);
}
