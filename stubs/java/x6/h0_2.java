// Stand-in for a library executor decorator (library code not available here).
package x6;

import java.util.concurrent.ExecutorService;

public class h0_2 extends h7.f_2 {
    public h0_2(ExecutorService s) {
        super(s);
    }
}
