package data;

import androidx.lifecycle.MutableLiveData;

import com.apps.fluity.dolli.mods.data.ResponseArray;

/**
 * The posts fetched from the server, observed by the list screens.
 */
public final class ModRepository {
  public static final MutableLiveData<ResponseArray> mods = new MutableLiveData<>();
}
