package continuewatching;

/** Kind 0: after a history entry is deleted, reloads the list. */
public final class ContinueWatchingCallback implements Runnable {
    public final ContinueWatchingViewModel viewModel;

    public ContinueWatchingCallback(ContinueWatchingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loadHistory();
    }
}
