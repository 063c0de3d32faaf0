// Stand-in for the media library's bitmap loader (library code not available here).
package androidx.media3.datasource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

public class DataSourceBitmapLoader {
    public final Context context;

    public DataSourceBitmapLoader(Context context) {
        this.context = context;
    }

    // A new single-thread executor for a loader's decode tasks.
    public static Object b() {
        return Executors.newSingleThreadExecutor();
    }

    public static Object a(DataSourceBitmapLoader loader, byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IOException("Could not decode image data");
        }
        return bitmap;
    }

    // Reads file, content and resource Uris through the resolver.
    public static Object c(DataSourceBitmapLoader loader, Uri uri) throws IOException {
        InputStream in = loader.context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            return a(loader, in.readAllBytes());
        } finally {
            in.close();
        }
    }
}
