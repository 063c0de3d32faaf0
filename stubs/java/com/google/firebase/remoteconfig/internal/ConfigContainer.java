// Stand-in for a remote-config value set to persist (library code not available here).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
    // Its toString() is the stored file content.
    public final Object containerJson;

    public ConfigContainer(Object containerJson) {
        this.containerJson = containerJson;
    }
}
