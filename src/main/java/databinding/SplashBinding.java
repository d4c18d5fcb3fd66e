/*
 * Inflates the splash layout and wraps its root and its progress bar.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import us.mods.girl.mod.R;

/**
 * View binding of the splash layout.
 */
public final class SplashBinding {
  public final LinearLayout root;
  public final ProgressBar splashProgress;

  public SplashBinding(LinearLayout root, ProgressBar splashProgress) {
    this.root = root;
    this.splashProgress = splashProgress;
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller has to attach root itself. The
    // cast requires the layout's root to be a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.splash, null, false);
    return new SplashBinding(root, root.findViewById(R.id.splash_progress));
  }
}
