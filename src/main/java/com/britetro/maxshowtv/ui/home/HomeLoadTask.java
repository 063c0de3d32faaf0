/*
 * Runs one home-screen loading job, chosen by taskId, on whatever thread calls run; the callers
 * shown here always start it on a new Thread. Ids 0 to 2 each fetch one section from the data
 * manager and pass its string form to the matching loader. Any other id performs a full refresh.
 */
package com.britetro.maxshowtv.ui.home;

public final class HomeLoadTask implements Runnable {
    public final int taskId;
    public final HomeViewModel viewModel;

    public HomeLoadTask(HomeViewModel viewModel, int taskId) {
        this.taskId = taskId;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Object trends = viewModel.dataManager.getSectionData("trends");
                viewModel.loadTrendsData(trends.toString());
                return;
            case 1:
                Object latestSeries = viewModel.dataManager.getSectionData("series_latest");
                viewModel.loadLatestSeriesData(latestSeries.toString());
                return;
            case 2:
                Object latestMovies = viewModel.dataManager.getSectionData("movies_latest");
                viewModel.loadLatestMoviesData(latestMovies.toString());
                return;
            default:
                viewModel.dataManager.resetSectionCache();
                viewModel.dataManager.resetContentCache();
                // These refresh steps run in order on this thread. The trends and latest-series
                // jobs started below then run concurrently, so they may finish in either order.
                viewModel.dataManager.markForUpdate("all", "forced_refresh");
                viewModel.dataManager.markForUpdate("all", "home_screen");
                viewModel.refreshContent();
                new Thread(new HomeLoadTask(this.viewModel, 1)).start();
                new Thread(new HomeLoadTask(this.viewModel, 0)).start();
                this.viewModel.observeContinueWatching();
                return;
        }
    }
}
