/*
 * Loads the most recent watch-history entries through the shared load helper and publishes them in
 * the history LiveData that the continue-watching fragments observe.
 */
package continuewatching;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import manager.DataManager;
import rx.SchedulerProvider;

import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.get;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.load;

public class ContinueWatchingViewModel extends BaseViewModel {
    /** The watch history, newest first. */
    public final MutableLiveData history = new MutableLiveData();

    public ContinueWatchingViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public final void loadHistory() {
        // Asks for at most 100 entries; a load error is ignored, which leaves the last published
        // list in place.
        load(this, () -> get(dataManager.database.getWatchHistoryList(100)), history::setValue, e -> { });
    }
}
