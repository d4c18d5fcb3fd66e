/*
 * Drives the details screen of Castle Builder, the first row of Home's weekly list, with the guide
 * flag set so the row tap goes to details rather than the guide. The tests cover the title, main
 * image and inline pictures, the up button back to Home, the favourite heart with its saved "favs"
 * preference, and the toast shown when details opens with no selected mod.
 */
package com.apps.fluity.dolli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;

import common.FeatureFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import store.FavoritesStore;
import us.mods.girl.mod.R;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

  /** The app on the first mod's details, the guide already shown. */
  static MainActivity detailsOfCastleBuilder() {
    MainActivity activity = TestApp.start();
    // Set after start, which clears it, and before the tap; ListsTest shows that a row tap with
    // the flag false leads to the guide instead.
    FeatureFlags.guideShown = true;
    TestApp.tapRow(activity, R.id.weekly_recycler, 0);
    return activity;
  }

  @Test
  public void detailsShowTheTitleTheImageAndTheContentWithItsPictures() {
    MainActivity activity = detailsOfCastleBuilder();
    assertEquals("Castle Builder", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    TextView text = activity.findViewById(R.id.text);
    assertTrue(text.getText().toString().contains("Build a whole castle with one command."));
    ImageView image = activity.findViewById(R.id.image_view);
    // The image arrives asynchronously, so waitFor runs the looper until the drawable is set
    // instead of asserting at once.
    TestApp.waitFor(() -> image.getDrawable() != null);
    Drawable picture = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0].getDrawable();
    // The picture inside the text counts as loaded once the first ImageSpan's drawable bounds
    // reach a width of 48.
    TestApp.waitFor(() -> picture.getBounds().width() == 48);
  }

  @Test
  public void backReturnsToTheList() {
    MainActivity activity = detailsOfCastleBuilder();
    TestApp.tap(activity, R.id.nav_up_btn);
    assertEquals(R.id.homeFragment, TestApp.destination(activity));
  }

  @Test
  public void theHeartTogglesTheModAsAFavouriteThatIsSavedAndRestored() {
    MainActivity activity = detailsOfCastleBuilder();
    ImageButton heart = activity.findViewById(R.id.fav_btn);
    TestApp.tap(activity, R.id.fav_btn);
    assertEquals(Collections.singletonList(101), FavoritesStore.favoriteIds);
    assertEquals(activity.getColor(R.color.blue_accent), heart.getImageTintList().getDefaultColor());
    assertEquals("[101]", activity.getSharedPreferences(TestApp.PREFS, 0).getString("favs", null));
    TestApp.tapNav(activity, R.id.favFragment);
    assertTrue(TestApp.screenTexts(activity).contains("Castle Builder"));

    // Calling detailsOfCastleBuilder again runs TestApp.start, which empties favoriteIds, so 101
    // coming back shows the activity read it from the "favs" preference.
    activity = detailsOfCastleBuilder(); // a restart restores the saved favourites
    assertEquals(Collections.singletonList(101), FavoritesStore.favoriteIds);
    // 103 goes straight into the store; the heart tap then removes only 101, and the saved list
    // holds just 103.
    FavoritesStore.favoriteIds.add(103);
    TestApp.tap(activity, R.id.fav_btn);
    assertEquals(Collections.singletonList(103), FavoritesStore.favoriteIds);
    assertNull(((ImageButton) activity.findViewById(R.id.fav_btn)).getImageTintList());
    assertEquals("[103]", activity.getSharedPreferences(TestApp.PREFS, 0).getString("favs", null));
  }

  @Test
  public void withoutASelectedModDetailsToastsModNotFound() {
    MainActivity activity = TestApp.start();
    // TestApp.start leaves SelectedModHolder.selectedMod null, so navigating straight to details
    // has no mod to show.
    TestApp.host(activity).getNavController().navigate(R.id.detailsFragment);
    TestApp.idle(1000);
    assertEquals("Mod not found", ShadowToast.getTextOfLatestToast());
  }
}
