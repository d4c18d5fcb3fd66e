/*
 * Downloads the posts JSON from the given url on a background thread. It parses the JSON with Gson
 * into a ResponseArray and posts the result to ModRepository.mods, where the list screens observe
 * it.
 */
package network;

import android.content.Context;

import com.apps.fluity.dolli.mods.data.ResponseArray;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import common.Logger;
import data.ModRepository;

/**
 * Fetches the posts list off the main thread and posts it to ModRepository.mods.
 */
public final class ModsApi {
  public static void fetchMods(Context context, String url) {
    // Each call starts a new plain thread. postValue hands the value over to the main thread for
    // the observers.
    new Thread(() -> {
      try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
        ModRepository.mods.postValue(new Gson().fromJson(reader, ResponseArray.class));
      } catch (IOException | JsonParseException e) {
        // Network and parse failures are only logged, so observers get no update and the screens
        // keep what they had.
        Logger.log("fetchMods: " + e);
      }
    }).start();
  }
}
