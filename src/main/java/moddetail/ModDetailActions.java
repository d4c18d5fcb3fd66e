/*
 * Adapter for recommended mods. It reuses ModListActions' row layout and binding but creates
 * ModDetailHandler holders. After the parent binds a row, it replaces the row's click listener
 * with a DialogActionListener built on that ModDetailHandler.
 */
package moddetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.help.ui.DialogActionListener;

import com.apps.fluity.dolli.mods.data.Mod;

import java.util.List;

import common.ModSelectionListener;
import modlist.ModListActions;
import us.mods.girl.mod.R;

/**
 * List of recommended mods: ModListActions' rows, whose tap goes through a ModDetailHandler.
 */
public final class ModDetailActions extends ModListActions {

  public ModDetailActions(List<Mod> mods, ModSelectionListener listener) {
    super(mods, listener);
  }

  @Override
  public ModActionHandler onCreateViewHolder(ViewGroup parent, int viewType) {
    // Must create a ModDetailHandler, because onBindViewHolder casts every holder to that type.
    return new ModDetailHandler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mod, parent, false), listener);
  }

  @Override
  public void onBindViewHolder(ModActionHandler holder, int position) {
    super.onBindViewHolder(holder, position);
    // Set after the super call so that it replaces the listener the parent just put on the same
    // row.
    holder.itemView.setOnClickListener(new DialogActionListener((ModDetailHandler) holder, mods.get(position)));
  }

  public static final class ModDetailHandler extends ModListActions.ModActionHandler {

    public ModDetailHandler(View view, ModSelectionListener listener) {
      super(view, listener);
    }
  }
}
