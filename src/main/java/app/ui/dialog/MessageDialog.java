/*
 * A FullWidthDialog wrapped around a DialogBinding. The constructor wires the header close button,
 * drops the title bar, sets the binding root as content, makes the dialog cancelable by back press
 * and outside touch, and hides both action buttons. The text setters render a String as HTML
 * through HtmlFormatter and pass any other CharSequence unchanged. setImageUrl shows the image
 * view only for a non-empty URL and loads it through Glide into RoundedBitmapTarget, which writes
 * the result back into this binding.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DialogBinding;
import app.html.HtmlFormatter;
import app.util.ViewUtils;

public final class MessageDialog extends FullWidthDialog {
  public final DialogBinding
      binding;

  public MessageDialog(Context context, DialogBinding binding) {
    super(context);
    this.binding = binding;

    ImageView headerButton = binding.headerBtnClose;
    View.OnClickListener listener = new DialogClickListener(this, 0);
    headerButton.setOnClickListener(listener);
    // Android requires window features to be requested before content is added, so this call must
    // come before setContentView.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    View root = binding.root;
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

    this.setContentView(root);
    // This calls the setCancelable override below, which also shows the header close button. The
    // override relies on binding, which is assigned before this point.
    this.setCancelable(true);
    this.setCanceledOnTouchOutside(true);

    AppCompatButton successButton = binding.btnSuccess;
    Intrinsics.checkNotNullExpressionValue(successButton, "btnSuccess");
    // Both buttons start hidden. Within this class only setSuccessListener shows btnSuccess again,
    // and btnCancel stays hidden.
    ViewUtils.setVisible(successButton, false);

    AppCompatButton cancelButton = binding.btnCancel;
    Intrinsics.checkNotNullExpressionValue(cancelButton, "btnCancel");
    ViewUtils.setVisible(cancelButton, false);
  }

  public final void showContentText() {
    TextView contentText = binding.contentText;
    Intrinsics.checkNotNullExpressionValue(contentText, "contentText");
    ViewUtils.setVisible(contentText, true);
    // Showing the text body hides secondaryContent, so only one of the two content areas is
    // visible.
    binding.secondaryContent.setVisibility(View.GONE);
  }


  public final void setButtonText(CharSequence charSequence) {
    this.binding.btnSuccess.setText(
      (charSequence instanceof String)
        ? HtmlFormatter.fromHtml(
          (String) charSequence
        ) : charSequence);
  }

  public final void setImageUrl(String url) {
    ImageView contentImage = this.binding.contentImage;

    Intrinsics.checkNotNullExpressionValue(contentImage, "contentImage");

    boolean show = false;
    // A null or empty URL hides the image and skips loading. For example, "" gives show false and
    // no Glide request.
    if (url != null && url.length() != 0) show = true;

    ViewUtils.setVisible(contentImage, show);

    if (show) {
      // The request is typed to Bitmap, which RoundedBitmapTarget takes.
      Glide.with(this.getContext()).asBitmap().load(url).into(new RoundedBitmapTarget(this));
    }
  }

  public final void setContentText(CharSequence charSequence) {
    this.binding.contentText.setText((charSequence instanceof String) ?
        HtmlFormatter.fromHtml((String) charSequence) : charSequence);
  }


  public final void setSuccessListener(View.OnClickListener listener) {
    AppCompatButton successButton = this.binding.btnSuccess;
    Intrinsics.checkNotNullExpressionValue(successButton, "btnSuccess");

    ViewUtils.setVisible(successButton, true);
    this.binding.btnSuccess.setOnClickListener(listener);
  }

  @Override
  public void setCancelable(boolean z) {
    ImageView headerButton = this.binding.headerBtnClose;
    Intrinsics.checkNotNullExpressionValue(headerButton, "headerBtnClose");
    // The close icon follows cancelability, so a dialog that cannot be cancelled offers no header
    // close.
    ViewUtils.setVisible(headerButton, z);

    super.setCancelable(z);
  }


  @Override
  public void setTitle(CharSequence charSequence) {
    this.binding.titleText.setText((charSequence instanceof String)
      ? HtmlFormatter.fromHtml
        ((String) charSequence)
      : charSequence
    );
  }

}
