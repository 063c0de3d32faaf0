package continuewatching;

/** Kind 0: after a history entry is deleted, reloads the list. */
public final class ContinueWatchingCallback implements Runnable {
    public final ContinueWatchingViewModel viewModel;
    public final int kind;

    public ContinueWatchingCallback(ContinueWatchingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.loadHistory();
    }
}
