package com.britetro.maxshowtv.ui.home;

import static com.britetro.maxshowtv.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.data.model.Movie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import a8.m_2;
import a8.u_2;
import factory.ViewModelProviderFactory;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    @Test
    public void latestMoviesLoadedOnWorkerThreadReachObserverOnMainThread() throws Exception {
        PanelServer.start();
        ViewModelProviderFactory factory = QuickPlayerApp.component.viewModelFactory;
        factory.dataManager.preferences.saveActiveCode("482913");
        HomeViewModel model = (HomeViewModel) factory.create(HomeViewModel.class);
        Object[] seen = new Object[2];
        model.latestMovies.observe(new LifecycleOwner() {
            public int getState() {
                return 3;
            }

            public void addStateListener(Runnable listener) {
            }
        }, value -> {
            seen[0] = value;
            seen[1] = Thread.currentThread();
        });
        new Thread(new HomeLoadTask(model, 2)).start();
        await(() -> seen[0] != null);
        assertSame(Looper.getMainLooper().getThread(), seen[1]);
        Movie newest = (Movie) ((List) seen[0]).get(0);
        assertEquals("m4 Birthday Chaos 2021 8.1", newest.id + " " + newest.title + " " + newest.year + " " + newest.rating);
    }

    @Test
    public void nonJsonReplyIsRejectedWithSyntaxError() {
        assertThrows(u_2.class, () -> new m_2().b("[Service Unavailable]", new HomeViewModel$1().b));
    }
}
