package store;

import com.apps.fluity.dolli.mods.data.Mod;

import java.io.File;

/**
 * The mod the details screen shows and the file last downloaded for it.
 */
public final class SelectedModHolder {
  public static Mod selectedMod;
  public static File selectedFile;
}
