package com.apps.fluity.dolli;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.FeatureFlags;
import data.ModRepository;
import modserver.ModServer;
import org.robolectric.Robolectric;
import rating.RatePrefs;
import store.FavoritesStore;
import store.SelectedModHolder;
import us.mods.girl.mod.R;

/** Starts the mods server stand-in and the app under Robolectric, and reads what the screen shows. */
public final class TestApp {
  public static final File DATA = new File("stubs/modserver/data");
  /** The file MainActivity.getPreferences() keeps. */
  public static final String PREFS = "com.apps.fluity.dolli.MainActivity";

  /** Fresh app state, then MainActivity through the splash (posts fetched) to Home. */
  public static MainActivity start() {
    try {
      ModServer.start(DATA, 18080);
    } catch (BindException alreadyServing) {
      // started by an earlier test in this JVM
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    FeatureFlags.guideShown = false;
    RatePrefs.rated = false;
    FavoritesStore.favoriteIds = new ArrayList<>();
    SelectedModHolder.selectedMod = null;
    SelectedModHolder.selectedFile = null;
    Object before = ModRepository.mods.getValue();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitFor(() -> ModRepository.mods.getValue() != before);
    idle(6000);
    return activity;
  }

  public static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Runs the main looper until the condition holds (work on other threads included). */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      idle(10);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  public static NavHostFragment host(MainActivity activity) {
    return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
  }

  public static int destination(MainActivity activity) {
    return host(activity).getNavController().getCurrentDestination().getId();
  }

  /** The fragment on screen. */
  public static Fragment shown(MainActivity activity) {
    return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** A tap on the view with that id, then the screen settles. */
  public static void tap(MainActivity activity, int id) {
    activity.findViewById(id).performClick();
    idle(1000);
  }

  /** A tap on a row of the list with that id. */
  public static void tapRow(MainActivity activity, int listId, int position) {
    idle(100);
    ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    idle(1000);
  }

  /** A tap on a bottom navigation item. */
  public static void tapNav(MainActivity activity, int itemId) {
    activity.binding.bottomNavView.setSelectedItemId(itemId);
    idle(1000);
  }

  public static List<String> screenTexts(MainActivity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** The texts of the shown views, in screen order. */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }
}
