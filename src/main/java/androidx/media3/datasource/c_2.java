/*
 * Callable that runs one of five deferred tasks chosen by kind, casting target and payload to the
 * types that branch expects. Kinds 0 and 1 hand a byte array or a Uri to DataSourceBitmapLoader,
 * kind 2 stores Firebase Remote Config fetch settings in shared preferences, kind 3 writes a
 * config container's JSON to a file, and any other kind loads a Lottie composition from assets. If
 * target or payload is not the type the chosen branch expects, call throws ClassCastException.
 */
package androidx.media3.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.airbnb.lottie.LottieAnimationView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

public final class c_2 implements Callable {
    /**
     * Values 0 to 3 pick the matching case in call; every other value falls through to the Lottie
     * asset load.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public c_2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private final Object writeToFile() throws IOException {
        ConfigCacheClient holder = (ConfigCacheClient) this.target;
        ConfigContainer data = (ConfigContainer) this.payload;
        ConfigStorageClient store = holder.storageClient;
        // Locking on the storage client means two writers that share it cannot interleave their
        // bytes in the same file.
        synchronized (store) {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file contents rather
            // than appending to them.
            FileOutputStream stream = store.context.openFileOutput(store.fileName, 0);
            try {
                stream.write(data.containerJson.toString().getBytes("UTF-8"));
            } finally {
                // Closing in finally releases the file even when encoding or writing throws, and
                // that IOException still reaches the caller.
                stream.close();
            }
        }
        return null;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.target, (byte[]) this.payload);
            case 1:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.target, (Uri) this.payload);
            case 2:
                FirebaseRemoteConfig holder = (FirebaseRemoteConfig) this.target;
                FirebaseRemoteConfigSettings config = (FirebaseRemoteConfigSettings) this.payload;
                ConfigMetadataClient configManager = holder.frcMetadata;
                // Holding frcInfoLock keeps this edit from interleaving with other code that locks
                // the same object while updating the metadata.
                synchronized (configManager.frcInfoLock) {
                    SharedPreferences.Editor editor = configManager.frcMetadata.edit();
                    // A null settings object throws NullPointerException here, before any value is
                    // put into the editor.
                    config.getClass();
                    // The fetch timeout is always written as 60 seconds whatever the settings
                    // hold; only the minimum fetch interval comes from config, and commit writes
                    // both values synchronously.
                    editor.putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", config.minimumFetchInSeconds).commit();
                    return null;
                }
            case 3:
                return writeToFile();
            default:
                LottieAnimationView view = (LottieAnimationView) this.target;
                String name = (String) this.payload;
                LottieResult result;
                // When view.cacheComposition is set, the third argument is the name with an "asset_" prefix, e.g.
                // "intro.json" gives "asset_intro.json"; otherwise null is passed.
                if (view.cacheComposition) {
                    Context context = view.getContext();
                    HashMap cache = LottieCompositionFactory.taskCache;
                    result = LottieCompositionFactory.fromAssetSync(context, name, "asset_" + name);
                } else {
                    result = LottieCompositionFactory.fromAssetSync(view.getContext(), name, null);
                }
                return result;
        }
    }
}
