/*
 * Checks that Picasso's AndroidAssetRequestHandler accepts a file URI whose path starts at
 * android_asset and refuses others, and that loading such an asset gives its exact bytes, reported
 * as loaded from disk.
 */
package com.squareup.picasso;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetRequestTest {
  static Request request(String uri) {
    return new Request.Builder(Uri.parse(uri)).build();
  }

  @Test public void loadsAssetBytes() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    AndroidAssetRequestHandler handler = new AndroidAssetRequestHandler(context);
    // An asset every Robolectric app has (from the framework's assets).
    Request asset = request("file:///android_asset/images/android-logo-mask.png");
    assertTrue(handler.canHandleRequest(asset));
    // Only the file scheme with android_asset as the first path segment is accepted, so a deeper
    // path and a content URI are both refused.
    assertFalse(handler.canHandleRequest(request("file:///sdcard/android_asset/a.png")));
    assertFalse(handler.canHandleRequest(request("content://android_asset/a.png")));
    RequestHandler.Result result = handler.load(asset, 0);
    assertEquals(Picasso.LoadedFrom.DISK, result.getLoadedFrom());
    assertArrayEquals(
        Okio.buffer(Okio.source(context.getAssets().open("images/android-logo-mask.png"))).readByteArray(),
        Okio.buffer(result.getSource()).readByteArray());
  }
}
