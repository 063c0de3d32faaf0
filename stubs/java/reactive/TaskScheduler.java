// Stand-in for the Rx-like main-thread scheduler (library code not available here).
package reactive;

import android.os.Handler;
import android.os.Looper;

/** Posts tasks to the main looper. */
public class TaskScheduler extends v9.f_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public x9.a_2 b(Runnable task) {
        handler.post(task);
        return new x9.a_2() {
            @Override
            public void dispose() {
                handler.removeCallbacks(task);
            }
        };
    }
}
