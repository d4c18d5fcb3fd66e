package animations;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The view's height follows the animated value (mode 0 for the collapse, 1 for the expand).
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final View view;
  public final int targetHeight;
  public final int mode;

  public HeightUpdateListener(View view, int targetHeight, int mode) {
    this.view = view;
    this.targetHeight = targetHeight;
    this.mode = mode;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
    view.requestLayout();
  }
}
