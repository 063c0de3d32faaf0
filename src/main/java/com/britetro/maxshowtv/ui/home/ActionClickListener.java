/*
 * Routes clicks from several dialogs and screens through one listener. Its actionId picks the
 * handler and fixes how the three untyped slots owner, firstArg and secondArg are cast. Ids 1 to 3
 * lock a live, movie or series category, and 5 deletes a watch-history entry in the background.
 * Ids 6 and 7 apply filter checkboxes, 4 opens a day picker for the program guide, 0 starts an app
 * update, and every other id opens a season picker. If the arguments do not match the id, the
 * click fails with ClassCastException.
 */
package com.britetro.maxshowtv.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.AppUpdateConfig;
import com.britetro.maxshowtv.data.model.LiveCategory;
import com.britetro.maxshowtv.data.model.MovieCategory;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.britetro.maxshowtv.data.model.WatchHistory;
import com.britetro.maxshowtv.data.model.series.SeriesInfoResponse;
import com.britetro.maxshowtv.ui.live.LiveFragment;
import com.britetro.maxshowtv.ui.movies.BaseMoviesFragment;
import com.britetro.maxshowtv.ui.series.BaseSeriesFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import adapters.CategoryAdapter;
import base.BaseViewModel;
import continuewatching.ContinueWatchingCallback;
import continuewatching.ContinueWatchingFragmentBase;
import continuewatching.ContinueWatchingViewModel;
import manager.DataManager;
import favourites.FavouriteFragmentBase;
import rx.SchedulerProvider;
import seriesdetails.SeriesDetailsFragment;

/**
 * Click listener shared by several screens; the action id selects what a click does.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 to 7 falls through to the season
     * picker.
     */
    public final int actionId;
    /**
     * The object the handler acts on; its required type depends on actionId, and for id 4 it is a
     * list rather than a screen.
     */
    public final Object owner;
    /**
     * Extra values whose types also depend on actionId, for example the dialog and the category
     * for ids 1 to 3.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ActionClickListener(Object owner, Object firstArg, Object secondArg, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        Dialog alertDialog;
        switch (this.actionId) {
            case 0: {
                // Update button: hands the dialog and config to HomeActivity.installUpdate, which
                // dismisses the dialog and then downloads or first asks for install permission.
                HomeActivity homeActivity = (HomeActivity) this.owner;
                AlertDialog alertDialogInstall = (AlertDialog) this.firstArg;
                AppUpdateConfig updateConfig = (AppUpdateConfig) this.secondArg;
                HomeActivity.installUpdate(homeActivity, alertDialogInstall, updateConfig);
                break;
            }
            case 1: {
                // Lock confirmation for a live category: the dialog is dismissed first, then the
                // lock is stored and shown.
                LiveFragment liveFragment = (LiveFragment) this.owner;
                alertDialog = (AlertDialog) this.firstArg;
                LiveCategory liveCategory = (LiveCategory) this.secondArg;
                alertDialog.dismiss();
                BaseViewModel viewModel = liveFragment.viewModel;
                String catId = liveCategory.getId();
                // Ids "-1" and "-2" are never written through updateItemState, yet they still get
                // the locked flag in the adapter below.
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    viewModel.updateItemState(catId, "item_group_live_category", "item_type_lock", "item_action_true");
                }
                CategoryAdapter adapter = liveFragment.categoryAdapter;
                // The category is only marked locked and the list redrawn when the adapter holds
                // at least one item; with null or empty items the stored state may change but
                // nothing is redrawn.
                if (adapter.items != null) {
                    if (!adapter.items.isEmpty()) {
                        liveCategory.setLocked(Boolean.TRUE);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            case 2: {
                // Same flow as the live case, for a movie category, using getCatId and the movie
                // category group.
                BaseMoviesFragment baseMoviesFragment = (BaseMoviesFragment) this.owner;
                alertDialog = (AlertDialog) this.firstArg;
                MovieCategory movieCategory = (MovieCategory) this.secondArg;
                alertDialog.dismiss();
                BaseViewModel moviesViewModel = baseMoviesFragment.viewModel;
                String catId = movieCategory.getCatId();
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    moviesViewModel.updateItemState(catId, "item_group_movie_category", "item_type_lock", "item_action_true");
                }
                CategoryAdapter adapter = baseMoviesFragment.categoryAdapter;
                if (adapter.items != null) {
                    if (!adapter.items.isEmpty()) {
                        movieCategory.setLocked(Boolean.TRUE);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            case 3: {
                // Same flow for a series category; the nested checks give the same result as the
                // combined test in the two cases above.
                BaseSeriesFragment fragment = (BaseSeriesFragment) this.owner;
                alertDialog = (AlertDialog) this.firstArg;
                SeriesCategory category = (SeriesCategory) this.secondArg;
                alertDialog.dismiss();
                BaseViewModel vm = fragment.viewModel;
                String catId = category.getCatId();
                if (!"-1".equals(catId)) {
                    if (!"-2".equals(catId)) {
                        vm.updateItemState(catId, "item_group_series_category", "item_type_lock", "item_action_true");
                    }
                }
                CategoryAdapter adapter = fragment.categoryAdapter;
                if (adapter.items != null) {
                    if (!adapter.items.isEmpty()) {
                        category.setLocked(Boolean.TRUE);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            case 4: {
                // Here owner is the list of guide days and the fragment arrives in firstArg.
                List list = (List) this.owner;
                programguide.ProgramGuideFragment guideFragment = (programguide.ProgramGuideFragment) this.firstArg;
                View forView = (View) this.secondArg;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(view.getContext());
                builder.P.mTitle = builder.P.mContext.getText(R.string.programguide_day_time_selector_title);
                // Labels are collected in list order, so the index the dialog reports is the
                // position of the chosen day in that same list; 10 is only the fallback capacity
                // when the size is unknown.
                ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    labels.add(((programguide.GuideDay) it.next()).label);
                }
                builder.P.mItems = (CharSequence[]) labels.toArray(new String[0]);
                // The dialog opens in single-choice mode with the fragment's current
                // selectedDayIndex pre-checked, and the item listener receives the fragment, the
                // view and the day list.
                int checkedIndex = guideFragment.selectedDayIndex;
                programguide.DayPickerClickListener itemClickListener = new programguide.DayPickerClickListener(guideFragment, forView, list);
                androidx.appcompat.app.AlertController.AlertParams params = builder.P;
                params.mOnClickListener = itemClickListener;
                params.mCheckedItem = checkedIndex;
                params.mIsSingleChoice = true;
                builder.create().show();
                break;
            }
            case 5: {
                // Delete confirmation for one history entry: after the dialog closes, the delete
                // runs on the background scheduler and its completion is delivered on the UI
                // scheduler.
                ContinueWatchingFragmentBase historyFragment = (ContinueWatchingFragmentBase) this.owner;
                alertDialog = (AlertDialog) this.firstArg;
                WatchHistory watchHistory = (WatchHistory) this.secondArg;
                alertDialog.dismiss();
                ContinueWatchingViewModel vm = historyFragment.viewModel;
                disposables.DisposableGroup disposables = vm.compositeDisposable;
                DataManager dataManager = vm.dataManager;
                // The entry is matched by content id and content type together.
                completion.Completion completable = dataManager.database.deleteWatchHistory(watchHistory.getContentId(), watchHistory.getContentType());
                reactive.Scheduler ioScheduler = schedulers.BackgroundScheduler.INSTANCE;
                reactive.ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
                reactive.TaskScheduler uiScheduler = SchedulerProvider.ui();
                // The completion callback is built with the view model and 0, and errors go to
                // ErrorCallback 3; both sit in one observer that is later added to the view
                // model's disposables.
                ContinueWatchingCallback onComplete = new ContinueWatchingCallback(vm, 0);
                callbacks.ErrorCallback onError = new callbacks.ErrorCallback(3);
                observers.CallbackObserver observer = new observers.CallbackObserver(onError, 0, onComplete);
                try {
                    // Subscription is wired by hand: the UI-side observer first receives the
                    // subscribe-on task, then the task is scheduled on the background scheduler
                    // and its handle is stored in the task's slot, so disposing the chain can
                    // cancel the scheduled work.
                    reactive.MaybeObserver observeOnObserver = new operators.ScheduledObserver(observer, uiScheduler);
                    try {
                        reactive.SubscribeOnObserver subscribeOnObserver = new reactive.SubscribeOnObserver(observeOnObserver, completable);
                        observeOnObserver.onSubscribe(subscribeOnObserver);
                        reactive.Disposable task = ioScheduler.scheduleDirect(subscribeOnObserver);
                        reactive.DisposableSlot taskSlot = (reactive.DisposableSlot) subscribeOnObserver.task;
                        reactive.DisposableHelper.replace(taskSlot, task);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // A non-fatal failure while wiring is reported to RxJavaPlugins and
                        // rethrown as a NullPointerException carrying the real cause;
                        // NullPointerExceptions themselves pass through unchanged.
                        reactive.Exceptions.throwIfFatal(e);
                        reactive.RxJavaPlugins.onError(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // The outer block applies the same rule to failures while building the
                    // scheduled observer.
                    reactive.Exceptions.throwIfFatal(e);
                    reactive.RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // Adding the observer to the view model's group means clearing that group disposes
                // the pending delete.
                disposables.add(observer);
                break;
            }
            case 6: {
                // Continue-watching filter: both checkbox states are copied to the fragment before
                // applyFilter, so the filter sees the new pair, and only then does the dialog
                // close.
                ContinueWatchingFragmentBase historyFragment = (ContinueWatchingFragmentBase) this.owner;
                CompoundButton movieListBtn = (CheckBox) this.firstArg;
                CompoundButton seriesListBtn = (CheckBox) this.secondArg;
                historyFragment.showMovies = movieListBtn.isChecked();
                historyFragment.showSeries = seriesListBtn.isChecked();
                historyFragment.applyFilter();
                historyFragment.filterDialog.dismiss();
                break;
            }
            case 7: {
                // Same filter flow for the favourites screen.
                FavouriteFragmentBase favouriteFragment = (FavouriteFragmentBase) this.owner;
                CompoundButton movieListBtn = (CheckBox) this.firstArg;
                CompoundButton seriesListBtn = (CheckBox) this.secondArg;
                favouriteFragment.showMovies = movieListBtn.isChecked();
                favouriteFragment.showSeries = seriesListBtn.isChecked();
                favouriteFragment.applyFilter();
                favouriteFragment.filterDialog.dismiss();
                break;
            }
            default: {
                // Season picker: the options are shown with the fragment's selectedSeason checked,
                // and the choice goes to a listener built from the fragment, the details response,
                // the options and 5.
                SeriesDetailsFragment detailsFragment = (SeriesDetailsFragment) this.owner;
                String[] seasonOptions = (String[]) this.firstArg;
                SeriesInfoResponse detailsResponse = (SeriesInfoResponse) this.secondArg;
                utils.Dialogs.showSingleChoice(detailsFragment.requireContext(), detailsFragment.getString(R.string.season),
                        seasonOptions, detailsFragment.selectedSeason,
                        new androidx.media3.exoplayer.source.k_2(detailsFragment, detailsResponse, seasonOptions, 5));
                break;
            }
        }
    }
}
