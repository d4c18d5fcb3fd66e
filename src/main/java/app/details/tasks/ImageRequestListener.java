package app.details.tasks;

import android.widget.ImageView;

import animations.ImageAnimations;

import checks.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;

import imaging.ImageMetadata;
import imaging.ImageRequest;

/**
 Image Request Listener.
 
 <p> This class is responsible for executing logic related to image requests.
 */
public final class ImageRequestListener implements ImageRequest.ImageRequestCallback {
  /**
   * Only metadata arrival has an effect, animating the title image in. Start, completion and
   * failure do nothing beyond null checks.
   */
  public final DetailsFragment fragment;

  public ImageRequestListener(DetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRequestStart(ImageRequest request) {
  }

  @Override
  public void onRequestCompleted(ImageRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
  }

  @Override
  public void onRequestFailed(ImageRequest request, Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
  }

  @Override
  public void onMetadataReady(ImageRequest request, ImageMetadata.Details metadata) {
    Intrinsics.checkNotNullParameter(metadata, "metadata");
    DetailsFragment fragment = this.fragment;
    int defaultIndex = DetailsFragment.DEFAULT_INDEX;
    ImageView imageView = (ImageView)fragment.getBinding().titleCard.imageView;
    Intrinsics.checkNotNullExpressionValue(imageView, "binding.titleCard.imageView");
    // This runs once the request's metadata is ready, for the title card image only.
    ImageAnimations.animateIn(imageView);
  }
}
