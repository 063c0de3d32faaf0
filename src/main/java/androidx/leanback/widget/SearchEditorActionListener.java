/*
 * Handles editor actions for one of two search widgets chosen by mode. Mode 0 hides a SearchBar's
 * keyboard on the Go action and schedules a follow-up; any other mode submits the SearchView's
 * query.
 */
package androidx.leanback.widget;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchEditorActionListener implements
        TextView.OnEditorActionListener
{
    /**
     * Mode 0 means group is a SearchBar; any other value means a SearchView.
     */
    public final int mode;

    public final ViewGroup group;

    public SearchEditorActionListener(ViewGroup group, int mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent e) {

        switch (this.mode) {

            case 0:
                // Actions other than Go return false, leaving them to the default handling.
                boolean handled = false;
                SearchBar target = (SearchBar)this.group;

                // The keyboard is hidden first and the follow-up action runs 500 ms later.
                if (EditorInfo.IME_ACTION_GO == actionId) {
                    target.mInputMethodManager.hideSoftInputFromWindow(target.mSearchTextEditor.getWindowToken(), 0);
                    target.mHandler.postDelayed(new runnables.DeferredAction(2, this), 500L);
                    handled = true;
                }
                return handled;
            // The query is submitted for any action id, and the event is always reported as
            // handled.
            default:
                SearchView searchView = (SearchView)this.group;
                searchView.onSubmitQuery();
                return true;
        }

    }

}
