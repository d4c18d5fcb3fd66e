/*
 * Handles the answer to an in-app review request. If the request succeeded, it launches the review
 * flow with the returned ReviewInfo. Otherwise it opens the given store uri with a view intent.
 */
package rating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Answer to the in-app review request: launches the review flow, or opens the store page when the
 * request failed.
 */
public final class MarketLaunchListener implements OnCompleteListener<ReviewInfo> {
  public final ReviewManager reviewManager;
  public final Activity activity;
  public final Uri uri;

  public MarketLaunchListener(ReviewManager reviewManager, Activity activity, Uri uri) {
    this.reviewManager = reviewManager;
    this.activity = activity;
    this.uri = uri;
  }

  @Override
  public void onComplete(Task<ReviewInfo> task) {
    if (task.isSuccessful()) {
      // The task returned by launchReviewFlow is not observed, so nothing runs after the flow
      // ends.
      reviewManager.launchReviewFlow(activity, task.getResult());
    } else {
      // Any app that handles ACTION_VIEW for this uri may open it.
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
  }
}
