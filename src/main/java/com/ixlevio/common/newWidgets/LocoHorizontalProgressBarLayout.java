/*
 * Hosts a single horizontal Material progress indicator that fills the row's width. The
 * constructor reads whether the indicator is indeterminate, defaulting to true, then creates the
 * indicator and only afterwards styles it, since the color and corner steps do nothing while the
 * field is still null. setProgress forwards a value to the indicator.
 */
package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.image.ColorRes;
import app.image.DimenRes;
import app.image.StyleableRes;

import app.util.ThemeColors;

public final class LocoHorizontalProgressBarLayout extends LinearLayout {
  private boolean indeterminate;
  private LinearProgressIndicator progressIndicator;

  public LocoHorizontalProgressBarLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public LocoHorizontalProgressBarLayout(Context context, AttributeSet attributeSet, int i10) {
    super(context, attributeSet, i10);
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
        StyleableRes.LocoHorizontalProgressBarLayout);
    indeterminate = typedArray.getBoolean(
        StyleableRes.LocoHorizontalProgressBarLayout_indeterminate, true);
    typedArray.recycle();
    setOrientation(HORIZONTAL);
    createIndicator();
    applyColors();
    applyCornerRadius();
  }

  private final void createIndicator() {
    LinearProgressIndicator linearProgressIndicator = new LinearProgressIndicator(getContext());
    // Track thickness and corner radius both use the smallSpacing dimension in pixels.
    linearProgressIndicator.setTrackThickness(
        getResources().getDimensionPixelSize(DimenRes.smallSpacing));
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    linearProgressIndicator.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    linearProgressIndicator.setIndeterminate(indeterminate);
    progressIndicator = linearProgressIndicator;
    addView(linearProgressIndicator);
  }

  private final void applyColors() {
    BaseProgressIndicator<?> progressIndicatorBase = progressIndicator;
    if (progressIndicatorBase != null) {
      // The track takes the border color, while the filled part takes the theme's primary color.
      progressIndicatorBase.setTrackColor(
          ContextCompat.getColor(getContext(), ColorRes.borderColor));
    }
    LinearProgressIndicator linearProgressIndicator = progressIndicator;
    if (linearProgressIndicator != null) {
      linearProgressIndicator.setIndicatorColor(ThemeColors.INSTANCE.getPrimaryColor());
    }
  }

  private final void applyCornerRadius() {
    LinearProgressIndicator linearProgressIndicator = progressIndicator;
    if (linearProgressIndicator != null) {
      linearProgressIndicator.setTrackCornerRadius(
          getResources().getDimensionPixelSize(DimenRes.smallSpacing));
    }
  }

  public final void setProgress(int i) {
    BaseProgressIndicator<?> progressIndicatorBase = progressIndicator;
    if (progressIndicatorBase != null) {
      progressIndicatorBase.setProgress(i);
    }
  }
}
