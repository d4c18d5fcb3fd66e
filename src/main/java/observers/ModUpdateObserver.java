/*
 * Observes the posts list and installs a fresh adapter on one screen's recycler each time a new
 * list arrives. Which constructor was used fixes both the screen and mode. onChanged casts
 * fragment back to the matching type, so the two always agree.
 */
package observers;

import androidx.lifecycle.Observer;

import com.apps.fluity.dolli.fragments.fav.FavFragment;
import com.apps.fluity.dolli.fragments.home.HomeFragment;
import com.apps.fluity.dolli.fragments.recommend.RecommendFragment;
import com.apps.fluity.dolli.mods.data.Mod;
import com.apps.fluity.dolli.mods.data.ResponseArray;

import java.util.ArrayList;

import moddetail.ModDetailActions;
import modlist.ModListActions;
import store.FavoritesStore;
import bindings.RecommendBinding;

/**
 * Fills a list screen when the posts arrive: 0 Home (every mod), 1 Recommend (every mod), 2
 * Favourites (the mods whose id is a favourite).
 */
public final class ModUpdateObserver implements Observer<ResponseArray> {
  /**
   * Set only by the constructors: 0 for Home, 1 for Recommend, 2 for Favourites.
   */
  public final int mode;
  public final Object fragment;

  public ModUpdateObserver(HomeFragment fragment) {
    this.mode = 0;
    this.fragment = fragment;
  }

  public ModUpdateObserver(RecommendFragment fragment) {
    this.mode = 1;
    this.fragment = fragment;
  }

  public ModUpdateObserver(FavFragment fragment) {
    this.mode = 2;
    this.fragment = fragment;
  }

  @Override
  public void onChanged(ResponseArray mods) {
    switch (mode) {
      case 0:
        HomeFragment home = (HomeFragment) fragment;
        // The home fragment itself acts as the selection listener for the rows.
        home.getBinding().weeklyRecycler.setAdapter(new ModListActions(mods, home));
        break;
      case 1:
        RecommendFragment recommend = (RecommendFragment) fragment;
        ((RecommendBinding) recommend.binding.getValue()).recommendRecycler.setAdapter(new ModDetailActions(mods, recommend));
        break;
      default:
        FavFragment fav = (FavFragment) fragment;
        // Keeps the arrival order of the posts, not the order of the favourites. Example: posts
        // with ids 5, 7 and 9 and favourites [9, 5] give the rows 5 then 9. Each contains call
        // scans the whole ArrayList.
        ArrayList<Mod> favorites = new ArrayList<>();
        for (Mod mod : mods) {
          if (FavoritesStore.favoriteIds.contains(mod.getId())) {
            favorites.add(mod);
          }
        }
        fav.getBinding().favRecycler.setAdapter(new ModListActions(favorites, fav));
        break;
    }
  }
}
