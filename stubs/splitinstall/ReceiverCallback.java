// Stand-in for the Play library's internal receiver callback: what receiver.DelegatingReceiver
// hands each broadcast it receives to.
package splitinstall;

import android.content.Context;
import android.content.Intent;

public interface ReceiverCallback {
  void onReceive(Context context, Intent intent);
}
