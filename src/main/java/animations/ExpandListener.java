package animations;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * At the end of the expand animation the view takes its natural height.
 */
public final class ExpandListener extends AnimatorListenerAdapter {
  public final View view;

  public ExpandListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    view.requestLayout();
  }
}
