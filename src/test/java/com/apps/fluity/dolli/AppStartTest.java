/*
 * Checks what TestApp.start leaves behind. The splash has loaded the three sample posts into
 * ModRepository, Home is the current destination and the bottom bar is visible, and preferences
 * written before the start are read back into FeatureFlags, RatePrefs and FavoritesStore.
 */
package com.apps.fluity.dolli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import common.FeatureFlags;
import data.ModRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rating.RatePrefs;
import store.FavoritesStore;
import us.mods.girl.mod.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void splashFetchesThePostsAndLandsOnHome() {
    MainActivity activity = TestApp.start();
    assertEquals(3, ModRepository.mods.getValue().size());
    assertEquals("Castle Builder", ModRepository.mods.getValue().get(0).getTitle().getRendered());
    assertEquals(R.id.homeFragment, TestApp.destination(activity));
    assertEquals(View.VISIBLE, activity.binding.bottomNavView.getVisibility());
  }

  @Test
  public void startRestoresTheSavedPreferences() {
    // commit writes before it returns, and TestApp.start clears the static fields before it builds
    // the activity, so the asserted values can only come from the activity reading this file.
    RuntimeEnvironment.getApplication().getSharedPreferences(TestApp.PREFS, 0).edit()
        .putBoolean("guide", true).putBoolean("rate", true).putString("favs", "[101,103]").commit();
    TestApp.start();
    assertTrue(FeatureFlags.guideShown);
    assertTrue(RatePrefs.rated);
    assertEquals(Arrays.asList(101, 103), (List<Integer>) FavoritesStore.favoriteIds);
  }
}
