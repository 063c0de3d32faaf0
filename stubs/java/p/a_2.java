// Stand-in for the architecture task executor holder (library code not available here).
package p;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final Delegate a = new Delegate();

    public static a_2 d0() {
        return INSTANCE;
    }

    public static class Delegate {
        public final Executor b = Executors.newFixedThreadPool(2, r -> {
            Thread thread = new Thread(r, "arch_disk_io");
            thread.setDaemon(true);
            return thread;
        });
    }
}
