package app.db.migration;

import static com.britetro.maxshowtv.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Looper;

import com.britetro.maxshowtv.QuickPlayerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import da.d_2;
import rx.SchedulerProvider;
import schedulers.BackgroundScheduler;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Test
    public void liveStreamsEmptyCheckRunsOnIoAndArrivesOnMainThread() {
        LocalStore store = QuickPlayerApp.component.viewModelFactory.dataManager.database;
        Object[] seen = new Object[3];
        store.observeSeries().A(BackgroundScheduler.INSTANCE).y(new d_2(value -> seen[0] = Thread.currentThread(), null));
        store.observeSeries().A(BackgroundScheduler.INSTANCE).w(SchedulerProvider.ui()).y(new d_2(value -> {
            seen[1] = value;
            seen[2] = Thread.currentThread();
        }, null));
        await(() -> seen[0] != null && seen[2] != null);
        assertNotEquals(Looper.getMainLooper().getThread(), seen[0]);
        assertEquals(Boolean.TRUE, seen[1]);
        assertEquals(Looper.getMainLooper().getThread(), seen[2]);
    }
}
