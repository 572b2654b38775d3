package app.html;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns a label's HTML into styled text.
 */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
