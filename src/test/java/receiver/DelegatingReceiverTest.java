/*
 * Registers a DelegatingReceiver for a non-exported action in Robolectric's application, then
 * checks that two broadcasts reach the wrapped lambda in the order they were sent.
 */
package receiver;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DelegatingReceiverTest {
  @Test public void forwardsEachBroadcast() {
    Context context = RuntimeEnvironment.getApplication();
    List<String> received = new ArrayList<>();
    context.registerReceiver(new DelegatingReceiver((c, intent) -> received.add(intent.getStringExtra("n"))),
        new IntentFilter("test.ACTION"), Context.RECEIVER_NOT_EXPORTED);
    context.sendBroadcast(new Intent("test.ACTION").putExtra("n", "1"));
    context.sendBroadcast(new Intent("test.ACTION").putExtra("n", "2"));
    // Robolectric queues broadcast delivery on the paused main looper. Idling the looper runs both
    // deliveries before the assertion.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("1", "2"), received);
  }
}
