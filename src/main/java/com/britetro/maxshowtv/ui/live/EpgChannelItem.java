/*
 * Turns an EpgChannelInfo into a list row. It keeps the key and icon URL as they are and converts
 * the name into a styled Spanned that renders enlarged.
 */
package com.britetro.maxshowtv.ui.live;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import item.ListItem;

public final class EpgChannelItem implements ListItem {
    public final String epgKey;
    public final Spanned displayText;
    public final String iconUrl;

    public EpgChannelItem(EpgChannelInfo info) {
        this.epgKey = info.epgKey;
        // The name is escaped into the markup and rendered inside <big>.
        String html = "<big>" + TextUtils.htmlEncode(info.displayName) + "</big>";
        Spanned spanned;
        // From API 24 the HtmlCompat call with legacy mode is used, and older releases fall back
        // to the one-argument Html.fromHtml; both produce the same enlarged text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = androidx.core.text.HtmlCompat.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        this.displayText = spanned;
        this.iconUrl = info.iconUrl;
    }
}
