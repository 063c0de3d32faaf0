package com.britetro.maxshowtv.data.model;

/**
 * The update offer from the remote config.
 */
public class AppUpdateConfig {
    public String appUrl;
    public int appVersion;
}
