/*
 * Tests the in-app update prompt on the home screen when the remote config offers appVersion 27.
 * Each test opens HomeActivity once the config has been fetched and expects the update dialog to
 * be showing. Yes runs the install-permission request, then the download through DownloadManager,
 * then the install intent once the download-complete broadcast arrives. Cancel only closes the
 * dialog and starts nothing.
 */
package com.britetro.maxshowtv.ui.home;

import static com.britetro.maxshowtv.Screens.await;
import static com.britetro.maxshowtv.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import panel.PanelServer;

/** The remote config is fetched once at app start, so version 27 is served before each app starts. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * Both fields are set in open before each test.
     */
    private HomeActivity activity;
    private AlertDialog dialog;

    @BeforeClass
    public static void offerVersion27() throws Exception {
        PanelServer.start();
        // The version is changed in the served remote_config before any test in this class runs.
        PanelServer.data.getJSONObject("remote_config").put("appVersion", 27);
    }

    @AfterClass
    public static void restorePanel() throws Exception {
        // start() is run again after the class, the same call HomeScreenTest makes before each of
        // its tests.
        PanelServer.start();
    }

    @Before
    public void open() {
        // The prompt depends on the fetched config, so the activity is built only once
        // getAppUpdateConfig is non-null.
        await(() -> QuickPlayerApp.firebaseConfigManager.getAppUpdateConfig() != null);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("Update available\nA new version"));
    }

    @Test
    public void yesAsksInstallPermissionThenDownloadsAndAsksToInstall() {
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());
        // The first step is a request for a result from the unknown-sources settings screen.
        // Installs are allowed on the package manager before the result is delivered, so the code
        // sees permission granted and goes on to download.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);

        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        // Exactly one request is expected, for update.apk on the panel server's port.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://127.0.0.1:" + PanelServer.port + "/update.apk", shadowOf(request).getUri().toString());
        // What the system's download manager does when the file is in.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast is sent by hand, and the main looper is idled so the receiver
        // runs before the install intent is read.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        // A VIEW intent typed as an Android package archive is expected, which asks the system to
        // install the downloaded file.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void cancelClosesThePrompt() {
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Cancel must close the dialog without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
