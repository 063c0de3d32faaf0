// Stand-in for the emoji metadata load callback (library code not available here).
package emoji;

public class MetadataRepoLoaderCallback {
    public void onFailed(Throwable reason) {
    }
}
