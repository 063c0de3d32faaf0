// Stand-in for the remote-config settings (library code not available here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchInSeconds;

    public FirebaseRemoteConfigSettings(long minimumFetchInSeconds) {
        this.minimumFetchInSeconds = minimumFetchInSeconds;
    }
}
