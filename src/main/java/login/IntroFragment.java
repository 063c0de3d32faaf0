/*
 * Builds the sign-in screen inside an IntroActivity and hides the password field when sign-in uses
 * an activation code. The login button is handed to a ClickDispatcher, with this fragment as the
 * target. A progress view follows the activity view model's isLoading.
 */
package login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.intro.IntroActivity;

import app.vpnsettings.ClickDispatcher;
import fragment.BaseFragment;

/**
 * The sign-in form: an activation code, or a username and password when the app signs in by
 * account.
 */
public class IntroFragment extends BaseFragment {
    public EditText codeInput;
    public EditText passwordInput;
    public IntroPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntroActivity activity = (IntroActivity) requireActivity();
        // The presenter is created each time the view is created, and it holds only a weak
        // reference to the activity.
        presenter = new IntroPresenter(activity);
        codeInput = view.findViewById(R.id.et_code);
        passwordInput = view.findViewById(R.id.et_password);
        // In code mode only the code field stays visible.
        if (activity.viewModel.store.settings.usesActiveCode()) {
            passwordInput.setVisibility(View.GONE);
        }
        view.findViewById(R.id.btn_login).setOnClickListener(new ClickDispatcher(6, this));
        View progress = view.findViewById(R.id.progress);
        // Boolean.TRUE.equals treats a null or false value as not loading, which hides the
        // progress view. The observer ends with the view's lifecycle.
        activity.viewModel.isLoading.observe(getViewLifecycleOwner(), loading -> progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
    }
}
