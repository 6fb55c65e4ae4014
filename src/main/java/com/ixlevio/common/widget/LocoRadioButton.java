/*
 * Radio button whose button tint list is built once, when the button is created, by
 * ThemeColors.checkedColorStates from the inactiveColor resource and the theme accent. Because the
 * list itself carries the per-state colors, later check changes need no code here.
 */
package com.ixlevio.common.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.image.ColorRes;

import app.util.ThemeColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RadioButton whose button tint switches between the inactive and accent colors.
 */
public final class LocoRadioButton extends AppCompatRadioButton {
   public LocoRadioButton(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      int inactiveColor = ContextCompat.getColor(context, ColorRes.inactiveColor);
      int accentColor = ThemeColors.loadAccentColor();
      this.setButtonTintList(ThemeColors.INSTANCE.checkedColorStates(inactiveColor, accentColor));
   }
}
