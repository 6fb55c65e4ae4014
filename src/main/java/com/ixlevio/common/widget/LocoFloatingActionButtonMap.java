/*
 * Follows the same construction path as the accent-background button, but recolours only the
 * ripple, to ThemeColors.darken of the accent; the background tint stays whatever the layout
 * attributes or style set.
 */
package com.ixlevio.common.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.ThemeColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FloatingActionButton whose ripple uses the theme's accent color.
 */
public final class LocoFloatingActionButtonMap extends FloatingActionButton {
   public LocoFloatingActionButtonMap(@NotNull Context context, @Nullable AttributeSet attrs) {
      // With mask 4 the attrs are kept and defStyleAttr becomes 0, so this ends in the
      // three-argument constructor below.
      this(context, attrs, 0, 4, null);
   }

   public LocoFloatingActionButtonMap(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setRippleColor(ThemeColors.darken(ThemeColors.loadAccentColor()));
   }

   // Default-arguments constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr.
   public LocoFloatingActionButtonMap(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
