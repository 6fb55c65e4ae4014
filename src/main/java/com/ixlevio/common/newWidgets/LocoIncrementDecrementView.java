/*
 * Provides a numeric field with increase and decrease buttons, a label, a hint and an error line,
 * optionally bounded by a minimum and maximum from XML. The constructor builds the two click
 * listeners first, inflates the layout, reads the optional attributes, and then configureViews
 * wires the field. After that a text watcher owns the state: on every edit it resets the error and
 * re-enables both buttons, then disables whichever button would leave the range and shows the
 * error for empty, unparsable or out-of-range text. getValue reads the result, returning null
 * while the error line shows.
 */
package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import databinding.IncrementDecrementBinding;

import app.ui.extensions.ViewUtilsKt;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DimenRes;
import app.image.StyleableRes;

public final class LocoIncrementDecrementView extends LinearLayoutCompat {
  /**
   * Kept in fields so the same instances can be detached and reattached as buttons are disabled
   * and re-enabled.
   */
  private final OnClickListener increaseClickListener;
  private final OnClickListener decreaseClickListener;
  private String hintText;
  private String labelText;
  /**
   * Boxed so that null means the attribute was absent.
   */
  private Integer maxLength;
  private Integer maxValue;
  private Integer minValue;
  private Integer initialValue;
  private IncrementDecrementBinding viewBinding;

  public LocoIncrementDecrementView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public LocoIncrementDecrementView(Context context, AttributeSet attributeSet, int i10) {
    super(context, attributeSet, i10);
    increaseClickListener = view ->
        incrementValue(this, context, view);

    decreaseClickListener = view ->
        decrementValue(this, view);

    viewBinding = IncrementDecrementBinding.inflate(LayoutInflater.from(context));
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
        StyleableRes.LocoIncrementDecrementView);
    // -1 is the absent marker, so a bound or initial value of exactly -1 cannot be set from XML.
    int integer = typedArray.getInteger(StyleableRes.LocoIncrementDecrementView_minValue, -1);
    Integer num = null;
    Integer num2 = integer == -1 ? null : integer;
    if (num2 != null) {
      minValue = num2.intValue();
    }
    int integer2 = typedArray.getInteger(StyleableRes.LocoIncrementDecrementView_maxValue, -1);
    Integer num3 = integer2 == -1 ? null : integer2;
    if (num3 != null) {
      maxValue = num3.intValue();
    }
    int integer3 = typedArray.getInteger(StyleableRes.LocoIncrementDecrementView_maxLength, -1);
    Integer num4 = integer3 == -1 ? null : integer3;
    if (num4 != null) {
      maxLength = num4.intValue();
    }
    int resourceId = typedArray.getResourceId(
        StyleableRes.LocoIncrementDecrementView_hintText, -1);
    Integer num5 = resourceId == -1 ? null : resourceId;
    if (num5 != null) {
      hintText = context.getString(num5.intValue());
    }
    int resourceId2 = typedArray.getResourceId(
        StyleableRes.LocoIncrementDecrementView_labelText, -1);
    Integer num6 = resourceId2 == -1 ? null : resourceId2;
    if (num6 != null) {
      labelText = context.getString(num6.intValue());
    }
    int integer4 = typedArray.getInteger(
        StyleableRes.LocoIncrementDecrementView_initialValue, -1);
    if (integer4 != -1) {
      num = Integer.valueOf(integer4);
    }
    if (num != null) {
      initialValue = num.intValue();
    }
    typedArray.recycle();
    configureViews();
    addView(viewBinding.getRoot());
  }

  /**
   * Acts only when both bounds are set, and only disables, since hideRangeError has already
   * enabled both buttons. With min 0 and max 10: 5 keeps both enabled, 10 disables increase
   * without error, 12 shows the error and disables increase, 0 disables decrease, and -3 shows the
   * error and disables decrease.
   */
  private final void updateButtonStates(int i) {
    Integer num = minValue;
    Integer num2 = maxValue;
    if (num != null) {
      if (!(num2 == null)) {
        int intValue = num2.intValue();
        int intValue2 = num.intValue();
        if (i > intValue2) {
          LocoImageView locoImageView = viewBinding.decreaseTv;
          ViewUtilsKt.setEnabledAndListen(locoImageView, true,
              decreaseClickListener);
          if (i < intValue) {
            LocoImageView locoImageView2 = viewBinding.increaseTv;
            ViewUtilsKt.setEnabledAndListen(locoImageView2, true, increaseClickListener);
            return;
          }
          // Exactly at the maximum is valid, so only values past it raise the error.
          if (i != intValue) {
            showRangeError();
          }
          LocoImageView locoImageView3 = viewBinding.increaseTv;
          ViewUtilsKt.setEnabledAndListen(locoImageView3, false, null);
          return;
        }
        // Reached when i is at or below the minimum; only values under it raise the error.
        if (i != intValue2) {
          showRangeError();
        }
        LocoImageView locoImageView4 = viewBinding.decreaseTv;
        ViewUtilsKt.setEnabledAndListen(locoImageView4, false, null);
      }
    }
  }

  private static final void decrementValue(LocoIncrementDecrementView locoIncrementDecrementView,
      View view) {
    // The text must parse as an integer. An empty field has this button disabled by the watcher,
    // or from the start when no initial value is set.
    String value = String.valueOf(
        Integer.parseInt(String.valueOf(locoIncrementDecrementView.viewBinding.editText.getText()))
            - 1);
    locoIncrementDecrementView.viewBinding.editText.setText(value);
  }

  private static final void incrementValue(LocoIncrementDecrementView locoIncrementDecrementView,
      Context context, View view) {
    String value = String.valueOf(locoIncrementDecrementView.viewBinding.editText.getText());
    // An empty field takes the incrementStartValue string instead of being parsed; otherwise "7"
    // becomes "8".
    if (value.equals("")) {
      value = context.getString(AppResourceIds.incrementStartValue);
    } else {
      value = String.valueOf(Integer.parseInt(value) + 1);
    }

    // Setting the text fires the watcher, which re-checks the range and the button states.
    locoIncrementDecrementView.viewBinding.editText.setText(value);
  }

  /**
   * Undoes showRangeError and turns both buttons back on; callers narrow the buttons afterwards.
   */
  private final void hideRangeError() {
    LocoTextView errorTv = viewBinding.errorTv;
    ViewUtilsKt.setGone(errorTv);
    Drawable background = viewBinding.editText.getBackground();
    GradientDrawable gradientDrawable = null;
    if (background instanceof GradientDrawable) {
      gradientDrawable = (GradientDrawable) background;
    }
    if (gradientDrawable != null) {
      gradientDrawable.setStroke((int) getResources().getDimension(DimenRes.strokeWidth),
          ContextCompat.getColor(getContext(), ColorRes.borderColor));
    }
    LocoImageView increaseTv = viewBinding.increaseTv;
    ViewUtilsKt.setEnabledAndListen(increaseTv, true, increaseClickListener);
    LocoImageView decreaseTv = viewBinding.decreaseTv;
    ViewUtilsKt.setEnabledAndListen(decreaseTv, true, decreaseClickListener);
  }

  private final void showRangeError() {
    LocoTextView errorTv = viewBinding.errorTv;
    ViewUtilsKt.makeVisible(errorTv);
    Drawable background = viewBinding.editText.getBackground();
    GradientDrawable gradientDrawable = null;
    if (background instanceof GradientDrawable) {
      gradientDrawable = (GradientDrawable) background;
    }
    if (gradientDrawable != null) {
      gradientDrawable.setStroke((int) getResources().getDimension(DimenRes.strokeWidth),
          ContextCompat.getColor(getContext(), ColorRes.errorColor));
    }
    // The message is formatted with the two bounds, which are null when not configured.
    viewBinding.errorTv.setText(getContext().getString(AppResourceIds.valueOutOfRangeError,
        minValue, maxValue));
  }

  private final void configureViews() {
    Integer num = maxLength;
    if (num != null) {
      int intValue = num.intValue();
      // Replaces any filters on the field; digits are capped by count, not by value.
      viewBinding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(intValue)});
    }
    viewBinding.hintTv.setText(hintText);
    viewBinding.labelTv.setText(labelText);
    TextView textView = viewBinding.editText;
    Integer num2 = initialValue;
    // Set before the watcher is attached, so the initial value is not range-checked until the
    // first edit.
    textView.setText(num2 != null ? Integer.valueOf(num2.intValue()).toString() : null);
    // Increase gets its listener unconditionally, since an empty field falls back to the start
    // value.
    viewBinding.increaseTv.setOnClickListener(increaseClickListener);
    // Without an initial value the field starts empty, so decrease starts disabled as the
    // watcher leaves it for empty text.
    ViewUtilsKt.setEnabledAndListen(viewBinding.decreaseTv, num2 != null,
        num2 != null ? decreaseClickListener : null);
    TextView textView2 = viewBinding.editText;
    // Re-checks the range and the button states on every edit.
    textView2.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Resetting first lets updateButtonStates handle only the disabling.
        hideRangeError();
        if (charSequence == null || charSequence.length() == 0) {
          // Increase stays enabled here, so a tap can fill the field from the start value.
          viewBinding.editText.setHint(getContext()
              .getString(AppResourceIds.emptyValueHint));
          showRangeError();
          LocoImageView locoImageView = viewBinding.decreaseTv;
          ViewUtilsKt.setEnabledAndListen(locoImageView, false, null);
          return;
        }
        // The length filter limits only the number of characters, so text that is no int (too
        // many digits) shows the error and disables both buttons, whose clicks parse it.
        try {
          updateButtonStates(
              Integer.parseInt(charSequence.toString()));
        } catch (NumberFormatException e) {
          showRangeError();
          ViewUtilsKt.setEnabledAndListen(viewBinding.increaseTv, false, null);
          ViewUtilsKt.setEnabledAndListen(viewBinding.decreaseTv, false, null);
        }
      }
    });
  }

  public final boolean isErrorVisible() {
    LocoTextView errorTv = viewBinding.errorTv;
    // 0 is View.VISIBLE.
    return errorTv.getVisibility() == 0;
  }

  public final Integer getValue() {
    String string = null;
    LocoTextView errorTv = viewBinding.errorTv;
    // A visible error means the text is empty, unparsable or out of range, so null is returned
    // instead of a value.
    if (errorTv.getVisibility() == 0) {
      return null;
    }
    Editable text = viewBinding.editText.getText();
    if (text != null) {
      string = text.toString();
    }
    return string != null ? Integer.parseInt(string) : null;
  }
}
