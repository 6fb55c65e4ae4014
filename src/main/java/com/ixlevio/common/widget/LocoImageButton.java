/*
 * Image button that tints its icon with the theme accent and, on API 23 and later, lays an accent
 * ripple over it as a foreground. The constructor applies both once. setImageResource tints each
 * newly loaded image but clears the foreground, so after an image change only the tint remains and
 * no ripple is drawn.
 */
package com.ixlevio.common.widget;

import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.util.ThemeColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ImageButton whose drawable is tinted with the theme's accent color.
 */
public final class LocoImageButton extends AppCompatImageButton {
   public LocoImageButton(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public LocoImageButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      int accentColor = ThemeColors.loadAccentColor();
      Drawable drawable = this.getDrawable();
      // getDrawable is null when no image has been set, so tinting is skipped in that case.
      if (drawable != null) {
         DrawableCompat.setTint(drawable, accentColor);
      }

      // View.setForeground exists only from API 23, so older devices get the tinted icon without
      // the ripple.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // Mask 4 makes createRippleDrawable$default use its own default for the third argument,
         // so the null passed there is not used.
         this.setForeground(ThemeColors.createRippleDrawable$default(ThemeColors.INSTANCE, -1, accentColor, (Float)null, 4, (Object)null));
      }
   }

   // Default-arguments constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr.
   public LocoImageButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public void setImageResource(int resId) {
      super.setImageResource(resId);
      int accentColor = ThemeColors.loadAccentColor();
      Drawable drawable = this.getDrawable();
      DrawableCompat.setTint(drawable, accentColor);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         this.setForeground(null);
      }

   }
}
