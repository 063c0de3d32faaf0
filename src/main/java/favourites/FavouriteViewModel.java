/*
 * Loads the favourites for the favourites screen into one LiveData list.
 */
package favourites;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;
import manager.DataManager;
import rx.SchedulerProvider;

import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.get;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.load;

public class FavouriteViewModel extends BaseViewModel {
    /** The favourite movies, then the favourite series. */
    public final MutableLiveData favourites = new MutableLiveData();

    public FavouriteViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadFavourites() {
        load(this, () -> {
            // The rows are copied into a new list, so addAll never alters the list returned by
            // get.
            List all = new ArrayList((List) get(dataManager.database.getLiveStreams()));
            // The listChannels rows follow the getLiveStreams rows in one combined list, which
            // setValue then publishes to the observers. The error handler is empty, so a failed
            // load publishes nothing.
            all.addAll((List) get(dataManager.database.listChannels()));
            return all;
        }, favourites::setValue, e -> { });
    }
}
