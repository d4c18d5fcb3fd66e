package app.details.tasks;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;
import com.apps.fluity.dolli.mods.data.Mod;

import util.collections.ArityLambda;

import store.SelectedModHolder;

import kotlin.Unit;

import java.io.File;

/**
 Download Complete Callback.
 
 <p> This class is responsible for executing logic related to download success.
 */
public final class DownloadCompleteCallback extends ArityLambda implements Function1 {
  public final DetailsFragment fragment;
  public final Mod mod;
  

  public DownloadCompleteCallback(DetailsFragment fragment, Mod mod) {
    super(1);
    this.fragment = fragment;
    this.mod = mod;
  }

  @Override
  public Object invoke(Object value) {
    File it = (File)value;
    Intrinsics.checkNotNullParameter(it, "it");
    // Stored globally so state 3 in DetailsClickListener can open it. Each completed download
    // replaces it.
    SelectedModHolder.selectedFile = it;
    
    DetailsFragment fragment = this.fragment;
    fragment.setLoadingState(true);
    ((TextView)this.fragment.getBinding().titleCard.title).setText(this.mod.getTitle().getRendered());
    ((TextView)this.fragment.getBinding().titleCard.actionText).setText(us.mods.girl.mod.R.string.install);
    // Set last, after the labels are updated. State 1 makes the next click call
    // install(false, mod).
    this.fragment.downloadState = 1;
    return Unit.INSTANCE;
  }
}
