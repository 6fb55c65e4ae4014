/*
 * Text view that acts as one option of a radio-style group by swapping its background whenever
 * setSelected is called. The selected background gets an accent-colored stroke, and the unselected
 * background is used as loaded.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.image.DrawableIds;

import app.util.DeviceUtils;

import app.util.ThemeColors;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocoTextViewRadioButton extends AppCompatTextView {
   public LocoTextViewRadioButton(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   public void setSelected(boolean selected) {
      Drawable background;
      GradientDrawable view;
      if (selected) {
         Drawable selectedBackground = ContextCompat.getDrawable(this.getContext(), DrawableIds.selectedDrawable);
         // If the selected drawable is not a GradientDrawable, view stays null and the background
         // is set to null as well, so the view ends up with no background at all.
         if (selectedBackground instanceof GradientDrawable) {
            view = (GradientDrawable)selectedBackground;
         } else {
            view = null;
         }

         background = view;
         if (view != null) {
            // DeviceUtils.dpToPx converts 5 dp, and the result is truncated to an int stroke
            // width.
            int strokeWidth = (int)DeviceUtils.dpToPx(5.0F, this.getContext());
            view.setStroke(strokeWidth, ThemeColors.loadAccentColor());
         }
      } else {
         background = ContextCompat.getDrawable(this.getContext(), DrawableIds.unselectedDrawable);
      }

      this.setBackground(background);
      super.setSelected(selected);
   }
}
