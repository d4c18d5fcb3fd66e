package store;

import java.util.ArrayList;

/**
 * Ids of the favourite mods; saved as JSON under the preference "favs".
 */
public final class FavoritesStore {
  public static final FavoritesStore INSTANCE = new FavoritesStore();
  public static ArrayList<Integer> favoriteIds = new ArrayList<>();
}
