// Stand-in for the Rx-like database query source (library code not available here).
package sources;

import persistence.BaseDatabase;
import persistence.ConnectionBlock;

public final class QuerySource extends reactive.Maybe {
    public final BaseDatabase db;
    public final ConnectionBlock block;

    public QuerySource(BaseDatabase db, ConnectionBlock block) {
        this.db = db;
        this.block = block;
    }

    public Object query() {
        return persistence.DBUtil.performBlocking(db, true, false, block);
    }

    @Override
    public void subscribe(reactive.MaybeObserver observer) {
        emit(observer, this::query);
    }
}
