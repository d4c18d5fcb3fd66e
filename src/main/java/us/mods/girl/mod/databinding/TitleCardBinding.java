/*
 * Holds the views of the title card layout in final fields; bind casts the given root to
 * LinearLayout and looks up the title, image, action text and progress bar inside it by id.
 */
package us.mods.girl.mod.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import us.mods.girl.mod.R;

/**
 * View binding of title_card: the details screen's action card.
 */
public final class TitleCardBinding {
  public final LinearLayout root;
  public final TextView title;
  public final ImageView imageView;
  public final TextView actionText;
  public final ProgressBar progressBar;

  public TitleCardBinding(LinearLayout root, TextView title, ImageView imageView, TextView actionText, ProgressBar progressBar) {
    this.root = root;
    this.title = title;
    this.imageView = imageView;
    this.actionText = actionText;
    this.progressBar = progressBar;
  }

  /**
   * findViewById returns null for an id not in the root's tree, which leaves that field null, and
   * a root that is not a LinearLayout makes the cast throw ClassCastException.
   */
  public static TitleCardBinding bind(View view) {
    return new TitleCardBinding((LinearLayout) view, view.findViewById(R.id.title), view.findViewById(R.id.image_view),
        view.findViewById(R.id.action_text), view.findViewById(R.id.progress_bar));
  }
}
