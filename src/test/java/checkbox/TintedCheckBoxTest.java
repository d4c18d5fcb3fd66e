/*
 * Checks under Robolectric how TintedCheckBox chooses its button tint. With useMaterialThemeColors
 * set and no buttonTint attribute the tint comes from AppTheme, a buttonTint given in XML replaces
 * it, and turning the flag off removes the tint. The helper attached builds each box from an
 * attribute set in a themed context and makes it the activity's content view.
 */
package checkbox;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import androidx.core.graphics.ColorUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import us.mods.girl.mod.R;

@RunWith(RobolectricTestRunner.class)
public class TintedCheckBoxTest {
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  TintedCheckBox attached(String buttonTint) {
    Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
    if (buttonTint != null) attrs.addAttribute(R.attr.buttonTint, buttonTint);
    TintedCheckBox box = new TintedCheckBox(new ContextThemeWrapper(activity, R.style.AppTheme),
        attrs.addAttribute(R.attr.useMaterialThemeColors, "true").build());
    activity.setContentView(box);
    return box;
  }

  @Test public void themeColorsGiveFourStateTint() {
    ColorStateList tint = attached(null).getButtonTintList();
    // on38 is black blended 38% into white; the last two entries of STATES both expect it, while
    // the second expects black blended 54% into white.
    int on38 = ColorUtils.blendARGB(0xFFFFFFFF, 0xFF000000, 0.38f); // over the light theme's white surface
    // 0xFF1E88E5 is @color/blue_accent, the AppTheme's colorSecondary (colorControlActivated).
    int[] expected = {0xFF1E88E5, ColorUtils.blendARGB(0xFFFFFFFF, 0xFF000000, 0.54f), on38, on38};
    for (int i = 0; i < 4; i++) {
      assertEquals(expected[i], tint.getColorForState(TintedCheckBox.STATES[i], 0));
    }
  }

  @Test public void xmlTintWinsAndFlagOffClearsTint() {
    TintedCheckBox box = attached("#FF00FF00");
    assertEquals(0xFF00FF00, box.getButtonTintList().getDefaultColor());
    box.setUseMaterialThemeColors(false);
    assertNull(box.getButtonTintList());
  }
}
