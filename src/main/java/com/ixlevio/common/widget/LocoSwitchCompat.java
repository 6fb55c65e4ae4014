/*
 * Switch whose track tint list is built once, when it is created, by
 * ThemeColors.checkedColorStates from the inactiveColor resource and the theme accent. The thumb
 * is left untouched, and the state list handles the change between checked and unchecked.
 */
package com.ixlevio.common.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.image.ColorRes;

import app.util.ThemeColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Custom SwitchCompat extension with its track tinted with the inactive/accent colors.
 */
public final class LocoSwitchCompat extends SwitchCompat {
   public LocoSwitchCompat(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      int inactiveColor = ContextCompat.getColor(context, ColorRes.inactiveColor);
      int accentColor = ThemeColors.loadAccentColor();
      this.setTrackTintList(ThemeColors.INSTANCE.checkedColorStates(inactiveColor, accentColor));
   }
}
