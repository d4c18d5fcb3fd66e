package bindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding; the fragment that uses it inflates the layout and looks up each view.
 */
public final class RecommendBinding {
  public final ConstraintLayout root;
  public final TextView headerRecommendation;
  public final RecyclerView recommendRecycler;

  public RecommendBinding(ConstraintLayout root, TextView headerRecommendation, RecyclerView recommendRecycler) {
    this.root = root;
    this.headerRecommendation = headerRecommendation;
    this.recommendRecycler = recommendRecycler;
  }
}
