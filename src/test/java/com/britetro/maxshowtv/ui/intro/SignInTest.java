/*
 * Drives the sign-in screen under Robolectric against a local panel server started before each
 * test. The tests fill the form fragment's code and password fields and click the login button.
 * They then check one of two outcomes: the activity finishes and starts home with an expiry date
 * stored, or it shows a toast and stays open. The active_code_login property switches the form
 * between a single code and a user-and-password pair. Tests that turn it off set it back to true
 * in finally, so later tests again see code mode.
 */
package com.britetro.maxshowtv.ui.intro;

import static com.britetro.maxshowtv.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.home.HomeActivity;
import com.britetro.maxshowtv.utils.NativeConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import login.IntroFragment;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private IntroActivity activity;

    @Before
    public void open() throws Exception {
        PanelServer.start();
        activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    /**
     * Both fields are always filled, so code mode gets an empty password. The click runs the
     * screen's own validation, not a direct call.
     */
    private void submit(String code, String password) {
        IntroFragment form = activity.getFragment();
        form.codeInput.setText(code);
        form.passwordInput.setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private void assertHomeOpened() {
        // Login answers asynchronously, so the test waits for the activity to finish before it
        // reads the next started intent and the stored expiry date.
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2099-12-31", activity.viewModel.store.getAccountExpireDate());
    }

    @Test
    public void activeCodeOpensHome() {
        submit("482913", "");
        assertHomeOpened();
    }

    @Test
    public void userAndPasswordOpenHome() {
        NativeConfig.getInstance().values.setProperty("active_code_login", "false");
        try {
            submit("viewer", "tv-2026");
            assertHomeOpened();
        } finally {
            NativeConfig.getInstance().values.setProperty("active_code_login", "true");
        }
    }

    @Test
    public void emptyCodeOrPasswordSendsNothing() {
        submit("", "");
        assertEquals(activity.getString(R.string.invalid_active_code), ShadowToast.getTextOfLatestToast());
        NativeConfig.getInstance().values.setProperty("active_code_login", "false");
        try {
            // Clears the toast from the first submit, so the next assertion can only pass on a
            // toast raised by the user-and-password attempt.
            ShadowToast.reset();
            submit("viewer", "");
            assertEquals(activity.getString(R.string.invalid_active_code), ShadowToast.getTextOfLatestToast());
        } finally {
            NativeConfig.getInstance().values.setProperty("active_code_login", "true");
        }
        // Neither the active nor the login endpoint is in the server's request log, so both blank
        // cases were refused before any network call.
        assertFalse(PanelServer.requests.contains("active") || PanelServer.requests.contains("login"));
    }

    @Test
    public void wrongOrExpiredAccountIsRefused() {
        submit("000000", "");
        // Each refusal is awaited by its toast text because the panel replies asynchronously.
        // Afterwards the screen is still open and no expiry date was stored.
        await(() -> "Unknown account".equals(ShadowToast.getTextOfLatestToast()));
        submit("105577", "");
        await(() -> "Account expired".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(activity.viewModel.store.getAccountExpireDate());
    }
}
