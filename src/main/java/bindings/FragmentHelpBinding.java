/*
 * Holds the help screen's views. The fragment that inflates the layout looks up each view and
 * passes it in, so this class neither inflates nor finds anything. The fields are final and are
 * set once in the constructor.
 */
package bindings;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding; the fragment that uses it inflates the layout and looks up each view.
 */
public final class FragmentHelpBinding {
  public final ConstraintLayout root;
  public final TextView headerHelp;
  public final Button nextButton;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final TextView skipButton;

  /**
   * Stores each view exactly as given, with no null check. A view that is missing from the layout
   * only shows up later, as a null field.
   */
  public FragmentHelpBinding(ConstraintLayout root, TextView headerHelp, Button nextButton, TabLayout tabLayout, ViewPager2 viewPager, TextView skipButton) {
    this.root = root;
    this.headerHelp = headerHelp;
    this.nextButton = nextButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.skipButton = skipButton;
  }
}
