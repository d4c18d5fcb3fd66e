/*
 * Handles a click for one of two fragments. The constructor used sets mode and target, and onClick
 * switches on mode to cast target back to that type. A details fragment triggers the activity's
 * back action, and a home fragment navigates through its NavController to the recommend
 * destination.
 */
package app.details.tasks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;
import com.apps.fluity.dolli.fragments.home.HomeFragment;

import us.mods.girl.mod.R;

public final class ButtonClickListener implements View.OnClickListener {

  public final Object target;
  /**
   * 0 when built from a DetailsFragment and 1 when built from a HomeFragment; onClick relies on it
   * to cast target to the matching type.
   */
  public final int mode;

  public ButtonClickListener(DetailsFragment fragment) {
    this.mode = 0;
    this.target = fragment;
  }

  public ButtonClickListener(HomeFragment fragment) {
    this.mode = 1;
    this.target = fragment;
  }


  @Override
  public void onClick(View view) {
    switch (this.mode) {
      case 0:
        Fragment fragment = (DetailsFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
        break;
      case 1:
        HomeFragment home = (HomeFragment) this.target;
        Intrinsics.checkNotNullParameter(home, "this$0");
        NavController navController = NavHostFragment.findNavController(home);
        Intrinsics.checkExpressionValueIsNotNull(
            navController, "NavHostFragment.findNavController(this)");
        navController.navigate(R.id.recommendFragment, null, null);
        break;
    }
  }
}
