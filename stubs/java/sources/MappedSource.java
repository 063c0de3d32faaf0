// Stand-in for the Rx-like map operator over a query (library code not available here).
package sources;

import mappers.ResultMapper;

public final class MappedSource extends reactive.Maybe {
    public final QuerySource source;
    public final ResultMapper mapper;

    public MappedSource(QuerySource source, ResultMapper mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(reactive.MaybeObserver observer) {
        emit(observer, () -> mapper.apply(source.query()));
    }
}
