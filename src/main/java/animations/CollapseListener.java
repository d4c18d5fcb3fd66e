package animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At the end of the collapse animation the view is gone.
 */
public final class CollapseListener extends AnimatorListenerAdapter {
  public final View view;

  public CollapseListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
  }
}
