/*
 * RecyclerView adapter over a list of mods. Each row shows the mod's rendered title and its media
 * image loaded through Coil. A tap goes to a DialogActionListener built from the row's holder and
 * its mod. The holder carries the selection listener so that click handling can reach the screen.
 */
package modlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.help.ui.DialogActionListener;

import coil.Coil;
import coil.request.ImageRequest;

import com.apps.fluity.dolli.mods.data.Mod;

import java.util.List;

import common.ModSelectionListener;
import us.mods.girl.mod.R;

/**
 * List of mods (image and title) for Home and Favourites; a tap opens the mod.
 */
public class ModListActions extends RecyclerView.Adapter<ModListActions.ModActionHandler> {
  /**
   * Held by reference as given. Binding and getItemCount read it directly, so any change to it
   * needs a matching notify call on the adapter.
   */
  public final List<Mod> mods;
  public final ModSelectionListener listener;

  public ModListActions(List<Mod> mods, ModSelectionListener listener) {
    this.mods = mods;
    this.listener = listener;
  }

  @Override
  public ModActionHandler onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ModActionHandler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mod, parent, false), listener);
  }

  @Override
  public void onBindViewHolder(ModActionHandler holder, int position) {
    Mod mod = mods.get(position);
    holder.title.setText(mod.getTitle().getRendered());
    // The request is enqueued without waiting, and the image appears in the row once Coil finishes
    // loading it.
    Coil.imageLoader(holder.image.getContext()).enqueue(
        new ImageRequest.Builder(holder.image.getContext()).data(mod.getMedia()).target(holder.image).build());
    // A new listener on every bind ties the click to this position's mod rather than to whatever
    // the recycled holder showed before.
    holder.itemView.setOnClickListener(new DialogActionListener(holder, mod));
  }

  @Override
  public int getItemCount() {
    return mods.size();
  }

  public static class ModActionHandler extends RecyclerView.ViewHolder {
    public final ModSelectionListener listener;
    public final ImageView image;
    public final TextView title;

    public ModActionHandler(View view, ModSelectionListener listener) {
      super(view);
      this.listener = listener;
      // Views are looked up once per holder, not once per bind. The item_mod layout must contain
      // mod_image and mod_title.
      this.image = view.findViewById(R.id.mod_image);
      this.title = view.findViewById(R.id.mod_title);
    }
  }
}
