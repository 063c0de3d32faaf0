// Stand-in for the DI library's factory interface (library code not available here).
package inject;

public interface ValueFactory extends providers.ValueProvider {
}
