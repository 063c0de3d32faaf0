// Stand-in for the Rx-like flattening stream (library code not available here).
package flattening;

import java.util.Iterator;

import mappers.ResultMapper;
import sources.QuerySource;

/** Maps the query result to an Iterable and emits its items; a one-value observer gets the first. */
public final class FlattenedStream extends streams.DataStream {
    public final QuerySource source;
    public final ResultMapper mapper;

    public FlattenedStream(QuerySource source, ResultMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(reactive.MaybeObserver observer) {
        emit(observer, () -> {
            Iterator<?> items = ((Iterable<?>) mapper.apply(source.query())).iterator();
            return items.hasNext() ? items.next() : null;
        });
    }
}
