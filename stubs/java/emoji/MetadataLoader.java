// Stand-in for the emoji metadata loader (library code not available here).
package emoji;

public interface MetadataLoader {
    void initialize(emoji.MetadataRepoLoaderCallback callback);
}
