/*
 * Lays out a secondary and a primary button side by side in a horizontal row, built entirely in
 * the constructor from XML attributes. Both buttons are created with the container's own attribute
 * set and default style, then given optional texts and a shared width mode. The getters expose the
 * buttons so callers can attach handlers.
 */
package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.image.DimenRes;
import app.image.StyleableRes;

public final class LocoDualHorizontalButtons extends LinearLayout {
  private final LocoPrimaryButton primaryButton;
  private final LocoSecondaryButton secondaryButton;
  /**
   * Read from XML in the constructor, which is the only place it picks the buttons' layout params.
   */
  private boolean wrapButtonWidth;

  public LocoDualHorizontalButtons(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public LocoDualHorizontalButtons(Context context, AttributeSet attributeSet, int i10) {
    super(context, attributeSet, i10);
    primaryButton = new LocoPrimaryButton(context, attributeSet, i10);
    secondaryButton = new LocoSecondaryButton(context, attributeSet, i10);
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
        StyleableRes.LocoDualHorizontalButtons);
    // A -1 id marks an absent attribute, so an unset text leaves that button's own text untouched.
    int resourceId = typedArray.getResourceId(
        StyleableRes.LocoDualHorizontalButtons_primaryButtonText, -1);
    int resourceId2 = typedArray.getResourceId(
        StyleableRes.LocoDualHorizontalButtons_secondaryButtonText, -1);
    wrapButtonWidth = typedArray.getBoolean(
        StyleableRes.LocoDualHorizontalButtons_wrapButtonWidth, false);
    typedArray.recycle();
    // -2 and -1 are WRAP_CONTENT and MATCH_PARENT; without wrapping, width 0 with weight 1 splits
    // the row equally between the two buttons.
    LinearLayout.LayoutParams layoutParams = wrapButtonWidth
        ? new LinearLayout.LayoutParams(-2, -1)
        : new LinearLayout.LayoutParams(0, -1, 1.0f);
    // Each button gets its own copy, so the start margin on the primary does not reach the
    // secondary.
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(layoutParams);
    layoutParams2.setMarginStart((int) getResources().getDimension(DimenRes.smallSpacing));
    primaryButton.setLayoutParams(layoutParams2);
    secondaryButton.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
    Integer num = null;
    Integer primaryTextRes = resourceId != -1 ? resourceId : null;
    if (primaryTextRes != null) {
      primaryButton.setText(context.getString(primaryTextRes.intValue()));
    }
    if (!(resourceId2 == -1)) {
      num = resourceId2;
    }
    if (num != null) {
      secondaryButton.setText(context.getString(num.intValue()));
    }
    setOrientation(HORIZONTAL);
    // Adding the secondary first puts it at the start of the row, with the primary after it behind
    // the margin.
    addView(secondaryButton);
    addView(primaryButton);
  }

  public final void setButtonTexts(String str, String str2) {
    primaryButton.setText(str);
    secondaryButton.setText(str2);
  }

  public final LocoPrimaryButton getPrimaryButton() {
    return primaryButton;
  }

  public final LocoSecondaryButton getSecondaryButton() {
    return secondaryButton;
  }

  public final boolean getWrapButtonWidth() {
    return wrapButtonWidth;
  }

  /**
   * Only stores the flag; the params set in the constructor stay as they are.
   */
  public final void setWrapButtonWidth(boolean z) {
    wrapButtonWidth = z;
  }
}
