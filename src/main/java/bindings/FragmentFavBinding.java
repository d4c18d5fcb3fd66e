package bindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding; the fragment that uses it inflates the layout and looks up each view.
 */
public final class FragmentFavBinding {
  public final ConstraintLayout root;
  public final TextView favHelpText;
  public final RecyclerView favRecycler;
  public final TextView headerFav;

  public FragmentFavBinding(ConstraintLayout root, TextView favHelpText, RecyclerView favRecycler, TextView headerFav) {
    this.root = root;
    this.favHelpText = favHelpText;
    this.favRecycler = favRecycler;
    this.headerFav = headerFav;
  }
}
