/*
 * Fetches an update APK through the system DownloadManager into the app's external Downloads
 * folder as update.apk, then hands it to the package installer. download enqueues the request and
 * registers a one-shot receiver. That receiver skips completions of other downloads and
 * unregisters itself. It starts the installer only if the manager gives back a file URI, and it
 * runs onDone in either case.
 */
package updater;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads the update APK with the system download manager and opens the package installer
 * when it is complete; onDone (may be null) runs after that.
 */
public class UpdateDownloader {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    public final Context context;
    public final Runnable onDone;

    public UpdateDownloader(Context context, Runnable onDone) {
        this.context = context.getApplicationContext();
        this.onDone = onDone;
    }

    public void download(String url) {
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(APK_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        long id = downloads.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The completion broadcast covers every download in the system, not just this one;
                // a missing id extra reads as -1.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                context.unregisterReceiver(this);
                Uri apk = downloads.getUriForDownloadedFile(id);
                if (apk != null) {
                    // The application context has no task of its own, so NEW_TASK is required, and
                    // the read grant lets the installer open the downloaded file's URI.
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_TYPE)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
                if (onDone != null) {
                    onDone.run();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Android 13 and later take an explicit exported flag here, because the completion
        // broadcast is sent by the download manager from outside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
