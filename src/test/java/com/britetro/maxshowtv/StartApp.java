package com.britetro.maxshowtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.britetro.maxshowtv.ui.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/**
 * The start (README): the panel stand-in, then the manifest's launcher activity, signed in with the
 * active code -Dcode, then home, then the activity named by -Dscreen if given. Prints what each
 * screen shows. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PanelServer.start();
        Application app = RuntimeEnvironment.getApplication();
        IntroActivity intro = (IntroActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        intro.getFragment().codeInput.setText(System.getProperty("code", ""));
        intro.findViewById(R.id.btn_login).performClick();
        settle();
        Intent next = shadowOf(intro).getNextStartedActivity();
        if (next == null) {
            System.out.println("== still on sign-in:\n" + Screens.texts(intro.getWindow().getDecorView()));
            printToast();
            return;
        }
        Activity home = open(next);
        String screen = System.getProperty("screen");
        if (screen != null && !screen.isEmpty()) {
            open(new Intent(home, Class.forName(screen)));
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Each screen prints only its own toast.
        ShadowToast.reset();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        System.out.println("== " + type.getSimpleName() + ":\n" + Screens.texts(activity.getWindow().getDecorView()));
        printToast();
        return activity;
    }

    private static void printToast() {
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    // Lets the panel replies and database reads of the screen arrive.
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
