// Stand-in for a library executor service type (library code not available here).
package u3;

public interface d_2 extends java.util.concurrent.ExecutorService {
}
