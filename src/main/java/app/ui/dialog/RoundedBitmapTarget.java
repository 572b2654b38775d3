/*
 * Glide target for MessageDialog.setImageUrl. It receives the loaded Bitmap, draws a copy with
 * rounded corners and sets that copy on the dialog's contentImage. Failed and cleared loads leave
 * the view as it was.
 */
package app.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class RoundedBitmapTarget extends CustomTarget<Bitmap> {

  public final MessageDialog dialog;

  public RoundedBitmapTarget(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onResourceReady(Bitmap bitmapLogo, Transition<? super Bitmap> transition) {

    MessageDialog dialog = this.dialog;

    int width = bitmapLogo.getWidth();
    int height = bitmapLogo.getHeight();

    // The new ARGB_8888 bitmap has the same size as the source and starts transparent, so pixels
    // outside the rounded shape stay clear.
    Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Intrinsics.checkNotNullExpressionValue(roundedBitmap, "createBitmap(...)");

    Canvas canvas = new Canvas(roundedBitmap);

    Paint paint = new Paint();
    paint.setAntiAlias(true);

    // The shader paints the source image wherever the rectangle is filled. CLAMP only affects
    // areas outside the source bounds, which the rectangle never reaches.
    paint.setShader(
      new BitmapShader(
        bitmapLogo,
        Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP
      )
    );

    // The 45-pixel radius is measured in bitmap pixels, so a 90x90 image comes out as a full
    // circle while large images get only slightly rounded corners.
    canvas.drawRoundRect(
      0.0F,
      0.0F,
      (float) bitmapLogo.getWidth(),
      (float) bitmapLogo.getHeight(),
      45.0F,
      45.0F,
      paint
    );

    dialog.binding.contentImage.setImageBitmap(roundedBitmap);
  }

  @Override
  public void onLoadFailed(Drawable drawable) {
  }

  /**
   * The rounded copy is the view's own bitmap, so a cleared load leaves it in place.
   */
  @Override
  public void onLoadCleared(Drawable placeholder) {
  }

}
