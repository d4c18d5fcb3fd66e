/*
 * Reacts when the user checks one of the radio buttons built from a mod's download files. It
 * stores the matching ModFile on the fragment, shows that file's title, sets downloadState to 0
 * with the loading state on, and relabels the action button.
 */
package app.details.tasks;

import android.widget.RadioGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;
import com.apps.fluity.dolli.mods.data.Mod;
import com.apps.fluity.dolli.mods.data.ModFile;

import us.mods.girl.mod.R;

/**
 Download Selection Listener.
 
 <p> This class is responsible for listening to picking a download.
 */
public final class DownloadSelectionListener implements RadioGroup.OnCheckedChangeListener {
  public final DetailsFragment fragment;
  public final Mod mod;

  public DownloadSelectionListener(DetailsFragment fragment, Mod mod) {
    this.fragment = fragment;
    this.mod = mod;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int id) {
    DetailsFragment fragment = this.fragment;
    Mod mod = this.mod;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(mod, "$mod");
    // The checked id works as a list index because each button's id was set to its position.
    fragment.modFile = (ModFile)mod.getMetaBox().getDownload_files().get(id);
    TextView titleText = (TextView)fragment.getBinding().titleCard.title;
    ModFile modFile = fragment.modFile;
    Intrinsics.checkNotNull(modFile);
    titleText.setText(modFile.getTitle());
    fragment.downloadState = 0;
    fragment.setLoadingState(true);
    ((TextView)fragment.getBinding().titleCard.actionText).setText(R.string.select);
  }
}
