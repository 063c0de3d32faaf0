package com.britetro.maxshowtv.ui.home;

/**
 * Runs one loading step chosen by taskId. 0 loads trends, 1 loads latest series, 2 loads latest
 * movies, and any other value forces a full refresh.
 */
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
                HomeViewModel homeViewModel = this.viewModel;
                Object obj = homeViewModel.dataManager.getSectionData("trends");
                // The section data is converted to a string without a null check, so missing data
                // throws here.
                homeViewModel.loadTrendsData(obj.toString());
                return;
            case 1:
                HomeViewModel homeViewModel2 = this.viewModel;
                Object obj2 = homeViewModel2.dataManager.getSectionData("series_latest");
                homeViewModel2.loadLatestSeriesData(obj2.toString());
                return;
            case 2:
                HomeViewModel homeViewModel3 = this.viewModel;
                Object obj3 = homeViewModel3.dataManager.getSectionData("movies_latest");
                homeViewModel3.loadLatestMoviesData(obj3.toString());
                return;
            default:
                HomeViewModel homeViewModel4 = this.viewModel;
                // Caches are cleared and marked for update before refreshContent runs. Latest
                // series and trends then reload on new threads, while latest movies is not
                // restarted here.
                homeViewModel4.dataManager.resetSectionCache();
                homeViewModel4.dataManager.resetContentCache();
                homeViewModel4.dataManager.markForUpdate("all", "forced_refresh");
                homeViewModel4.dataManager.markForUpdate("all", "home_screen");
                homeViewModel4.refreshContent();
                // These threads run independently, so their finishing order is not fixed.
                // observeContinueWatching runs without waiting for them.
                new Thread(new HomeLoadTask(this.viewModel, 1)).start();
                new Thread(new HomeLoadTask(this.viewModel, 0)).start();
                this.viewModel.observeContinueWatching();
                return;
        }
    }
}
