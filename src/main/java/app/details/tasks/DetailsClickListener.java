package app.details.tasks;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import animations.CollapseListener;
import animations.ExpandListener;
import animations.HeightUpdateListener;

import checks.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;
import com.apps.fluity.dolli.mods.data.Mod;
import com.apps.fluity.dolli.mods.data.ModFile;

import common.Logger;
import common.ScopeProvider;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import json.JsonIoException;
import json.JsonNullValue;
import json.JsonSerializer;

import jsonstream.JsonWriter;

import store.FavoritesStore;
import store.SelectedModHolder;

import us.mods.girl.mod.R;

/**
 Details Click Listener Class.
 
 <p> Mode 0 toggles the mod as a favorite; any other mode runs the action button for the current download state.
 */
public final class DetailsClickListener implements View.OnClickListener {
  public final int mode;
  public final DetailsFragment fragment;
  public final Mod mod;

  public DetailsClickListener(DetailsFragment fragment, Mod mod, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.mod = mod;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        {
          DetailsFragment fragment = this.fragment;
          Mod mod = this.mod;
          int defaultIndex = DetailsFragment.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          Intrinsics.checkNotNullParameter(mod, "$mod");
          FavoritesStore store = FavoritesStore.INSTANCE;
          Activity activity = fragment.b0();
          int id = mod.getId();
          // The id is boxed so remove works by value; remove(int) would remove by index instead.
          if (FavoritesStore.favoriteIds.contains(id)) {
            FavoritesStore.favoriteIds.remove(Integer.valueOf(id));
          } else {
            FavoritesStore.favoriteIds.add(Integer.valueOf(id));
          }
          // getPreferences keeps this file per activity, so favorites live under that activity's
          // preferences.
          SharedPreferences preferences = activity.getPreferences(0);
          JsonSerializer serializer = new JsonSerializer();
          ArrayList<Integer> favoriteIds = FavoritesStore.favoriteIds;
          String json;
          if (favoriteIds == null) {
            JsonNullValue nullValue = JsonNullValue.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
              if (false) {
                throw (IOException) null;
              }
              JsonWriter jsonWriter = new JsonWriter(writer);
              jsonWriter.serializeNulls = false;
              serializer.writeElement(nullValue, jsonWriter);
            } catch (IOException e) {
              throw new JsonIoException(e);
            }
            json = writer.toString();
          } else {
            // The list's runtime class is passed as the type to serialize.
            Class<?> type = favoriteIds.getClass();
            StringWriter writer = new StringWriter();
            try {
              if (false) {
                throw (IOException) null;
              }
              JsonWriter jsonWriter = new JsonWriter(writer);
              jsonWriter.serializeNulls = false;
              serializer.writeObject(favoriteIds, type, jsonWriter);
            } catch (IOException e) {
              throw new JsonIoException(e);
            }
            json = writer.toString();
          }
          Logger.log(json);
          SharedPreferences.Editor editor = preferences.edit();
          // The list is stored as JSON text under "favs". apply writes in the background, while
          // the in-memory list already holds the change.
          editor.putString("favs", json);
          editor.apply();
          // The UI is refreshed only after the change has been queued for saving.
          fragment.updateFavoriteState(mod);
          return;
        }
      default:
        {
          DetailsFragment fragment = this.fragment;
          Mod mod = this.mod;
          int defaultIndex = DetailsFragment.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          Intrinsics.checkNotNullParameter(mod, "$mod");
          fragment.setLoadingState(false);
          int downloadState = fragment.downloadState;
          // States: -1 nothing chosen yet, 0 a file picked (set by DownloadSelectionListener), 1
          // downloaded (set by DownloadCompleteCallback), 1 and 2 call handleInstall with false
          // and true, 3 opens the file in the game. Any other value only clears the loading state.
          if (downloadState != -1) {
            if (downloadState != 0) {
              if (downloadState != 1) {
                if (downloadState != 2) {
                  if (downloadState == 3) {
                    File selectedFile = SelectedModHolder.selectedFile;
                    Context context;
                    int messageId;
                    // selectedFile is set by DownloadCompleteCallback. While it is null, a
                    // file-not-found toast is shown instead.
                    if (selectedFile == null) {
                      context = fragment.c0();
                      messageId = R.string.error_file_not_found;
                    } else {
                      Intent intent = new Intent("android.intent.action.VIEW");
                      intent.setFlags(268435457);
                      intent.setType("file/*");
                      intent.setData(Uri.parse(Intrinsics.stringPlus("minecraft://?import=", selectedFile.getPath())));
                      try {
                        fragment.b0().startActivity(intent);
                        return;
                      } catch (ActivityNotFoundException e) {
                        context = fragment.c0();
                        messageId = R.string.error_game_not_found;
                      }
                    }
                    Toast.makeText(context, fragment.C(messageId), 1).show();
                  }
                } else {
                  fragment.handleInstall(true, mod);
                }
              } else {
                fragment.handleInstall(false, mod);
              }
            } else {
              // A file is selected: collapse the file list, then start the download.
              View radioGroup = fragment.getBinding().radioGroup;
              Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.radioGroup");
              radioGroup.measure(-1, -2);
              int measuredHeight = radioGroup.getMeasuredHeight();
              ValueAnimator animator = ValueAnimator.ofInt(measuredHeight, radioGroup.getMeasuredHeight());
              animator.setInterpolator(new AccelerateInterpolator());
              animator.setDuration(700L);
              animator.addUpdateListener(new HeightUpdateListener(radioGroup, measuredHeight, 0));
              animator.addListener(new CollapseListener(radioGroup));
              animator.start();
              // The animator's duration is read back so CollapseDelayTask waits exactly as long as
              // the collapse runs.
              long duration = animator.getDuration();
              com.yandex.metrica.a_2.m(ScopeProvider.scopeOf(fragment), null, 0, new CollapseDelayTask(duration, fragment, null), 3, null);
              com.yandex.metrica.a_2.m(ScopeProvider.scopeOf(fragment), null, 0, new DownloadTask(fragment, mod, null), 3, null);
            }
          } else {
            // Nothing chosen yet: list the download files and expand the list.
            ((TextView) fragment.getBinding().titleCard.titleText).setText(R.string.details_select_file);
            // Radio button ids are the list positions 0, 1, 2 and so on. DownloadSelectionListener
            // uses that id to index getDownload_files().
            Iterator<ModFile> iterator = mod.getMetaBox().getDownload_files().iterator();
            int index = 0;
            while (iterator.hasNext()) {
              ModFile file = iterator.next();
              int nextIndex = index + 1;
              // The counter turns negative only after Integer.MAX_VALUE items; this stops ids from
              // wrapping.
              if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
              }
              RadioButton button = new RadioButton(fragment.c0());
              button.setId(index);
              button.setText(file.getTitle());
              fragment.getBinding().radioGroup.addView(button);
              index = nextIndex;
            }
            View radioGroup = fragment.getBinding().radioGroup;
            Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.radioGroup");
            radioGroup.measure(-1, -2);
            int measuredHeight = radioGroup.getMeasuredHeight();
            // The height is zeroed before the list is shown so it does not appear at full size
            // before animating.
            radioGroup.getLayoutParams().height = 0;
            radioGroup.setVisibility(0);
            ValueAnimator animator = ValueAnimator.ofInt(radioGroup.getMeasuredHeight(), measuredHeight);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(700L);
            animator.addUpdateListener(new HeightUpdateListener(radioGroup, measuredHeight, 1));
            animator.addListener(new ExpandListener(radioGroup));
            animator.start();
            // Picking a file sets downloadState to 0, so the next click takes the
            // collapse-and-download branch.
            fragment.getBinding().radioGroup.setOnCheckedChangeListener(new DownloadSelectionListener(fragment, mod));
          }
          return;
        }
    }
  }
}
