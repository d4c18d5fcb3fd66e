/*
 * Adapts a ReceiverCallback to the BroadcastReceiver type so it can be registered with the
 * platform.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import splitinstall.ReceiverCallback;

// Forwards every received broadcast to the given callback.
public final class DelegatingReceiver extends BroadcastReceiver {
  public final ReceiverCallback delegate;

  public DelegatingReceiver(ReceiverCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Passes the context and intent straight to the callback.
    delegate.onReceive(context, intent);
  }
}
