package app.text;

import android.text.Spanned;

import app.html.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * HtmlFormatter.fromHtml with Kotlin's null checks of its argument and its result.
 */
public final class HtmlHelper {
    private HtmlHelper() {
    }

    public static Spanned fromHtmlChecked(String parameterName, String value, String html, String expression) {
        Intrinsics.checkNotNullParameter(value, parameterName);
        Spanned spanned = HtmlFormatter.fromHtml(html);
        Intrinsics.checkNotNullExpressionValue(spanned, expression);
        return spanned;
    }
}
