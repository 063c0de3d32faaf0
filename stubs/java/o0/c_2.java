// Stand-in for AndroidX HtmlCompat (library code not available here).
package o0;

import android.text.Html;
import android.text.Spanned;

public class c_2 {
    public static Spanned a(String html, int flags) {
        return Html.fromHtml(html, flags);
    }
}
