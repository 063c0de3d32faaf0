// Stand-in for a pooled buffer (library code not available here).
package pools;

public class PooledBuffer {
}
