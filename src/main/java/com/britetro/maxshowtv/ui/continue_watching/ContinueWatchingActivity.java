/*
 * Hosts the continue-watching screen. The layout supplies a toolbar and a fragment container, and
 * the view model comes from the injected factory. On a fresh start, a TV or non-TV fragment is
 * placed into the container depending on isTv().
 */
package com.britetro.maxshowtv.ui.continue_watching;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;

import base.BaseActivity;
import base.BaseViewModel;
import continuewatching.ContinueWatchingFragment;
import continuewatching.ContinueWatchingViewModel;
import continuewatching.TvContinueWatchingFragment;
import databinding.ActivityContinueWatchingBinding;
import factory.ViewModelProviderFactory;

import fragments.FragmentController;

public class ContinueWatchingActivity extends BaseActivity {
    /**
     * Passed to ViewModelProvider in createViewModel, so it has to be assigned before that call.
     */
    public ViewModelProviderFactory viewModelFactory;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_continue_watching;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return (ContinueWatchingViewModel) ViewModelProvider.of(this, viewModelFactory).get(ContinueWatchingViewModel.class);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setupToolbar(((ActivityContinueWatchingBinding) binding).toolbar);

        // A null bundle means a fresh start. After a restore the fragment manager brings back the
        // earlier fragment, so adding one here too would stack a second fragment in the same
        // container.
        if (b == null) {
            FragmentController fragmentManager = getSupportFragmentManager();
            fragments.FragmentTransaction fragmentTransaction = new fragments.FragmentTransaction(fragmentManager);
            fragmentTransaction.add(R.id.fragment_container,
                    isTv() ? new TvContinueWatchingFragment() : new ContinueWatchingFragment());
            fragmentTransaction.commitInternal(false);
        }
    }
}
