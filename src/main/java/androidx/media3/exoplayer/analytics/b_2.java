/*
 * Only kind 14 does anything; any other kind returns without effect. target must be a
 * RoomLocalStore, and its ItemGroupDao, write selector 4 and arg go to a DaoWriteBlock that
 * DBUtil.performBlocking runs on that DAO's database.
 */
package androidx.media3.exoplayer.analytics;

import app.db.migration.RoomLocalStore;


import dao.DaoWriteBlock;
import dao.ItemGroupDao;

/** Merged action; kind picks the job. 14: record the given live stream as opened now. */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;
    /**
     * The stream to record; it is passed on to the write block without being checked.
     */
    public final Object arg;

    public b_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 14: {
                ItemGroupDao dao = ((RoomLocalStore) this.target).database.itemGroupDao();
                persistence.DBUtil.performBlocking(dao.db, false, true, new DaoWriteBlock(dao, 4, this.arg));
                break;
            }
        }
    }
}
