/*
 * Hosts the sign-in screen. It builds its view model through the injected factory and registers
 * itself as that model's navigator. It adds the sign-in fragment only on a fresh start. When an
 * expiry date is already stored, it shows loading and re-sends the stored sign-in request, and
 * IntroViewModel calls openHome once the panel accepts it.
 */
package com.britetro.maxshowtv.ui.intro;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.home.HomeActivity;

import base.BaseActivity;
import base.BaseViewModel;
import factory.ViewModelProviderFactory;
import login.IntroFragment;

/**
 * The launcher: sign-in by activation code or by username and password. A returning user is signed
 * in again with the stored values, so the panel checks the account (and its expiry) every start.
 */
public class IntroActivity extends BaseActivity {
    public ViewModelProviderFactory viewModelFactory;
    public IntroViewModel viewModel;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_intro;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = (IntroViewModel) ViewModelProvider.of(this, viewModelFactory).get(IntroViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            fragments.FragmentTransaction transaction = new fragments.FragmentTransaction(getSupportFragmentManager());
            transaction.add(R.id.fragment_container, new IntroFragment());
            transaction.commitInternal(false);
        }
        if (viewModel.store.getAccountExpireDate() != null) {
            viewModel.setLoading(true);
            // The stored request is picked by sign-in mode: the "active" preference when
            // activation codes are used, otherwise the "login" one.
            viewModel.loadActivation(viewModel.store.getPref(viewModel.store.settings.usesActiveCode() ? "active" : "login").toString());
        }
    }

    public IntroFragment getFragment() {
        return (IntroFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the intro from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }
}
