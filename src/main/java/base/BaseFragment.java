/*
 * Shared start-up for fragments: onCreateView inflates getLayoutId() into the container without
 * attaching it, then onViewCreated injects dependencies, builds the view model and wraps the view.
 * Only fragment_vpn_settings gets a binding; any other layout leaves baseBinding null.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;

import databinding.FragmentVpnSettingsBinding;

/**
 * MVVM base fragment: shows getLayoutId(); onViewCreated injects the subclass's
 * viewModelFactory, creates the view model and binds the view into baseBinding.
 */
public abstract class BaseFragment<B, V extends BaseViewModel> extends fragment.BaseFragment {
    public B baseBinding;

    public abstract int getLayoutId();

    public abstract BaseViewModel createViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        QuickPlayerApp.component.injectDependencies(this);
        createViewModel();
        if (getLayoutId() == R.layout.fragment_vpn_settings) {
            // The cast to B is unchecked, so a subclass using this layout must declare B as
            // FragmentVpnSettingsBinding or later reads fail.
            baseBinding = (B) new FragmentVpnSettingsBinding(view);
        }
    }
}
