/*
 * Wraps an inflated layout holding a text field, a tappable drop-down label and an error line, and
 * keeps the input container's outline color in step with the error state. The constructor inflates
 * the binding first, because the hint and drop-down setters reach into it, then applies optional
 * XML strings, clears any error and attaches the inflated root. setError drives the error flag,
 * the error line's visibility and the stroke color together; the remaining methods read or write
 * the field and label texts and register listeners.
 */
package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import databinding.DropDownEditTextBinding;

import app.ui.extensions.ViewUtilsKt;

import kotlin.text.StringsKt;

import listener.DropDownClickListener;

import app.image.ColorRes;
import app.image.DimenRes;
import app.image.StyleableRes;

public final class LocoEditTextWithDropDown extends FrameLayout {
  /**
   * Read only by getStrokeColor; setError is its one writer.
   */
  private boolean hasError;
  public DropDownEditTextBinding locoEditTextBinding;

  public LocoEditTextWithDropDown(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public LocoEditTextWithDropDown(Context context, AttributeSet attributeSet, int i10) {
    super(context, attributeSet, i10);
    inflateBinding();
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
        StyleableRes.LocoEditTextWithDropDown);
    int resourceId = typedArray.getResourceId(StyleableRes.LocoEditTextWithDropDown_hint, -1);
    // A -1 id means the attribute was not set, so the hint is left as the layout defines it.
    Integer hintRes = resourceId != -1 ? resourceId : null;
    if (hintRes != null) {
      getLocoEditTextBinding().editText.setHint(context.getString(hintRes.intValue()));
    }
    int resourceId2 = typedArray.getResourceId(
        StyleableRes.LocoEditTextWithDropDown_dropDownText, -1);
    Integer num = resourceId2 != -1 ? resourceId2 : null;
    if (num != null) {
      String string = context.getString(num.intValue());
      setDropDownText(string);
    }
    typedArray.recycle();
    // Starts out with no error: error line hidden and the border in the normal color.
    clearError();
    addView(getLocoEditTextBinding().getRoot());
  }

  private final void inflateBinding() {
    DropDownEditTextBinding dropDownEditTextBinding =
        DropDownEditTextBinding.inflate(LayoutInflater.from(getContext()));
    setLocoEditTextBinding(dropDownEditTextBinding);
  }

  private static final void handleDropDownClick(DropDownClickListener dropDownClickCallback,
      View view) {
    // A null callback makes the tap do nothing.
    if (dropDownClickCallback != null) {
      dropDownClickCallback.onDropDownClicked();
    }
  }

  private final void updateStrokeColor() {
    // Only a GradientDrawable background gets the stroke; any other background is left unchanged.
    Drawable background = getLocoEditTextBinding().inputContainer.getBackground();
    GradientDrawable gradientDrawable = null;
    if (background instanceof GradientDrawable) {
      gradientDrawable = (GradientDrawable) background;
    }
    if (gradientDrawable != null) {
      gradientDrawable.setStroke((int) getResources().getDimension(DimenRes.strokeWidth),
          getStrokeColor());
    }
  }

  private final int getStrokeColor() {
    return ContextCompat.getColor(getContext(),
        hasError ? ColorRes.errorColor : ColorRes.borderColor);
  }

  public final void clearError() {
    setError(null);
  }

  public final String getDropDownText() {
    return getLocoEditTextBinding().dropDownTv.getText().toString();
  }

  public final DropDownEditTextBinding getLocoEditTextBinding() {
    return locoEditTextBinding;
  }

  public final String getText() {
    return String.valueOf(getLocoEditTextBinding().editText.getText());
  }

  public final void setAfterTextChangeListener(TextWatcher textWatcher) {
    // Adds rather than replaces, so each call registers one more watcher.
    getLocoEditTextBinding().editText.addTextChangedListener(textWatcher);
  }

  public final void setDropDownText(String str) {
    getLocoEditTextBinding().dropDownTv.setText(str);
  }

  public final void setError(String str) {
    // Null, empty or whitespace-only text counts as no error, e.g. "  " hides the line and
    // restores the border color.
    boolean z = !(str == null || StringsKt.isBlank(str));
    hasError = z;
    LocoTextView errorTv = getLocoEditTextBinding().errorTv;
    ViewUtilsKt.setVisibilityOrHide(errorTv, z, true);
    updateStrokeColor();
    // Blank but non-null text is still written into the hidden error line.
    if (str != null) {
      getLocoEditTextBinding().errorTv.setText(str);
    }
  }

  public final void setLocoEditTextBinding(DropDownEditTextBinding dropDownEditTextBinding) {
    locoEditTextBinding = dropDownEditTextBinding;
  }

  public final void setOnDropDownClickListener(DropDownClickListener dropDownClickCallback) {
    // Replaces any earlier click listener on the label.
    getLocoEditTextBinding().dropDownTv.setOnClickListener(
        view -> handleDropDownClick(dropDownClickCallback, view));
  }

  public final void setText(String str) {
    getLocoEditTextBinding().editText.setText(str);
  }
}
