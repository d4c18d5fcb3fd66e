/*
 * Tests the three lists that show the sample mods: Home's weekly list, the Recommend screen behind
 * Home's button, and Favourites, which shows only mods whose ids are in FavoritesStore. A Home or
 * Recommend row opens the guide while FeatureFlags.guideShown is false and details once it is
 * true, storing the tapped mod in SelectedModHolder; a Favourites row opens details either way.
 */
package com.apps.fluity.dolli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import common.FeatureFlags;
import data.ModRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import store.FavoritesStore;
import store.SelectedModHolder;
import us.mods.girl.mod.R;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
  /**
   * In list order: rows 0, 1 and 2 open these three mods in the tests below.
   */
  static final List<String> TITLES = Arrays.asList("Castle Builder", "Sky Islands", "Zombie Pets");

  @Test
  public void homeListsEveryPostAndItsButtonOpensRecommendWhichListsEveryPost() {
    MainActivity activity = TestApp.start();
    // screenTexts collects texts of visible views only, so the titles must be on screen and not
    // merely in the adapter.
    assertTrue(TestApp.screenTexts(activity).containsAll(TITLES));
    assertEquals(3, ((RecyclerView) activity.findViewById(R.id.weekly_recycler)).getAdapter().getItemCount());
    TestApp.tap(activity, R.id.recommendation_btn);
    assertEquals(R.id.recommendFragment, TestApp.destination(activity));
    assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recommend_recycler)).getAdapter().getItemCount());
    assertTrue(TestApp.screenTexts(activity).containsAll(TITLES));
  }

  @Test
  public void favouritesListOnlyTheFavouriteMods() {
    MainActivity activity = TestApp.start();
    TestApp.tapNav(activity, R.id.favFragment);
    assertEquals(0, ((RecyclerView) activity.findViewById(R.id.fav_recycler)).getAdapter().getItemCount());
    TestApp.tapNav(activity, R.id.homeFragment);
    // The id goes straight into the store while Favourites is not shown; the list counts the mod
    // once Favourites is opened again.
    FavoritesStore.favoriteIds.add(102);
    TestApp.tapNav(activity, R.id.favFragment);
    assertEquals(1, ((RecyclerView) activity.findViewById(R.id.fav_recycler)).getAdapter().getItemCount());
    List<String> texts = TestApp.screenTexts(activity);
    assertTrue(texts.contains("Sky Islands"));
    assertFalse(texts.contains("Castle Builder"));
  }

  @Test
  public void aModOnHomeOpensTheGuideUntilItWasShownThenDetails() {
    MainActivity activity = TestApp.start();
    TestApp.tapRow(activity, R.id.weekly_recycler, 0);
    assertEquals(R.id.helpFragment, TestApp.destination(activity));
    TestApp.tapNav(activity, R.id.homeFragment);
    FeatureFlags.guideShown = true;
    TestApp.tapRow(activity, R.id.weekly_recycler, 1);
    assertEquals(R.id.detailsFragment, TestApp.destination(activity));
    // assertSame requires the repository's own object, not an equal copy.
    assertSame(ModRepository.mods.getValue().get(1), SelectedModHolder.selectedMod);
    assertEquals("Sky Islands", ((TextView) activity.findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void recommendFollowsTheGuideRuleAndFavouritesAlwaysOpenDetails() {
    MainActivity activity = TestApp.start();
    TestApp.tap(activity, R.id.recommendation_btn);
    TestApp.tapRow(activity, R.id.recommend_recycler, 2);
    assertEquals(R.id.helpFragment, TestApp.destination(activity));
    FeatureFlags.guideShown = true;
    TestApp.tapNav(activity, R.id.homeFragment);
    TestApp.tap(activity, R.id.recommendation_btn);
    TestApp.tapRow(activity, R.id.recommend_recycler, 2);
    assertEquals("Zombie Pets", ((TextView) activity.findViewById(R.id.title)).getText().toString());

    // The flag is turned off again to show that a Favourites row opens details even before the
    // guide has been shown.
    FeatureFlags.guideShown = false;
    FavoritesStore.favoriteIds.add(101);
    TestApp.tapNav(activity, R.id.favFragment);
    TestApp.tapRow(activity, R.id.fav_recycler, 0);
    assertEquals(R.id.detailsFragment, TestApp.destination(activity));
    assertEquals("Castle Builder", ((TextView) activity.findViewById(R.id.title)).getText().toString());
  }
}
