/*
 * Walks the details action card through its steps for the sample mods. The first tap lists the
 * mod's files in a radio group, a second downloads the chosen file, and the card then offers
 * Install, Check and Launch while DetailsFragment.downloadState goes from 1 to 3. The helper
 * download runs the pick-and-download pair. Other tests cover a game missing at Check, a failed
 * download and Launch with no downloaded file.
 */
package com.apps.fluity.dolli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;
import com.apps.fluity.dolli.mods.data.Downloads;
import com.apps.fluity.dolli.mods.data.HtmlText;
import com.apps.fluity.dolli.mods.data.Mod;
import com.apps.fluity.dolli.mods.data.ModFile;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import common.FeatureFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import store.SelectedModHolder;
import us.mods.girl.mod.R;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

  /**
   * Opens the details of that weekly row; the guide flag is set after start, which clears it, so
   * the tap skips the guide.
   */
  static MainActivity details(int row) {
    MainActivity activity = TestApp.start();
    FeatureFlags.guideShown = true;
    TestApp.tapRow(activity, R.id.weekly_recycler, row);
    return activity;
  }

  static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Picks the file in that row and downloads it; returns once the download has ended. */
  static DetailsFragment download(MainActivity activity, int file) {
    DetailsFragment fragment = (DetailsFragment) TestApp.shown(activity);
    TestApp.tap(activity, R.id.title_card);
    ((RadioGroup) activity.findViewById(R.id.radio_group)).check(file);
    TestApp.tap(activity, R.id.title_card);
    // Either a finished download (state 1) or any toast ends the wait, so a failed download
    // returns too instead of timing out.
    TestApp.waitFor(() -> fragment.downloadState == 1 || ShadowToast.getLatestToast() != null);
    return fragment;
  }

  static void installGame(MainActivity activity, String... packages) {
    for (String name : packages) {
      // Registers the package with Robolectric's package manager so the Check step can find it.
      PackageInfo info = new PackageInfo();
      info.packageName = name;
      shadowOf(activity.getPackageManager()).installPackage(info);
    }
  }

  @Test
  public void theFirstTapListsTheModFilesAndPickingOneSelectsIt() {
    MainActivity activity = details(0);
    DetailsFragment fragment = (DetailsFragment) TestApp.shown(activity);
    TestApp.tap(activity, R.id.title_card);
    assertEquals("Select a file", text(activity, R.id.title));
    RadioGroup files = activity.findViewById(R.id.radio_group);
    assertEquals(View.VISIBLE, files.getVisibility());
    assertEquals(2, files.getChildCount());
    assertEquals("Castle Builder lite", ((RadioButton) files.getChildAt(1)).getText().toString());

    files.check(1);
    assertEquals("castle-lite.mcpack", fragment.modFile.getName());
    assertEquals("Castle Builder lite", text(activity, R.id.title));
    assertEquals("Download the file", text(activity, R.id.action_text));
    assertEquals(0, fragment.downloadState);
  }

  @Test
  public void theNextTapHidesTheListAndDownloadsTheFileThroughTheRedirect() throws Exception {
    MainActivity activity = details(0);
    DetailsFragment fragment = download(activity, 0);
    assertEquals(1, fragment.downloadState);
    assertEquals(0, ((RadioGroup) activity.findViewById(R.id.radio_group)).getChildCount());
    File file = SelectedModHolder.selectedFile;
    assertEquals("mods", file.getParentFile().getName());
    // The saved file is compared byte for byte with its source under TestApp.DATA, the folder
    // TestApp.start serves through ModServer.
    assertArrayEquals(Files.readAllBytes(new File(TestApp.DATA, "files/castle.mcaddon").toPath()), Files.readAllBytes(file.toPath()));
    assertEquals("Castle Builder", text(activity, R.id.title));
    assertEquals("Install", text(activity, R.id.action_text));
  }

  @Test
  public void installThenCheckWithTheGameThenLaunchImportsTheFile() {
    MainActivity activity = details(1);
    // Both packages are installed; the missing-game test shows Check failing when only the first
    // one is present.
    installGame(activity, "com.mojang.minecraftpe", "com.mojang.minecrafttrialpe");
    DetailsFragment fragment = download(activity, 0);
    TestApp.tap(activity, R.id.title_card);
    assertEquals("Installing…", text(activity, R.id.title));
    // Install only completes after the looper clock moves on, here 4 s; Check below needs 7 s in
    // the same way.
    TestApp.idle(4000);
    assertEquals(2, fragment.downloadState);
    assertEquals("Check", text(activity, R.id.action_text));
    TestApp.tap(activity, R.id.title_card);
    assertEquals("Checking…", text(activity, R.id.title));
    TestApp.idle(7000);
    assertEquals(3, fragment.downloadState);
    assertEquals("Launch", text(activity, R.id.action_text));
    TestApp.tap(activity, R.id.title_card);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("minecraft://?import=" + SelectedModHolder.selectedFile.getPath(), intent.getDataString());
  }

  @Test
  public void checkWithoutBothGamePackagesSaysTheGameIsMissingAndStartsOver() {
    MainActivity activity = details(2);
    installGame(activity, "com.mojang.minecraftpe");
    DetailsFragment fragment = download(activity, 0);
    // Forcing state 2 skips Install, so the tap runs Check straight away.
    fragment.downloadState = 2;
    TestApp.tap(activity, R.id.title_card);
    TestApp.idle(7000);
    assertEquals("The game is not installed", ShadowToast.getTextOfLatestToast());
    assertEquals(-1, fragment.downloadState);
    assertEquals("Download", text(activity, R.id.action_text));
  }

  @Test
  public void aFailedDownloadToastsTheError() {
    MainActivity activity = TestApp.start();
    FeatureFlags.guideShown = true;
    // A mod built by hand with one file on port 18080, the port TestApp.start serves; the test
    // expects this file's download to fail.
    SelectedModHolder.selectedMod = new Mod(9, new HtmlText("Missing"), new HtmlText(""), "",
        new Downloads(Collections.singletonList(new ModFile("gone.mcaddon", "Gone", "http://127.0.0.1:18080/files/gone.mcaddon"))));
    // Navigating directly to details shows the mod placed in SelectedModHolder, with no list row
    // involved.
    TestApp.host(activity).getNavController().navigate(R.id.detailsFragment);
    TestApp.idle(1000);
    DetailsFragment fragment = download(activity, 0);
    assertEquals("The download failed", ShadowToast.getTextOfLatestToast());
    assertEquals(0, fragment.downloadState);
    assertNull(SelectedModHolder.selectedFile);
  }

  @Test
  public void launchWithoutADownloadedFileSaysTheFileIsMissing() {
    MainActivity activity = details(0);
    ((DetailsFragment) TestApp.shown(activity)).downloadState = 3;
    TestApp.tap(activity, R.id.title_card);
    assertEquals("The downloaded file was not found", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
