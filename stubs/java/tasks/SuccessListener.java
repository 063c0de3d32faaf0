// Stand-in for a task completion listener (library code not available here).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
