/*
 * Fades an image in by setting it fully transparent and then animating its alpha to opaque over
 * 500 ms.
 */
package animations;

import android.widget.ImageView;

/**
 * Fades an image in.
 */
public final class ImageAnimations {
  public static void animateIn(ImageView imageView) {
    imageView.setAlpha(0f);
    imageView.animate().alpha(1f).setDuration(500L).start();
  }
}
