package common;

import com.apps.fluity.dolli.mods.data.Mod;

/**
 * A screen that opens a mod picked from its list.
 */
public interface ModSelectionListener {
  void openMod(Mod mod);
}
