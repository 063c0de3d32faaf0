// Stand-in for a task completion listener (library code not available here).
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
