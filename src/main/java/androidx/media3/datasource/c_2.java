package androidx.media3.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.airbnb.lottie.LottieAnimationView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import v7.n_2;
import v7.o_2;

import y2.a0_2;
import y2.m_2;

/**
 * One Callable serves several unrelated tasks. The kind fixes the runtime types expected in target
 * and payload, so a mismatched pair fails with ClassCastException only when call() runs.
 */
public final class c_2 implements Callable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public c_2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private final Object writeToFile() throws IOException {
        v7.d_2 holder = (v7.d_2) this.target;
        v7.f_2 data = (v7.f_2) this.payload;
        o_2 store = holder.b;
        // Writes made through this path are serialized on the store object, so two of them never
        // interleave in the file.
        synchronized (store) {
            // Mode 0 (MODE_PRIVATE) replaces the file's previous contents rather than appending to
            // them.
            FileOutputStream stream = store.a.openFileOutput(store.b, 0);
            try {
                stream.write(data.a.toString().getBytes("UTF-8"));
            } finally {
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
                u7.b_2 holder = (u7.b_2) this.target;
                u7.g_2 config = (u7.g_2) this.payload;
                n_2 configManager = holder.g;
                synchronized (configManager.b) {
                    SharedPreferences.Editor editor = configManager.a.edit();
                    // Throws NullPointerException if config is null, before any value is put into
                    // the editor.
                    config.getClass();
                    // The fetch timeout is always stored as 60 seconds, whatever config holds.
                    // commit() writes synchronously on the calling thread.
                    editor.putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", config.a).commit();
                    return null;
                }
            case 3:
                return writeToFile();
            default:
                LottieAnimationView view = (LottieAnimationView) this.target;
                String name = (String) this.payload;
                a0_2 result;
                // When view.E is set, the third argument is the name with an "asset_" prefix, e.g.
                // "intro.json" gives "asset_intro.json"; otherwise null is passed.
                if (view.E) {
                    Context context = view.getContext();
                    HashMap cache = m_2.a;
                    result = m_2.b(context, name, "asset_" + name);
                } else {
                    result = m_2.b(view.getContext(), name, null);
                }
                return result;
        }
    }
}
