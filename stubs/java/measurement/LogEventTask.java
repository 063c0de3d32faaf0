// Stand-in for the analytics task that logs one client event (library code not available here).
package measurement;

import android.os.Bundle;

import androidx.leanback.widget.MultiRoleDelegate;

public class LogEventTask implements Runnable {
    private final MultiRoleDelegate delegate;
    private final String appId;
    private final String name;
    private final Bundle params;

    public LogEventTask(MultiRoleDelegate delegate, String appId, String name, Bundle params) {
        this.delegate = delegate;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((EventClient) delegate.target).events.add(new Object[]{appId, name, params});
    }
}
