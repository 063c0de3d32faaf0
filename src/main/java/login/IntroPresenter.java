package login;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Links the sign-in form to its host activity without keeping the activity alive.
 */
public class IntroPresenter {
    public final WeakReference<Activity> activityRef;

    public IntroPresenter(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
