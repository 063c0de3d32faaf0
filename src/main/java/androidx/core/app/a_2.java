package androidx.core.app;

import com.britetro.maxshowtv.ui.movies.BaseMoviesFragment;
import com.britetro.maxshowtv.ui.movies.MoviesViewModel;

/**
 * Merged Runnable; kind picks the job. 8: reload the movie categories after a saved reorder.
 * 9: fetch the movie categories from the panel (run on a worker thread).
 * 21: clear the six catalogue tables so the screens fetch them again (run in a transaction).
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                ((BaseMoviesFragment) this.target).viewModel.reloadCategories();
                break;
            case 9:
                ((MoviesViewModel) this.target).fetchCategories();
                break;
            case 21:
                for (int block : new int[] {11, 13, 18, 21, 25, 28}) {
                    persistence.DBUtil.performBlocking(((app.db.migration.RoomLocalStore) this.target).database, false, true, new persistence.QueryBlock(block));
                }
                break;
        }
    }
}
