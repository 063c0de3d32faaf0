/*
 * Sends the sign-in request and handles its reply off the main thread, posting UI work to the main
 * looper. A reply with no error and a non-empty expiry date stores that date and opens home. Any
 * other reply, including text that is not JSON, clears loading and shows a toast.
 */
package com.britetro.maxshowtv.ui.intro;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.britetro.maxshowtv.R;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseViewModel;
import common.ViewModelParams;
import prefs.PrefsStore;

/**
 * Signs in against the panel. The reply is a JSON object: an accepted account carries its
 * "expire_date", a refused one an "error" text.
 */
public class IntroViewModel extends BaseViewModel {
    public IntroViewModel(PrefsStore store, ViewModelParams params) {
        super(store, params);
    }

    public void loadActivation(String request) {
        // The request and the handling of its reply both run on a new thread, so
        // onActivationDataReceived posts every UI step to the main looper.
        new Thread(() -> onActivationDataReceived(dataManager.postRequest(request))).start();
    }

    public void onActivationDataReceived(String reply) {
        String error;
        try {
            JSONObject account = new JSONObject(reply);
            String expireDate = account.optString("expire_date");
            error = account.optString("error");
            if (error.isEmpty() && !expireDate.isEmpty()) {
                store.setAccountExpireDate(expireDate);
                new Handler(Looper.getMainLooper()).post(() -> ((IntroActivity) navigator.get()).openHome());
                return;
            }
        } catch (JSONException e) {
            // Unparsable reply: an empty reason makes the toast fall back to the invalid-code
            // text.
            error = "";
        }
        setLoading(false);
        // Copied into an effectively final local because the lambda below cannot capture error,
        // which is assigned in more than one place.
        String reason = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            IntroActivity activity = (IntroActivity) navigator.get();
            if (activity != null) {
                Toast.makeText(activity, reason.isEmpty() ? activity.getString(R.string.invalid_active_code) : reason, Toast.LENGTH_LONG).show();
            }
        });
    }
}
