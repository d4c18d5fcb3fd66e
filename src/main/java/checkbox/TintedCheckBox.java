/*
 * A checkbox whose context is wrapped in a material theme overlay and whose button tint comes
 * either from an attribute or from theme colors. The constructor applies any attribute tint and
 * reads the use-theme-colors flag. Attaching to a window applies the theme tint only if that flag
 * is set and no tint exists yet. setUseMaterialThemeColors switches between the cached theme list
 * and no tint.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.resources.MaterialResources;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.internal.ThemeEnforcement;

import us.mods.girl.mod.R;

public class TintedCheckBox extends AppCompatCheckBox {
  /**
   * Rows line up with the colors array by index; a negated attribute means that state must be
   * absent.
   */
  public static final int[][] STATES = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public TintedCheckBox(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(
            context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
        attrs,
        R.attr.checkboxStyle);

    // Uses the wrapped context from getContext(), so attributes resolve against the overlay theme.
    context = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialCheckBox,
            R.attr.checkboxStyle,
            R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

    // Indexes 0 and 1 are positions in R.styleable.MaterialCheckBox. An explicit tint from
    // attributes is applied here, before the theme flag is read.
    if (a.hasValue(0)) {
      setButtonTintList(MaterialResources.getColorStateList(context, a, 0));
    }

    useMaterialThemeColors = a.getBoolean(1, false);

    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // An attribute tint set in the constructor makes getButtonTintList non-null, so that tint
    // takes precedence.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint to null; it does not restore an attribute tint.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once from the current theme colors and reused on later calls.
    if (materialTintList == null) {
      int[][] states = STATES;
      int[] colors = new int[states.length];
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

      // Enabled states
      colors[0] = ColorUtils.blendARGB(colorSurface, colorControlActivated, 1f);
      // Each blend lays the second color over colorSurface at that fraction: 1f gives pure
      // colorControlActivated when checked, and 0.54f gives 54% colorOnSurface when unchecked.
      colors[1] = ColorUtils.blendARGB(colorSurface, colorOnSurface, 0.54f);

      // Disabled states
      colors[2] = ColorUtils.blendARGB(colorSurface, colorOnSurface, 0.38f);
      // Both disabled states use the same 38% blend, so the check state shows no color difference
      // while disabled.
      colors[3] = ColorUtils.blendARGB(colorSurface, colorOnSurface, 0.38f);

      materialTintList = new ColorStateList(states, colors);
    }

    return materialTintList;
  }
}
