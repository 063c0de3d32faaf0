package rx;

import reactive.TaskScheduler;

/** Injected into view models; ui() is the one main-thread scheduler. */
public class SchedulerProvider {
    private static final TaskScheduler UI = new TaskScheduler();

    public static TaskScheduler ui() {
        return UI;
    }
}
