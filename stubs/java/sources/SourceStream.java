// Stand-in for the Rx-like maybe-to-stream conversion (library code not available here).
package sources;

public final class SourceStream extends streams.DataStream {
    public final MappedSource source;

    public SourceStream(MappedSource source) {
        this.source = source;
    }

    @Override
    public void subscribe(reactive.MaybeObserver observer) {
        source.subscribe(observer);
    }
}
