/*
 * Creates the screens' view models by matching the requested class exactly and passing in the
 * shared data manager and scheduler provider. Most models take both directly; the VPN settings and
 * intro models instead take the preferences store plus a ViewModelParams that bundles the other
 * two. Any unlisted class throws.
 */
package factory;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.ui.home.HomeViewModel;
import com.britetro.maxshowtv.ui.intro.IntroViewModel;
import com.britetro.maxshowtv.ui.live.LiveViewModel;
import com.britetro.maxshowtv.ui.movies.MoviesViewModel;
import com.britetro.maxshowtv.ui.series.SeriesViewModel;

import app.vpnsettings.VpnSettingsViewModel;
import common.ViewModelParams;
import continuewatching.ContinueWatchingViewModel;
import favourites.FavouriteViewModel;
import manager.DataManager;
import rx.SchedulerProvider;

/**
 * Builds the screens' view models with the app's data manager and scheduler provider.
 */
public class ViewModelProviderFactory implements ViewModelProvider.Factory {
    public final DataManager dataManager;
    public final SchedulerProvider schedulerProvider;

    /**
     * Every model this factory creates shares these two instances.
     */
    public ViewModelProviderFactory(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object create(Class modelClass) {
        // Classes are compared by identity, so a subclass of a listed view model does not match
        // and falls through to the exception.
        if (modelClass == HomeViewModel.class) {
            return new HomeViewModel(dataManager, schedulerProvider);
        } else if (modelClass == LiveViewModel.class) {
            return new LiveViewModel(dataManager, schedulerProvider);
        } else if (modelClass == MoviesViewModel.class) {
            return new MoviesViewModel(dataManager, schedulerProvider);
        } else if (modelClass == SeriesViewModel.class) {
            return new SeriesViewModel(dataManager, schedulerProvider);
        } else if (modelClass == FavouriteViewModel.class) {
            return new FavouriteViewModel(dataManager, schedulerProvider);
        } else if (modelClass == ContinueWatchingViewModel.class) {
            return new ContinueWatchingViewModel(dataManager, schedulerProvider);
        } else if (modelClass == VpnSettingsViewModel.class) {
            // These constructors take dataManager.preferences first, and each call builds a new
            // ViewModelParams.
            return new VpnSettingsViewModel(dataManager.preferences, new ViewModelParams(dataManager, schedulerProvider));
        } else if (modelClass == IntroViewModel.class) {
            return new IntroViewModel(dataManager.preferences, new ViewModelParams(dataManager, schedulerProvider));
        }
        // Reached for any class not listed above; the message names that class.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
