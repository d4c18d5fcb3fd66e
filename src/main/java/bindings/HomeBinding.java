/*
 * Holds the home screen's views, which the fragment looks up and passes in. The screen has a
 * header and a horizontally scrolling strip for the recommendation, and a recycler for the weekly
 * top list.
 */
package bindings;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding; the fragment that uses it inflates the layout and looks up each view.
 */
public final class HomeBinding {
  /**
   * The root is a NestedScrollView, so the whole home screen scrolls vertically. Sideways
   * scrolling is separate and is done by recommendationScroll.
   */
  public final NestedScrollView root;
  public final Guideline guideline3;
  public final TextView headerRecommendation;
  public final TextView headerWeeklyTop;
  public final ImageView recommendationBg;
  public final Button recommendationBtn;
  public final LinearLayout recommendationImgContainer;
  public final HorizontalScrollView recommendationScroll;
  public final TextView recommendationText;
  /**
   * Gets its adapter from observers.ModUpdateObserver in mode 0 each time the posts arrive. That
   * adapter is a ModListActions over every mod, with the home fragment as the listener.
   */
  public final RecyclerView weeklyRecycler;

  /**
   * Keeps references only. The views stay owned by the inflated layout whose root is the root
   * field.
   */
  public HomeBinding(NestedScrollView root, Guideline guideline3, TextView headerRecommendation, TextView headerWeeklyTop, ImageView recommendationBg, Button recommendationBtn, LinearLayout recommendationImgContainer, HorizontalScrollView recommendationScroll, TextView recommendationText, RecyclerView weeklyRecycler) {
    this.root = root;
    this.guideline3 = guideline3;
    this.headerRecommendation = headerRecommendation;
    this.headerWeeklyTop = headerWeeklyTop;
    this.recommendationBg = recommendationBg;
    this.recommendationBtn = recommendationBtn;
    this.recommendationImgContainer = recommendationImgContainer;
    this.recommendationScroll = recommendationScroll;
    this.recommendationText = recommendationText;
    this.weeklyRecycler = weeklyRecycler;
  }
}
