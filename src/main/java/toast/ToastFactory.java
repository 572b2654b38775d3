/*
 * Builds a long-duration toast with the text; the caller still has to call show().
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastFactory {
    public static Toast create(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }
}
