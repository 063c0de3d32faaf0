// Stand-in for the image loader's resource transcoder (library code not available here).
package transcode;

public interface ResourceConverter {
    engine.CachedResource wrapResource(engine.CachedResource resource, load.LoadOptions options);
}
