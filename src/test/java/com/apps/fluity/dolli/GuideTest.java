package com.apps.fluity.dolli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.viewpager2.widget.ViewPager2;

import common.FeatureFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import rating.RatePrefs;
import us.mods.girl.mod.R;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

  /** The guide opened from the bottom navigation and turned to its last page. */
  static MainActivity guideOnLastPage(boolean rated) {
    MainActivity activity = TestApp.start();
    // Set after start, which resets it to false, and before the last page is reached, since the
    // rating dialog there depends on it.
    RatePrefs.rated = rated;
    TestApp.tapNav(activity, R.id.helpFragment);
    TestApp.tap(activity, R.id.help_next_btn);
    TestApp.tap(activity, R.id.help_next_btn);
    return activity;
  }

  static SharedPreferences prefs(MainActivity activity) {
    return activity.getSharedPreferences(TestApp.PREFS, 0);
  }

  @Test
  public void nextTurnsTheThreePagesAndFinishOnTheLastEndsTheGuide() {
    MainActivity activity = TestApp.start();
    // Marked as rated so the last page opens no dialog, as onceRatedTheLastPageAsksNothing checks.
    RatePrefs.rated = true;
    TestApp.tapNav(activity, R.id.helpFragment);
    ViewPager2 pager = activity.findViewById(R.id.help_view_pager);
    assertEquals(3, pager.getAdapter().getItemCount());
    TestApp.tap(activity, R.id.help_next_btn);
    assertEquals(1, pager.getCurrentItem());
    assertEquals("Next", ((Button) activity.findViewById(R.id.help_next_btn)).getText().toString());
    TestApp.tap(activity, R.id.help_next_btn);
    assertEquals(2, pager.getCurrentItem());
    assertEquals("Finish", ((Button) activity.findViewById(R.id.help_next_btn)).getText().toString());
    TestApp.tap(activity, R.id.help_next_btn);
    assertTrue(FeatureFlags.guideShown);
    assertTrue(prefs(activity).getBoolean("guide", false));
    assertEquals(R.id.homeFragment, TestApp.destination(activity));
  }

  @Test
  public void skipEndsTheGuideAtOnce() {
    MainActivity activity = TestApp.start();
    TestApp.tapNav(activity, R.id.helpFragment);
    TestApp.tap(activity, R.id.skip_btn);
    assertTrue(FeatureFlags.guideShown);
    assertEquals(R.id.homeFragment, TestApp.destination(activity));
  }

  @Test
  public void theLastPageAsksForARatingAndLaterCancelsIt() {
    MainActivity activity = guideOnLastPage(false);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // Later still sets rated and saves "rate", so after a restart the dialog is not shown again.
    dialog.findViewById(R.id.negativeActionBtn).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(RatePrefs.rated);
    assertTrue(prefs(activity).getBoolean("rate", false));
  }

  @Test
  public void aRatingAboveThreeAsksForAReviewAndOpensTheStorePageWithoutAStore() {
    MainActivity activity = guideOnLastPage(false);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
    dialog.findViewById(R.id.positiveActionBtn).performClick();
    // Idling lets the work posted by the click run before the started activity is read.
    TestApp.idle(500);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=us.mods.girl.mod", intent.getDataString());
    assertTrue(prefs(activity).getBoolean("rate", false));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void aRatingOfThreeOnlyClosesTheDialog() {
    MainActivity activity = guideOnLastPage(false);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
    dialog.findViewById(R.id.positiveActionBtn).performClick();
    TestApp.idle(500);
    // Three is the boundary: at three no activity starts, while four opens the store page in the
    // previous test.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertTrue(RatePrefs.rated);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void backToTheGuideAsksForARatingOnce() {
    MainActivity activity = TestApp.start();
    TestApp.tapNav(activity, R.id.helpFragment);
    TestApp.tap(activity, R.id.skip_btn);
    // Skip left the guide on its first page with rated still false; Back returns to the guide, and
    // two Next taps reach the last page again.
    activity.getOnBackPressedDispatcher().onBackPressed();
    TestApp.idle(1000);
    TestApp.tap(activity, R.id.help_next_btn);
    TestApp.tap(activity, R.id.help_next_btn);
    // The skipped first visit never reached the last page, so exactly one dialog means the last
    // page opened it once, and a second count would mean a repeat.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void onceRatedTheLastPageAsksNothing() {
    guideOnLastPage(true);
    // With rated true no AlertDialog is built at all, so the latest is null.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
