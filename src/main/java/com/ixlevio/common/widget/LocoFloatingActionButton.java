/*
 * Material floating action button that recolours itself from the theme accent when it is built.
 * The two-argument constructor goes through the mask constructor into the three-argument one,
 * which reads the accent once and applies it to both the background and the ripple.
 */
package com.ixlevio.common.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.ThemeColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FloatingActionButton whose background and ripple use the theme's accent color.
 */
public final class LocoFloatingActionButton extends FloatingActionButton {
   public LocoFloatingActionButton(@NotNull Context context, @Nullable AttributeSet attrs) {
      // Mask 4 keeps attrs, because (4 & 2) == 0, and forces defStyleAttr to 0, because (4 & 4) !=
      // 0, so inflation ends in the three-argument constructor below.
      this(context, attrs, 0, 4, null);
   }

   public LocoFloatingActionButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      int accentColor = ThemeColors.loadAccentColor();
      // ColorStateList.valueOf gives the same color for every state, so only the ripple marks a
      // press.
      this.setBackgroundTintList(ColorStateList.valueOf(accentColor));
      this.setRippleColor(ThemeColors.darken(accentColor));
   }

   // Default-arguments constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr.
   public LocoFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
