/*
 * Invoked with a String when a download fails. It requires the value to be non-null, then shows a
 * long toast with the fixed downloading-error text, ignoring the string's content.
 */
package app.details.tasks;

import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;

import util.collections.ArityLambda;

import kotlin.Unit;

/**
 Download Error Callback.
 
 <p> This class is responsible for executing logic related to failing a download.
 */
public final class DownloadErrorCallback extends ArityLambda implements Function1 {
  public final DetailsFragment fragment;

  public DownloadErrorCallback(DetailsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object value) {
    // The cast throws for a non-String argument, and a null message is rejected before any toast
    // appears.
    Intrinsics.checkNotNullParameter((String)value, "it");
    
    Toast.makeText(this.fragment.requireContext(), this.fragment.getString(us.mods.girl.mod.R.string.error_downloading), Toast.LENGTH_LONG).show();
    return Unit.INSTANCE;
  }
}
