/*
 * Holds the key-value settings parsed from the raw settings resource in one process-wide instance.
 * load parses the resource on its first call and caches the result; later calls and getInstance
 * return that instance, and each getter reads one key from it.
 */
package com.britetro.maxshowtv.utils;

import android.content.Context;

import com.britetro.maxshowtv.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Build-time settings, read once from res/raw/settings.properties.
 */
public class NativeConfig {
    private static NativeConfig instance;
    public final Properties values = new Properties();

    public static synchronized NativeConfig load(Context context) {
        // The method is synchronized on the class, so two threads calling load at once still parse
        // the resource only once.
        if (instance == null) {
            NativeConfig config = new NativeConfig();
            try (InputStream in = context.getResources().openRawResource(R.raw.settings)) {
                config.values.load(in);
            } catch (IOException e) {
                // Nothing is cached on failure, so a later load call tries again.
                throw new IllegalStateException("settings.properties unreadable", e);
            }
            instance = config;
        }
        return instance;
    }

    /**
     * Returns null until load has succeeded once.
     */
    public static NativeConfig getInstance() {
        return instance;
    }

    public String getPanelUrl() {
        return values.getProperty("panel_url");
    }

    public String getEpgUrl() {
        return values.getProperty("epg_url");
    }

    public boolean isVpnEnabled() {
        return Boolean.parseBoolean(values.getProperty("vpn_enabled"));
    }

    public int getLiveStreamHistoryLimit() {
        // Throws NumberFormatException when the key is absent or not an integer, whereas the
        // boolean getters read a missing key as false.
        return Integer.parseInt(values.getProperty("live_history_limit"));
    }

    public boolean usesActiveCode() {
        return Boolean.parseBoolean(values.getProperty("active_code_login"));
    }
}
