/*
 * A Dialog base class whose setContentView(View) does more than set the content: it also makes the
 * window background transparent, sizes the window to full parent width with content height, and
 * sets the platform dialog animation. Subclasses get these window settings by calling
 * setContentView once their layout is bound.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public class FullWidthDialog extends Dialog {

  protected FullWidthDialog(Context context) {
    super(context);
  }

  @Override
  public final void setContentView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    super.setContentView(view);

    // Each step reads getWindow again and skips when it is null. A dialog without a window still
    // takes the view but gets none of these settings.
    Window window = this.getWindow();
    if (window != null) {
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(drawable);
    }

    Window window1 = this.getWindow();
    if (window1 != null) {
      window1.setLayout(
              WindowManager.LayoutParams.MATCH_PARENT,
              WindowManager.LayoutParams.WRAP_CONTENT
      );
    }

    Window window2 = this.getWindow();
    if (window2 != null) {
      WindowManager.LayoutParams attrs =
              window2.getAttributes();

      if (attrs != null)
      attrs.windowAnimations =
              android.R.style.Animation_Dialog;
    }
  }
  
}
