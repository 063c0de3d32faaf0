package androidx.media3.common;

import app.db.migration.RoomLocalStore;


import dao.DaoWriteBlock;
import dao.SavedListDao;

import persistence.QueryBlock;

/** Merged Runnable; kind picks the job. 22: replace the stored EPG with the given programs (run in a transaction). */
public final class t_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public t_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22: {
                SavedListDao dao = ((RoomLocalStore) this.target).database.savedListDao();
                persistence.DBUtil.performBlocking(dao.db, false, true, new QueryBlock(0));
                persistence.DBUtil.performBlocking(dao.db, false, true, new DaoWriteBlock(dao, 0, this.arg));
                break;
            }
        }
    }
}
