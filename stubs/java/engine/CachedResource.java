// Stand-in for the image loader's decoded resource (library code not available here).
package engine;

public interface CachedResource {
}
