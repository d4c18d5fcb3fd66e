/*
 * Inflates activity_main and wraps its root, the bottom navigation and the fragment container.
 */
package us.mods.girl.mod.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import us.mods.girl.mod.R;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding {
  public final ConstraintLayout root;
  public final BottomNavigationView bottomNavView;
  public final FragmentContainerView fragmentContainerView;

  public ActivityMainBinding(ConstraintLayout root, BottomNavigationView bottomNavView, FragmentContainerView fragmentContainerView) {
    this.root = root;
    this.bottomNavView = bottomNavView;
    this.fragmentContainerView = fragmentContainerView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the caller has to attach root itself.
    // DestinationChangeListener later reaches bottomNavView through the activity's binding.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
    // The cast requires the layout's root to be a ConstraintLayout. Each id must exist in the
    // layout, or the matching field is null.
    return new ActivityMainBinding(root, root.findViewById(R.id.bottom_nav_view), root.findViewById(R.id.fragmentContainerView));
  }
}
