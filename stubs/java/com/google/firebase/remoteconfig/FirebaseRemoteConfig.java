// Stand-in for the remote-config instance (library code not available here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public final com.google.firebase.remoteconfig.internal.ConfigMetadataClient frcMetadata;

    public FirebaseRemoteConfig(com.google.firebase.remoteconfig.internal.ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
