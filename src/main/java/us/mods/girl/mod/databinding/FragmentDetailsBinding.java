/*
 * Inflates fragment_details and wraps its views: the up and favourite buttons, the text, a radio
 * group, and the title card as its own nested binding.
 */
package us.mods.girl.mod.databinding;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import us.mods.girl.mod.R;

/**
 * View binding of fragment_details.
 */
public final class FragmentDetailsBinding {
  public final ScrollView root;
  public final ImageButton navUpBtn;
  public final ImageButton favBtn;
  public final TextView text;
  public final TitleCardBinding titleCard;
  public final RadioGroup radioGroup;

  public FragmentDetailsBinding(ScrollView root, ImageButton navUpBtn, ImageButton favBtn, TextView text, TitleCardBinding titleCard, RadioGroup radioGroup) {
    this.root = root;
    this.navUpBtn = navUpBtn;
    this.favBtn = favBtn;
    this.text = text;
    this.titleCard = titleCard;
    this.radioGroup = radioGroup;
  }

  public static FragmentDetailsBinding inflate(LayoutInflater inflater) {
    ScrollView root = (ScrollView) inflater.inflate(R.layout.fragment_details, null, false);
    // title_card is wrapped with TitleCardBinding.bind, so its inner views are reached through
    // titleCard and not found directly from this root. The cast requires the layout's root to be a
    // ScrollView.
    return new FragmentDetailsBinding(root, root.findViewById(R.id.nav_up_btn), root.findViewById(R.id.fav_btn), root.findViewById(R.id.text),
        TitleCardBinding.bind(root.findViewById(R.id.title_card)), root.findViewById(R.id.radio_group));
  }
}
