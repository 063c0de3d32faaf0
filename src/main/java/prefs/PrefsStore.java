package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.britetro.maxshowtv.utils.NativeConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's stored settings and sign-in values, the refresh stamps, and the base of every panel
 * request.
 */
public class PrefsStore {
    // A stamp older than this counts as stale; a missing stamp always does.
    private static final long STALE_AFTER_MS = 24L * 60 * 60 * 1000;

    private final SharedPreferences prefs;
    public final Settings settings = new Settings();

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // A first start loads everything anyway, so the periodic forced refresh counts from it.
        if (!prefs.contains("stamp:all:forced_refresh")) {
            stamp("all", "forced_refresh");
        }
    }

    public final class Settings {
        public boolean isEnabled() {
            return prefs.getBoolean("vpn_enabled", false);
        }

        public boolean usesActiveCode() {
            return NativeConfig.getInstance().usesActiveCode();
        }
    }

    public void setVpnEnabled(boolean enabled) {
        prefs.edit().putBoolean("vpn_enabled", enabled).apply();
    }

    public void saveActiveCode(String code) {
        prefs.edit().putString("code", code).apply();
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    /** Written by the sign-in reply; HomeActivity shows it. */
    public void setAccountExpireDate(String date) {
        prefs.edit().putString("expire_date", date).apply();
    }

    public String getAccountExpireDate() {
        return prefs.getString("expire_date", null);
    }

    public void setEpgUrl(String url) {
        prefs.edit().putString("epg_url", url).apply();
    }

    public String getEpgUrl() {
        return prefs.getString("epg_url", null);
    }

    /**
     * A panel request: the stored credentials plus "mode" (left out when mode is null).
     */
    public JSONObject getPref(String mode) {
        JSONObject request = new JSONObject();
        try {
            request.put("mode", mode);
            request.put("code", prefs.getString("code", null));
            request.put("username", prefs.getString("username", null));
            request.put("password", prefs.getString("password", null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return request;
    }

    public void stamp(String scope, String key) {
        prefs.edit().putLong("stamp:" + scope + ":" + key, System.currentTimeMillis()).apply();
    }

    public boolean needsUpdate(String scope, String key) {
        return System.currentTimeMillis() - prefs.getLong("stamp:" + scope + ":" + key, 0) > STALE_AFTER_MS;
    }

    public boolean isRefreshPending(String scope, String key) {
        return needsUpdate(scope, key);
    }

    public void clearStamps() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("stamp:")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
