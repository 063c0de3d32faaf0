/*
 * Holds what every screen model shares. The first constructor takes the store from the data
 * manager's preferences; the second takes the store, and the data manager and schedulers from
 * params, separately. Loading state is published through isLoading, per-item settings such as
 * locks go through the data manager's database, and each subscription added to compositeDisposable
 * is disposed when the model is cleared.
 */
package base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.britetro.maxshowtv.data.model.ItemSettings;

import java.lang.ref.WeakReference;

import common.ViewModelParams;
import disposables.DisposableGroup;
import manager.DataManager;
import prefs.PrefsStore;
import rx.SchedulerProvider;

/**
 * Base of the screens' view models: the data manager and its store, the schedulers, the
 * subscriptions disposed with the model, the navigator and the loading flag.
 */
public class BaseViewModel extends ViewModel {
    public final DataManager dataManager;
    public final PrefsStore store;
    public final SchedulerProvider schedulerProvider;
    public final DisposableGroup compositeDisposable = new DisposableGroup();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * Held weakly so a model that outlives its screen does not keep that screen in memory; get()
     * may return null.
     */
    public WeakReference navigator;

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.store = dataManager.preferences;
        this.schedulerProvider = schedulerProvider;
    }

    public BaseViewModel(PrefsStore store, ViewModelParams params) {
        this.dataManager = params.dataManager;
        this.store = store;
        this.schedulerProvider = params.schedulerProvider;
    }

    public void setNavigator(Object navigator) {
        this.navigator = new WeakReference(navigator);
    }

    /** Safe from any thread: the value is posted to the main thread. */
    public void setIsLoading(boolean loading) {
        isLoading.postValue(loading);
    }

    public void setLoading(boolean loading) {
        setIsLoading(loading);
    }

    /**
     * Builds a timestamped ItemSettings row in which action becomes the stored itemValue.
     */
    public void updateItemState(String itemId, String itemGroup, String itemType, String action) {
        dataManager.database.saveItemSettings(new ItemSettings(itemId, itemGroup, itemType, action));
    }

    /**
     * A category counts as locked when the database has a setting for this id and group with item
     * type item_type_lock.
     */
    public boolean isCategoryLocked(String catId, String itemGroup) {
        return dataManager.database.matchesItemSettings(catId, itemGroup, "item_type_lock");
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
