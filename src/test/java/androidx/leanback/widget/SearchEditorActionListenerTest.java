/*
 * Checks IME action handling in two search editors under Robolectric: the leanback SearchBar's Go
 * action hides the soft keyboard and submits the query after a 500 ms delay, and SearchView
 * submits on any editor action.
 */
package androidx.leanback.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.britetro.maxshowtv.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchEditorActionListenerTest {
    @Test
    public void searchBarGoHidesKeyboardAndSubmitsHalfASecondLater() {
        SearchBar bar = new SearchBar(RuntimeEnvironment.getApplication(), null);
        EditText editor = (EditText) bar.mSearchTextEditor;
        String[] query = {null};
        bar.searchBarListener = q -> query[0] = q;
        editor.setText("news");
        bar.mInputMethodManager.showSoftInput(editor, 0);
        // Action 3 leaves the keyboard shown; action 2 hides it and schedules the submit.
        editor.onEditorAction(3);
        assertTrue(shadowOf(bar.mInputMethodManager).isSoftInputVisible());
        editor.onEditorAction(2);
        assertFalse(shadowOf(bar.mInputMethodManager).isSoftInputVisible());
        // Idling 499 ms and then 1 ms more pins the delay to exactly 500 ms: there is nothing at
        // 499 and the query arrives at 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(query[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("news", query[0]);
    }

    @Test
    public void searchViewSubmitsOnAnyAction() {
        SearchView view = new SearchView(RuntimeEnvironment.getApplication(), null);
        String[] query = {null};
        // The listener returns true once it has stored the query.
        view.setOnQueryTextListener(q -> (query[0] = q) != null);
        EditText text = view.findViewById(R.id.search_src_text);
        text.setText("sport");
        text.onEditorAction(6);
        assertEquals("sport", query[0]);
    }
}
