/*
 * Gives each screen activity a common start-up. onCreate injects dependencies, runs the
 * superclass, calls createViewModel, inflates getLayoutResId() with no parent and sets it as the
 * content view. The layout id then chooses which binding class wraps the root. Any layout other
 * than the home, continue-watching and favourite ones leaves binding null, so a subclass must cast
 * binding to the type that matches its layout.
 */
package base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toolbar;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;

import databinding.ActivityContinueWatchingBinding;
import databinding.ActivityFavouriteBinding;
import databinding.ActivityHomeBinding;

/**
 * MVVM base activity. onCreate injects the subclass's viewModelFactory, creates the view model,
 * then shows getLayoutResId() and binds it into binding.
 */
public abstract class BaseActivity extends activities.BaseActivity {
    public Object binding;

    public abstract int getLayoutResId();

    public abstract BaseViewModel createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the injected fields are filled before createViewModel reads
        // them.
        QuickPlayerApp.component.injectDependencies(this);
        super.onCreate(savedInstanceState);
        createViewModel();
        int layoutId = getLayoutResId();
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        if (layoutId == R.layout.activity_home) {
            binding = new ActivityHomeBinding(root);
        } else if (layoutId == R.layout.activity_continue_watching) {
            binding = new ActivityContinueWatchingBinding(root);
        } else if (layoutId == R.layout.activity_favourite) {
            binding = new ActivityFavouriteBinding(root);
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Keeps only the type bits of uiMode, so a television reports true whatever night-mode or
     * other bits are set.
     */
    public boolean isTv() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
