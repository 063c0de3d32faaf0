// Stand-in for the DI library's provider interface (library code not available here).
package providers;

public interface ValueProvider {
    Object get();
}
