package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;

import okio.Source;

public class AndroidAssetRequestHandler extends RequestHandler {
  public final Context context;
  /**
   * Guards only the first assignment of assetManager inside load.
   */
  public final Object lock = new Object();
  public AssetManager assetManager;

  public AndroidAssetRequestHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public Result load(Request request, int networkPolicy)
      throws IOException {
    // The outer test skips the lock once the manager is set. The inner test stops two threads that
    // both saw null from each fetching it.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }

    // Strips the 22-character "file:///android_asset/" prefix to get the asset path
    Source source = Okio.source(assetManager.open(request.uri.toString().substring(22)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
}
