/*
 * Supplies theme colors and color-based drawables. The primary and secondary colors are read from
 * app resources once, on first use, and cached, while the accent colors are read on every call.
 * Helpers darken a color or change its alpha, build state-dependent ColorStateLists, and wrap a
 * rounded solid shape in a RippleDrawable.
 */
package app.util;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import app.image.ColorRes;

import com.ixlevio.common.application.LocoApplication;

public final class ThemeColors {
  /**
   * RoundRectShape takes an x and a y radius for each of the four corners.
   */
  public static final int CORNER_RADII_COUNT = 8;
  public static final ThemeColors INSTANCE = new ThemeColors();
  /**
   * Resolved on the first getPrimaryColor() call and kept for the life of the class.
   */
  private static final Lazy primaryColorLazy =
      LazyKt.lazy(() -> ThemeColors.loadPrimaryColor());
  private static final Lazy secondaryColorLazy =
      LazyKt.lazy(() -> ThemeColors.loadSecondaryColor());

  private static final int loadSecondaryColor() {
    return androidx.core.content.ContextCompat.getColor(
        LocoApplication.Companion.getInstance(), ColorRes.secondaryColor);
  }

  public static final int darken(int i) {
    float[] fArr = new float[3];
    Color.colorToHSV(i, fArr);
    // Scales only the brightness, by 0.8, so a value of 1.0 becomes 0.8; HSVToColor returns a
    // fully opaque color, so the input alpha is dropped.
    fArr[2] = fArr[2] * 0.8f;
    return Color.HSVToColor(fArr);
  }

  public static Drawable createRippleDrawable$default(
      ThemeColors themeColors,
      int i,
      int i2,
      Float f,
      int i3,
      Object obj) {
    // Mask bit 4 marks the radius as omitted, and it then defaults to 0.
    if ((i3 & 4) != 0) {
      f = Float.valueOf(0.0f);
    }
    return themeColors.createRippleDrawable(i, i2, f);
  }

  public static final int loadAccentColor() {
    return androidx.core.content.ContextCompat.getColor(
        LocoApplication.Companion.getInstance(), ColorRes.accentColor);
  }

  public static final int withAlpha(int i, int i2) {
    return androidx.core.graphics.ColorUtils.setAlphaComponent(i, i2);
  }

  public static final int loadAccentOverlay() {
    // Alpha 51 of 255 is 20% opacity.
    return withAlpha(loadAccentColor(), 51);
  }

  private final Drawable createRoundedBackground(int i, float f) {
    float[] fArr = new float[8];
    for (int i2 = 0; i2 < 8; i2++) {
      fArr[i2] = f;
    }
    ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
    shapeDrawable.getPaint().setColor(i);
    return shapeDrawable;
  }

  private static final int loadPrimaryColor() {
    return androidx.core.content.ContextCompat.getColor(
        LocoApplication.Companion.getInstance(), ColorRes.primaryColor);
  }

  private ThemeColors() {
  }

  public final ColorStateList checkedColorStates(int i, int i2) {
    // A ColorStateList uses the first matching state set, and a negative entry matches when that
    // state is absent, so i is the color while the state is off and i2 while it is on.
    return new ColorStateList(new int[][]{
        new int[]{-16842912},
        new int[]{16842912}
    }, new int[]{i, i2});
  }

  public final ColorStateList focusedColorStates(int i, int i2) {
    return new ColorStateList(new int[][]{
        new int[]{-16842908},
        new int[]{16842908}
    }, new int[]{i, i2});
  }

  /**
   * Ripple color i2 is drawn over a rounded shape filled with i; a null radius gives square
   * corners.
   */
  public final Drawable createRippleDrawable(int i, int i2, Float f) {
    return new RippleDrawable(
        ColorStateList.valueOf(i2),
        null,
        createRoundedBackground(i, f != null ? f.floatValue() : 0.0f));
  }

  public final int getSecondaryColor() {
    return ((Number) secondaryColorLazy.getValue()).intValue();
  }

  public final int getWhiteColor() {
    return Color.parseColor("#FFFFFF");
  }

  public final int getPrimaryColor() {
    return ((Number) primaryColorLazy.getValue()).intValue();
  }

  public final ColorStateList pressedColorStates(int i) {
    // There is one negated state set, so the color matches only while that state is absent.
    return new ColorStateList(new int[][]{new int[]{-16842919}}, new int[]{i});
  }

  public final ColorStateList selectedColorStates(int i, int i2) {
    return new ColorStateList(new int[][]{
        new int[]{-16842913},
        new int[]{16842913}
    }, new int[]{i, i2});
  }
}
