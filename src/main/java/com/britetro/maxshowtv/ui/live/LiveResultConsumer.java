/*
 * One callback class whose action is chosen by caseId; it serves as both the success and the error
 * consumer for the view model's database queries. List results are written to liveStreams or
 * categoryStreams. Boolean results choose between a network reload on a worker thread and the next
 * database step. Error cases only clear the loading flag.
 */
package com.britetro.maxshowtv.ui.live;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.LiveCategory;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.LiveStreamHistory;

import java.util.ArrayList;
import java.util.List;

public final class LiveResultConsumer implements functions.ResultConsumer {
    public final LiveViewModel model;
    /**
     * Pairs in use: 9/10 from LiveActivity.onCreate, 5/6 from loadCategories, 7/8 from
     * loadCachedStreams, and 1/2 from loadStreamsByCategory; the first of each pair is the success
     * consumer.
     */
    public final int caseId;

    public LiveResultConsumer(LiveViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.model = viewModel;
    }

    @Override
        public final void accept(Object object) {
            switch (caseId) {
                case 0 -> {
                    // Each history entry is converted with toLiveStream in order, so the published
                    // list keeps the history order.
                    List<LiveStreamHistory> result = (List<LiveStreamHistory>) object;
                    if (result != null) {
                        List<LiveStream> streams = new ArrayList<>();
                        for (LiveStreamHistory stream : result) {
                            streams.add(stream.toLiveStream());
                        }

                        // setValue must run on the main thread, so this case relies on delivery
                        // through the UI scheduler.
                        model.liveStreams.setValue(streams);
                    }
                }
                case 1 -> {
                    List<LiveStream> result = (List<LiveStream>) object;
                    if (result != null) {
                        model.liveStreams.setValue(result);
                    }
                    // Loading is cleared even when the result is null, which ends the spinner
                    // started before the query.
                    model.setIsLoading(false);
                }
                case 2 -> {
                    Throwable throwable = (Throwable) object;
                    model.setIsLoading(false);
                }
                case 3 -> {
                    List<LiveStream> result = (List<LiveStream>) object;
                    if (result != null) {
                        model.liveStreams.setValue(result);
                    }
                }
                case 4 -> {
                    List<LiveStream> result = (List<LiveStream>) object;
                    if (result != null) {
                        model.liveStreams.setValue(result);
                    }
                }
                case 5 -> {
                    Boolean result = (Boolean) object;
                    // true starts a package download in mode 1, whose reply goes through
                    // onLiveCategoriesDataReceived; false reads the cached streams directly.
                    if (result) {
                        model.setIsLoading(true);
                        new Thread(new LiveDataLoadTask(model, 1)).start();
                    } else {
                        model.loadCachedStreams();
                    }
                }
                case 6 -> {
                    Throwable throwable = (Throwable) object;
                    model.setIsLoading(false);
                }
                case 7 -> {
                    List<LiveCategory> result = (List<LiveCategory>) object;
                    if (result != null && !result.isEmpty()) {
                        model.categoryStreams.setValue(result);
                        // The navigator is cast to LiveActivity to find the current fragment, so
                        // it must be a LiveActivity when this case runs.
                        LiveFragment liveFragment = (LiveFragment) ((LiveActivity) model.navigator.get()).getSupportFragmentManager()
                                .findFragmentById(R.id.fragment_container);

                        if (liveFragment != null) {
                            // Selection starts at index 0 when favorites exist and at 2 when they
                            // are empty. For example, empty favorites with 5 categories selects
                            // item 2, while with only 2 categories the bounds check skips the
                            // selection.
                            int index = (liveFragment.viewModel.dataManager.database.isFavoritesEmpty()) ? 2 : 0;
                            if (index < liveFragment.categoryAdapter.getCount()) {
                                liveFragment.categoryPosition = index;
                                liveFragment.selectCategory(liveFragment.categoryAdapter.getItem(index).getId());
                            }
                        }
                    }
                    // Loading is cleared whether or not categories arrived, so an empty result
                    // still ends the loading state.
                    model.setIsLoading(false);
                }
                case 8 -> {
                    Throwable throwable = (Throwable) object;
                    model.setIsLoading(false);
                }
                case 9 -> {
                    Boolean result = (Boolean) object;
                    if (result) {
                        model.setIsLoading(true);
                        // true restarts the channel download in mode 0; false continues with
                        // loadCategories.
                        new Thread(new LiveDataLoadTask(model, 0)).start();
                    } else {
                        model.loadCategories();
                    }
                }
                // Covers case 10 and any other id: the object is treated as a Throwable and only
                // loading is cleared.
                default -> {
                    Throwable throwable = (Throwable) object;
                    model.setIsLoading(false);
                }
            }
        }

}
