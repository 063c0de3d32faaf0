// Stand-in for the Rx-like stream type and its database factories (library code not available here).
package streams;

import persistence.BaseDatabase;
import persistence.ConnectionBlock;

/** Observers here take one value, so a stream is read like a single: one value per subscription. */
public abstract class DataStream extends reactive.Single {

    /** A maybe that runs block as a read when subscribed; a null result completes it empty. */
    public static sources.QuerySource fromQuery(BaseDatabase db, ConnectionBlock block) {
        return new sources.QuerySource(db, block);
    }

    /** A completable that runs block as a write when subscribed. */
    public static completion.Completion fromUpdate(BaseDatabase db, ConnectionBlock block) {
        return new actions.ActionCompletion(1, (Runnable) () -> persistence.DBUtil.performBlocking(db, false, true, block));
    }
}
