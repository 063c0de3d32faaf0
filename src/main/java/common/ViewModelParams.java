package common;

import manager.DataManager;
import rx.SchedulerProvider;

/**
 * What a view model built around a PrefsStore needs besides it.
 */
public class ViewModelParams {
    public final DataManager dataManager;
    public final SchedulerProvider schedulerProvider;

    public ViewModelParams(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }
}
