// Stand-in for the appcompat SearchView (library code not available here). Its children carry the
// app's search_button, search_src_text and search_close_btn ids.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.leanback.widget.SearchEditorActionListener;

import compatwidget.QueryTextListener;

public class SearchView extends LinearLayout {
    private final ImageView searchButton;
    private final EditText queryText;
    private final ImageView closeButton;
    private QueryTextListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchButton = add(new ImageView(context), "search_button");
        queryText = add(new EditText(context), "search_src_text");
        closeButton = add(new ImageView(context), "search_close_btn");
        queryText.setSingleLine(true);
        queryText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        searchButton.setOnClickListener(v -> setIconified(false));
        closeButton.setOnClickListener(v -> {
            if (queryText.length() > 0) queryText.setText("");
            else setIconified(true);
        });
        setIconified(true);
    }

    private <V extends View> V add(V child, String idName) {
        child.setId(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        addView(child);
        return child;
    }

    /** Iconified shows only the search button; expanded shows the text field and close button. */
    public void setIconified(boolean iconified) {
        searchButton.setVisibility(iconified ? VISIBLE : GONE);
        queryText.setVisibility(iconified ? GONE : VISIBLE);
        closeButton.setVisibility(iconified ? GONE : VISIBLE);
        if (!iconified) queryText.requestFocus();
    }

    /**
     * Takes the app's QueryTextListener rather than appcompat's SearchView.OnQueryTextListener.
     */
    public void setOnQueryTextListener(QueryTextListener listener) {
        this.listener = listener;
    }

    /**
     * Only submission reaches the listener; appcompat also reports every text change.
     */
    public void onSubmitQuery() {
        if (listener != null) listener.submitSearch(queryText.getText().toString());
    }
}
