// Stand-in for the AndroidX ComponentActivity / FragmentActivity (library code not available here).
package activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.ViewModelExtras;
import fragments.FragmentController;

public class BaseActivity extends Activity {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final ViewModelExtras extras = new ViewModelExtras();
    private final FragmentController fragments = new FragmentController(this);

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Builds models through their no-argument constructor. */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Only no-argument constructors work, unlike ComponentActivity's default factory, which
        // also supplies Application or SavedStateHandle.
        return modelClass -> {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        };
    }

    public ViewModelExtras getDefaultViewModelCreationExtras() {
        return extras;
    }

    public FragmentController getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveTo(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(3);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(2);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(0);
        // Clears models on every destroy, unlike ComponentActivity, which keeps them through
        // configuration changes.
        viewModelStore.clear();
        super.onDestroy();
    }
}
