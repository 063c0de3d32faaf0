// Stand-in for the library executor wrapper (library code not available here).
package h7;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

// A ForkJoinPool only so callers may compare it with the common pool; work and shutdown go to s.
public class f_2 extends ForkJoinPool {
    public final ExecutorService s;

    public f_2(ExecutorService s) {
        super(1);
        this.s = s;
    }

    @Override
    public void shutdown() {
        s.shutdown();
        super.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        super.shutdownNow();
        return s.shutdownNow();
    }
}
