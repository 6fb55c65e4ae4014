/*
 * Tab layout that takes its colors from the theme accent when it is built. The selected-tab
 * indicator uses the accent directly, the tab labels get a state list from primaryTextColor and
 * the accent, and the tab ripple gets a pressed-state list of the accent. The two-argument
 * constructor reaches this path through the mask constructor with defStyleAttr 0.
 */
package com.ixlevio.common.widget;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import app.image.ColorRes;

import app.util.ThemeColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Custom TabLayout extension - primary color indicator
 */
public final class LocoTabLayoutPrimaryIndicator extends TabLayout {
   public LocoTabLayoutPrimaryIndicator(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public LocoTabLayoutPrimaryIndicator(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      int accentColor = ThemeColors.loadAccentColor();
      this.setSelectedTabIndicatorColor(accentColor);
      ThemeColors themeColors = ThemeColors.INSTANCE;
      int tabsUnselected = ContextCompat.getColor(context, ColorRes.primaryTextColor);

      this.setTabTextColors(themeColors.selectedColorStates(tabsUnselected, accentColor));
      this.setTabRippleColor(themeColors.pressedColorStates(accentColor));

   }

   // Default-arguments constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr.
   public LocoTabLayoutPrimaryIndicator(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
