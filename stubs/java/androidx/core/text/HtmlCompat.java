// Stand-in for AndroidX HtmlCompat (library code not available here).
package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {
    public static Spanned fromHtml(String html, int flags) {
        return Html.fromHtml(html, flags);
    }
}
