package com.apps.fluity.dolli;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import us.mods.girl.mod.R;

/**
 * The app's start (README): the mods server stand-in with the sample data, then MainActivity under
 * Robolectric through the splash to Home; prints what the screen shows and saves it as
 * target/start-screen.png. Run only by the start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws IOException {
    MainActivity activity = TestApp.start();
    View screen = activity.getWindow().getDecorView();
    // the list's pictures come from the server
    TestApp.waitFor(() -> ((ImageView) screen.findViewById(R.id.mod_image)).getDrawable() != null);
    System.out.println("=== The screen shows:");
    for (String text : TestApp.texts(screen)) {
      System.out.println("  " + text);
    }
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File("target/start-screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("=== Screenshot: " + png.getAbsolutePath());
  }
}
