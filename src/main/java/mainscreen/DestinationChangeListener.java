/*
 * Listens for navigation changes in MainActivity. It shows the bottom navigation on every
 * destination except the splash fragment.
 */
package mainscreen;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.apps.fluity.dolli.MainActivity;

import us.mods.girl.mod.R;

/**
 * Hides the bottom navigation while the splash screen shows.
 */
public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
  public final MainActivity activity;

  public DestinationChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    // Reads the binding through the activity on every change. The activity's binding must
    // therefore be set before the first destination change arrives.
    activity.binding.bottomNavView.setVisibility(destination.getId() == R.id.splashFragment ? View.GONE : View.VISIBLE);
  }
}
