package storage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the saved favourite ids.
 */
public final class FavIdsTypeToken extends TypeToken<ArrayList<Integer>> {
}
