// Stand-in for the leanback SearchBar (library code not available here).
package androidx.leanback.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchBar extends LinearLayout {
    public final InputMethodManager mInputMethodManager;
    public final View mSearchTextEditor;
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText editor = new EditText(context);
        editor.setSingleLine(true);
        editor.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        mSearchTextEditor = editor;
        addView(editor);
    }

    public interface SearchBarListener {
        void onSearchQuerySubmit(String query);
    }

    public SearchBarListener searchBarListener;

    /** Hands the typed query to the listener. */
    public void submitQuery() {
        // Empty text is handed on too, while leanback's SearchBar submits only a non-empty query.
        if (searchBarListener != null) {
            searchBarListener.onSearchQuerySubmit(((EditText) mSearchTextEditor).getText().toString());
        }
    }
}
