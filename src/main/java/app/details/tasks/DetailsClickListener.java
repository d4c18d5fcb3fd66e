/*
 * Serves two buttons of the details screen for one mod. The favorite path flips the mod's id in
 * the shared FavoritesStore.favoriteIds list, writes the whole list as JSON under the "favs"
 * preference key, and refreshes the icon. The action path reads fragment.downloadState, which
 * DownloadSelectionListener and DownloadCompleteCallback advance. Depending on that state it
 * builds and expands a radio list of download files, collapses the list and launches HideFilesTask
 * and DownloadModTask, installs, or hands the selected file to the game through a URI.
 */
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

import kotlin.jvm.internal.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;
import com.apps.fluity.dolli.mods.data.Mod;
import com.apps.fluity.dolli.mods.data.ModFile;

import common.Logger;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
  /**
   * Both branches require it to be non-null: the favorite path uses its id and the action path
   * uses its download file list.
   */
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
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          Intrinsics.checkNotNullParameter(mod, "$mod");
          FavoritesStore store = FavoritesStore.INSTANCE;
          Activity activity = fragment.requireActivity();
          int id = mod.getId();
          // contains autoboxes id, but remove is given an Integer explicitly so the ArrayList
          // removes by value and not at index id; remove(int) with an id of 5 would drop the sixth
          // entry instead.
          if (FavoritesStore.favoriteIds.contains(id)) {
            FavoritesStore.favoriteIds.remove(Integer.valueOf(id));
          } else {
            FavoritesStore.favoriteIds.add(Integer.valueOf(id));
          }
          // Mode 0 is private access, and getPreferences returns the preferences file owned by
          // this activity.
          SharedPreferences preferences = activity.getPreferences(0);
          Gson serializer = new Gson();
          ArrayList<Integer> favoriteIds = FavoritesStore.favoriteIds;
          String json;
          if (favoriteIds == null) {
            JsonNull nullValue = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
              if (false) {
                throw (IOException) null;
              }
              JsonWriter jsonWriter = new JsonWriter(writer);
              jsonWriter.setSerializeNulls(false);
              serializer.toJson(nullValue, jsonWriter);
            } catch (IOException e) {
              throw new JsonIOException(e);
            }
            json = writer.toString();
          } else {
            // The list is written with its runtime class and with nulls omitted; for example, ids
            // 3 and 7 give [3,7].
            Class<?> type = favoriteIds.getClass();
            StringWriter writer = new StringWriter();
            try {
              if (false) {
                throw (IOException) null;
              }
              JsonWriter jsonWriter = new JsonWriter(writer);
              jsonWriter.setSerializeNulls(false);
              serializer.toJson(favoriteIds, type, jsonWriter);
            } catch (IOException e) {
              throw new JsonIOException(e);
            }
            json = writer.toString();
          }
          Logger.log(json);
          SharedPreferences.Editor editor = preferences.edit();
          // Every toggle rewrites the full list under "favs"; apply writes in the background and
          // reports no failure.
          editor.putString("favs", json);
          editor.apply();
          fragment.updateFavIcon(mod);
          return;
        }
      default:
        {
          DetailsFragment fragment = this.fragment;
          Mod mod = this.mod;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          Intrinsics.checkNotNullParameter(mod, "$mod");
          // Called before the state is read, so each branch starts from setLoadingState(false);
          // DownloadSelectionListener and DownloadCompleteCallback later pass true.
          fragment.setLoadingState(false);
          int downloadState = fragment.downloadState;
          // States: -1 nothing chosen yet, 0 a file picked (set by DownloadSelectionListener), 1
          // downloaded (set by DownloadCompleteCallback), 1 and 2 call install with false
          // and true, 3 opens the file in the game. Any other value only clears the loading state.
          if (downloadState != -1) {
            if (downloadState != 0) {
              if (downloadState != 1) {
                if (downloadState != 2) {
                  if (downloadState == 3) {
                    File selectedFile = SelectedModHolder.selectedFile;
                    Context context;
                    int messageId;
                    // With no file from a finished download, state 3 shows a file-not-found toast
                    // and launches nothing.
                    if (selectedFile == null) {
                      context = fragment.requireContext();
                      messageId = R.string.error_file_not_found;
                    } else {
                      // The data URI is the fixed import prefix followed directly by the file's
                      // path; the flags start a new task and grant read access to the receiving
                      // app. A successful start returns before the toast.
                      Intent intent = new Intent("android.intent.action.VIEW");
                      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                      intent.setType("file/*");
                      intent.setData(Uri.parse(Intrinsics.stringPlus("minecraft://?import=", selectedFile.getPath())));
                      try {
                        fragment.requireActivity().startActivity(intent);
                        return;
                      } catch (ActivityNotFoundException e) {
                        context = fragment.requireContext();
                        messageId = R.string.error_game_not_found;
                      }
                    }
                    // Shared by both failures; context and messageId come from whichever branch
                    // failed.
                    Toast.makeText(context, fragment.getString(messageId), Toast.LENGTH_LONG).show();
                  }
                } else {
                  fragment.install(true, mod);
                }
              } else {
                fragment.install(false, mod);
              }
            } else {
              // A file is selected: collapse the file list, then start the download.
              View radioGroup = fragment.getBinding().radioGroup;
              Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.radioGroup");
              // Measured first so that getMeasuredHeight reflects the group with its current
              // buttons.
              radioGroup.measure(-1, -2);
              int measuredHeight = radioGroup.getMeasuredHeight();
              ValueAnimator animator = ValueAnimator.ofInt(measuredHeight, radioGroup.getMeasuredHeight());
              animator.setInterpolator(new AccelerateInterpolator());
              animator.setDuration(700L);
              // Passes the measured height and 0 here and pairs with CollapseListener; the expand
              // path below passes 1 and ExpandListener.
              animator.addUpdateListener(new HeightUpdateListener(radioGroup, measuredHeight, 0));
              animator.addListener(new CollapseListener(radioGroup));
              animator.start();
              // The animator's duration is read back so HideFilesTask waits exactly as long as
              // the collapse runs.
              long duration = animator.getDuration();
              // Both coroutines are launched side by side in the fragment's lifecycle scope, so
              // they are cancelled with it, and the download does not wait for the hide task.
              BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HideFilesTask(duration, fragment).run(continuation));
              BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DownloadModTask(fragment, mod).run(continuation));
            }
          } else {
            // Nothing chosen yet: list the download files and expand the list.
            ((TextView) fragment.getBinding().titleCard.title).setText(R.string.details_select_file);
            // Each download file becomes a RadioButton whose view id is its list index. This lets
            // DownloadSelectionListener map the checked id straight back with get(id): the third
            // file gets id 2.
            Iterator<ModFile> iterator = mod.getMetaBox().getDownload_files().iterator();
            int index = 0;
            while (iterator.hasNext()) {
              ModFile file = iterator.next();
              int nextIndex = index + 1;
              // Throws once the int index has wrapped past Integer.MAX_VALUE to a negative value.
              if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
              }
              RadioButton button = new RadioButton(fragment.requireContext());
              button.setId(index);
              button.setText(file.getTitle());
              fragment.getBinding().radioGroup.addView(button);
              index = nextIndex;
            }
            View radioGroup = fragment.getBinding().radioGroup;
            Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.radioGroup");
            radioGroup.measure(-1, -2);
            int measuredHeight = radioGroup.getMeasuredHeight();
            // The layout height is zeroed and the group made visible before the animator starts;
            // HeightUpdateListener receives the target measuredHeight.
            radioGroup.getLayoutParams().height = 0;
            radioGroup.setVisibility(View.VISIBLE);
            ValueAnimator animator = ValueAnimator.ofInt(radioGroup.getMeasuredHeight(), measuredHeight);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(700L);
            animator.addUpdateListener(new HeightUpdateListener(radioGroup, measuredHeight, 1));
            animator.addListener(new ExpandListener(radioGroup));
            animator.start();
            // Registered after the buttons exist. Picking one moves downloadState to 0, so the
            // next click takes the collapse-and-download branch.
            fragment.getBinding().radioGroup.setOnCheckedChangeListener(new DownloadSelectionListener(fragment, mod));
          }
          return;
        }
    }
  }
}
