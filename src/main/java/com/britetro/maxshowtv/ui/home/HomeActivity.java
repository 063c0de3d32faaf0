/*
 * Hosts the home screen. It sets the activity as the view model's navigator, starts a content
 * refresh and several HomeLoadTask jobs on new threads, and adds a TV or non-TV home fragment on a
 * fresh start. It may also offer an app update based on the remote config. The update goes through
 * installUpdate, reached from ActionClickListener id 0; on Android O and later it may first open
 * the unknown-sources settings screen and resume in onActivityResult, with pendingInstallUrl
 * carrying the URL across. onResume repeats the loads only when the stored refresh flags ask for
 * them.
 */
package com.britetro.maxshowtv.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.AppUpdateConfig;
import com.britetro.maxshowtv.utils.FirebaseConfigManager;

import base.BaseActivity;
import base.BaseViewModel;
import databinding.ActivityHomeBinding;
import dialogs.DialogClickListener;
import factory.ViewModelProviderFactory;
import updater.UpdateDownloader;

import fragments.FragmentController;

public class HomeActivity extends BaseActivity {

    public ViewModelProviderFactory viewModelFactory;

    public HomeViewModel viewModel;

    /**
     * Holds the update URL only while the install-permission screen is open; null means no
     * download is waiting.
     */
    public String pendingInstallUrl = null;
    /**
     * Request code that links the settings result back to the waiting download.
     */
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 9001;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = (HomeViewModel) ViewModelProvider.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INSTALL_PERMISSION) {
            if (pendingInstallUrl != null) {
                // The URL is cleared before downloading, so a later result with the same code does
                // not start a second download.
                String url = pendingInstallUrl;
                pendingInstallUrl = null;

                // On O and later the download starts only if the permission is now granted;
                // otherwise the URL is already cleared and nothing is downloaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (getPackageManager().canRequestPackageInstalls()) {
                        new UpdateDownloader(this, null).download(url);
                    }
                } else {
                    new UpdateDownloader(this, null).download(url);
                }
            }
        }
    }

    /**
     * Always dismisses the dialog first. On O and later without install permission it stores the
     * URL, opens the per-app unknown-sources settings and returns early; otherwise it downloads
     * straight away.
     */
    public static void installUpdate(HomeActivity activity, AlertDialog alertDialog, AppUpdateConfig appUpdateConfig) {
        alertDialog.dismiss();
        String downloadUrl = appUpdateConfig.appUrl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                // Ask for the install permission first; the download resumes in onActivityResult
                activity.pendingInstallUrl = downloadUrl;
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION);
                return;
            }
        }
        new UpdateDownloader(activity, null).download(downloadUrl);
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press never exits.
     */
    public long lastBackPressTime = 0;

    @Override
    public final void onBackPressed() {
        // Exits only when two presses fall within 2000 ms: a press at 10000 stores the time, one
        // at 11500 exits because 1500 is below 2000, while one at 12500 would show the hint again
        // and store 12500.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < 2000) {
            super.onBackPressed();
            finish();
        } else {
            lastBackPressTime = now;
            utils.Toasts.show(HomeActivity.this, R.string.press_back_again_to_exit);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(((ActivityHomeBinding) binding).toolbar);

        viewModel.setNavigator(this);

        // Resets the same home_screen flag that onResume checks before repeating these loads.
        viewModel.dataManager.resetRefreshFlag("all", "home_screen");
        viewModel.refreshContent();

        // Jobs 1 and 0 each get their own thread alongside the refresh job, and the
        // continue-watching query is subscribed separately.
        new Thread(new HomeLoadTask(viewModel, 1)).start();
        new Thread(new HomeLoadTask(viewModel, 0)).start();
        viewModel.observeContinueWatching();

        if (savedInstanceState == null) {
            FragmentController fragmentManager = getSupportFragmentManager();
            fragments.FragmentTransaction fragmentTransaction = new fragments.FragmentTransaction(fragmentManager);
            fragmentTransaction.add(R.id.fragment_container, isTv() ? new TvHomeFragment() : new MobileHomeFragment());
            fragmentTransaction.commitInternal(false);
        }

        // The update prompt appears only when a config is loaded and its appVersion is above 26;
        // any exception in this block is swallowed, so the rest of onCreate still runs.
        try {
            FirebaseConfigManager configManager = QuickPlayerApp.firebaseConfigManager;
            if (configManager != null) {
                AppUpdateConfig appUpdateConfig = configManager.getAppUpdateConfig();
                if (appUpdateConfig != null && appUpdateConfig.appVersion > 26) {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View dialogLayout = layoutInflater.inflate(R.layout.dialog_message, null);
                    Button yesButton = dialogLayout.findViewById(R.id.yes_button);
                    Button cancelButton = dialogLayout.findViewById(R.id.cancel_button);
                    TextView titleTextView = dialogLayout.findViewById(R.id.dialog_title);
                    TextView messageTextView = dialogLayout.findViewById(R.id.dialog_text);

                    titleTextView.setText(R.string.update_message_title);
                    messageTextView.setText(R.string.update_message);
                    yesButton.setText(R.string.update_available);

                    AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogLayout).create();
                    if (alertDialog.getWindow() != null) {
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // With the dialog not cancelable, only its two buttons close it.
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                    yesButton.setOnClickListener(new ActionClickListener(this, alertDialog, appUpdateConfig, 0));
                    cancelButton.setOnClickListener(new DialogClickListener(alertDialog, 5));
                }
            }
        } catch (Exception ignored) {
        }

        // The expiry toast is shown on every creation when a non-empty date is stored.
        String expireDate = viewModel.dataManager.preferences.getAccountExpireDate();
        if (expireDate != null && !expireDate.isEmpty()) {
            utils.Toasts.show(HomeActivity.this, getString(R.string.account_expire_message, expireDate));
        }
    }

    @Override
    public final void onResume() {
        // forced_refresh starts job 3, and home_screen repeats the refresh and jobs 1 and 0. The
        // continue-watching query is subscribed again on every resume, each time adding another
        // observer to the view model's disposables.
        super.onResume();
        if (viewModel.dataManager.preferences.isRefreshPending("all", "forced_refresh")) {
            new Thread(new HomeLoadTask(viewModel, 3)).start();
        }
        if (viewModel.dataManager.preferences.isRefreshPending("all", "home_screen")) {
            viewModel.refreshContent();
            new Thread(new HomeLoadTask(viewModel, 1)).start();
            new Thread(new HomeLoadTask(viewModel, 0)).start();
        }
        viewModel.observeContinueWatching();
    }
}
