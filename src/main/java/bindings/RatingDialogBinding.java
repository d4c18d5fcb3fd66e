/*
 * Holds the rating dialog's views, which the fragment looks up and passes in. The dialog is a card
 * with an image, a title, a rating bar and two text actions.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding; the fragment that uses it inflates the layout and looks up each view.
 */
public final class RatingDialogBinding {
  public final ConstraintLayout root;
  public final CardView cardView;
  public final ImageView imageView;
  /**
   * Both action buttons are plain TextViews, so any click handling for them is attached elsewhere.
   */
  public final TextView negativeActionBtn;
  public final TextView positiveActionBtn;
  public final RatingBar ratingBar;
  public final TextView title;

  /**
   * Stores each view as given, without null checks.
   */
  public RatingDialogBinding(ConstraintLayout root, CardView cardView, ImageView imageView, TextView negativeActionBtn, TextView positiveActionBtn, RatingBar ratingBar, TextView title) {
    this.root = root;
    this.cardView = cardView;
    this.imageView = imageView;
    this.negativeActionBtn = negativeActionBtn;
    this.positiveActionBtn = positiveActionBtn;
    this.ratingBar = ratingBar;
    this.title = title;
  }
}
