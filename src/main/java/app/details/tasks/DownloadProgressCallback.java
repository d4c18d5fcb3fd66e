/*
 * Takes a download progress number and shows it both as text, formatted into the wait string, and
 * as the value of the title card's progress bar.
 */
package app.details.tasks;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;

import util.collections.ArityLambda;

import kotlin.Unit;

import us.mods.girl.mod.R;

/**
 Download Progress Callback.
 
 <p> This class is responsible for executing logic related to download progress callbacks.
 */
public final class DownloadProgressCallback extends ArityLambda implements Function1 {
  public final DetailsFragment fragment;

  public DownloadProgressCallback(DetailsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object value) {
    // Any Number is accepted and truncated to int; 42.9 becomes 42, which shows as "42" in the
    // text and sets the bar to 42.
    int i = ((Number)value).intValue();
    ((TextView)this.fragment.getBinding().titleCard.actionText).setText((CharSequence)fragment.getResources().getString(R.string.wait, new Object[]{String.valueOf(i)}));
    ((ProgressBar)this.fragment.getBinding().titleCard.progressBar).setProgress(i);
    return Unit.INSTANCE;
  }
}
