package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Binding helpers for the fragments: a lazily built binding and a child view lookup.
 */
public final class Logger {
  public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
    return LazyKt.lazy(initializer);
  }

  public static View findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
