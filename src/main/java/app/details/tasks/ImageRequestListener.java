/*
 * Listens to an image load for the details title card. Only a successful load does anything: it
 * runs ImageAnimations.animateIn on the title card's image view. Start, cancel and error are
 * ignored apart from null checks.
 */
package app.details.tasks;

import android.widget.ImageView;

import animations.ImageAnimations;

import kotlin.jvm.internal.Intrinsics;

import com.apps.fluity.dolli.fragments.details.DetailsFragment;

import coil.request.ImageRequest;
import coil.request.ImageResult;

/**
 Image Request Listener.
 
 <p> This class is responsible for executing logic related to image requests.
 */
public final class ImageRequestListener implements ImageRequest.Listener {
  public final DetailsFragment fragment;

  public ImageRequestListener(DetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(ImageRequest request) {
  }

  @Override
  public void onCancel(ImageRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
  }

  @Override
  public void onError(ImageRequest request, Throwable throwable) {
    // A failed load leaves the image view as it is, without the entry animation.
    Intrinsics.checkNotNullParameter(throwable, "throwable");
  }

  @Override
  public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
    Intrinsics.checkNotNullParameter(metadata, "metadata");
    DetailsFragment fragment = this.fragment;
    ImageView imageView = (ImageView)fragment.getBinding().titleCard.imageView;
    Intrinsics.checkNotNullExpressionValue(imageView, "binding.titleCard.imageView");
    ImageAnimations.animateIn(imageView);
  }
}
