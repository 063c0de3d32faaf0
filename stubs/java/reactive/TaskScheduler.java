// Stand-in for the Rx-like main-thread scheduler (library code not available here).
package reactive;

import android.os.Handler;
import android.os.Looper;

/** Posts tasks to the main looper. */
public class TaskScheduler extends Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Disposable scheduleDirect(Runnable task) {
        handler.post(task);
        return new Disposable() {
            @Override
            public void dispose() {
                handler.removeCallbacks(task);
            }
        };
    }
}
