/*
 * Click listener whose kind selects one of several actions, each casting the target to a different
 * type. The actions are: toggling the VPN connection, cycling the player's resize mode, clearing a
 * text input, submitting, toggling password masking, and, for kinds above 5, sending the intro
 * screen's activation-code or username/password form. Each action reads live state at click time,
 * so one instance can stay attached across state changes.
 */
package app.vpnsettings;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.n_2;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.intro.IntroActivity;
import com.britetro.maxshowtv.ui.intro.IntroViewModel;

import java.util.Objects;

import login.IntroFragment;

import player.PlayerController;

import prefs.PrefsStore;

import shared.Holder;

import textinput.InputController;
import textinput.PasswordController;
import textinput.SubmitHandler;

import vpn.VpnConnection;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action this listener performs on the target.
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // connected is read at click time: a connected VPN is disconnected, otherwise connect
            // starts with the fragment's activity, and requireActivity throws if the fragment is
            // detached.
            case 0:
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) this.target;
                VpnConnection vpnConnection = vpnSettingsFragment.vpnConnection;
                if (vpnConnection.connected) {
                    vpnConnection.disconnect();
                    return;
                } else {
                    vpnConnection.connect(vpnSettingsFragment.requireActivity());
                    return;
                }
            case 1:
                ((n_2) this.target).b0();
                throw null;
            // The Holder's value must be a PlayerController.
            case 2:
                PlayerController playerController = (PlayerController) ((Holder) this.target).value;
                int resizeMode = playerController.playerView.getResizeMode();
                // Resize modes wrap around from 4 to 0; for example, mode 2 becomes 3 and mode 4
                // becomes 0.
                if (resizeMode == 4) {
                    playerController.playerView.setResizeMode(0);
                    return;
                } else {
                    playerController.playerView.setResizeMode(resizeMode + 1);
                    return;
                }
            case 3:
                InputController inputController = (InputController) this.target;
                EditText editText = inputController.input;
                // With no input view the click does nothing, not even a refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable skips the clear, but refresh still runs.
                    if (text != null) {
                        text.clear();
                    }
                    inputController.refresh();
                    return;
                }
                return;
            case 4:
                ((SubmitHandler) this.target).submit();
                return;
            case 5:
                PasswordController passwordController = (PasswordController) this.target;
                TextView textView = passwordController.field;
                if (textView != null) {
                    // The cursor position is read before the transformation method changes and
                    // restored afterwards; getSelectionEnd gives -1 when there is no selection,
                    // and the check below then skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordController.field;
                    // A masked field is unmasked; any other method, including none, is replaced
                    // with the password mask.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordController.field.setTransformationMethod(null);
                    } else {
                        passwordController.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordController.field.setSelection(selectionEnd);
                    }
                    passwordController.refresh();
                    return;
                }
                return;
            // Every kind other than 0 to 5 submits the intro form. The activity comes from the
            // presenter's stored reference, and nothing happens when the activity has no current
            // fragment.
            default:
                IntroActivity introActivity = (IntroActivity) ((IntroFragment) this.target).presenter.activityRef.get();
                IntroFragment introFragment = introActivity.getFragment();
                if (introFragment != null) {
                    // In active-code mode only codeInput is read. Otherwise the same codeInput
                    // supplies the username and passwordInput the password.
                    if (introActivity.viewModel.store.settings.usesActiveCode()) {
                        Editable codeText = introFragment.codeInput.getText();
                        // Throws NullPointerException if the field has no Editable.
                        Objects.requireNonNull(codeText);
                        String code = codeText.toString();
                        // An empty code shows the invalid-code toast instead of loading.
                        if (!TextUtils.isEmpty(code)) {
                            View currentFocus = introActivity.getCurrentFocus();
                            if (currentFocus != null) {
                                // The keyboard is hidden only when some view has focus and the
                                // input method service is available.
                                InputMethodManager inputMethodManager = (InputMethodManager) introActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (inputMethodManager != null) {
                                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                                }
                            }
                            IntroViewModel introViewModel = introActivity.viewModel;
                            // The code is saved first, and loading is given the stored "active"
                            // pref rather than the typed code.
                            introViewModel.store.saveActiveCode(code);
                            introViewModel.setLoading(true);
                            introViewModel.loadActivation(introViewModel.store.getPref("active").toString());
                            return;
                        }
                        utils.Toasts.show(introActivity, R.string.invalid_active_code);
                        return;
                    }
                    Editable usernameText = introFragment.codeInput.getText();
                    Objects.requireNonNull(usernameText);
                    String username = usernameText.toString();
                    Editable passwordText = introFragment.passwordInput.getText();
                    Objects.requireNonNull(passwordText);
                    String password = passwordText.toString();
                    // Both fields must be non-empty; if either is empty, the same invalid-code
                    // toast is shown.
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                        View currentFocus = introActivity.getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) introActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                        IntroViewModel introViewModel = introActivity.viewModel;
                        PrefsStore prefsStore = introViewModel.store;
                        // The credentials are stored before loading starts, and loadActivation
                        // gets the stored "login" pref, not the typed values.
                        prefsStore.setUsername(username);
                        prefsStore.setPassword(password);
                        introViewModel.setLoading(true);
                        introViewModel.loadActivation(introViewModel.store.getPref("login").toString());
                        return;
                    }
                    utils.Toasts.show(introActivity, R.string.invalid_active_code);
                    return;
                }
                return;
        }
    }
}
