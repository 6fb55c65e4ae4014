/*
 * Seek bar that tints its parts once, when it is built: the progress layer and the thumb through
 * tintWithPrimary, and the background and secondary-progress layers with the inactiveColor
 * resource. The layers are looked up by the standard android.R.id ids inside the progress
 * drawable. A progress drawable that is not a LayerDrawable, or that lacks one of those ids,
 * leaves that part untinted, while the thumb is still tinted.
 */
package com.ixlevio.common.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.image.ColorRes;

import app.ui.extensions.UiExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocoSeekBar extends AppCompatSeekBar {
   public LocoSeekBar(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      Drawable progressDrawable = this.getProgressDrawable();
      LayerDrawable drawableLayer;
      // When the progress drawable is not a layer drawable, drawableLayer is null, so all three
      // lookups below yield null and skip their tinting.
      if (progressDrawable instanceof LayerDrawable) {
         drawableLayer = (LayerDrawable)progressDrawable;
      } else {
         drawableLayer = null;
      }

      // The background and secondary-progress layers share this one color, so those two parts of
      // the track are drawn alike.
      int softColor = ContextCompat.getColor(context, ColorRes.inactiveColor);
      Drawable progress;
      if (drawableLayer != null) {
         progress = drawableLayer.findDrawableByLayerId(android.R.id.progress);
      } else {
         progress = null;
      }

      if (progress != null) {
         UiExtensionsKt.tintWithPrimary(progress);
      }

      Drawable background;
      if (drawableLayer != null) {
         background = drawableLayer.findDrawableByLayerId(android.R.id.background);
      } else {
         background = null;
      }

      if (background != null) {
         UiExtensionsKt.tintWithColor(background, softColor);
      }

      Drawable secondaryProgress;
      if (drawableLayer != null) {
         secondaryProgress = drawableLayer.findDrawableByLayerId(android.R.id.secondaryProgress);
      } else {
         secondaryProgress = null;
      }

      if (secondaryProgress != null) {
         UiExtensionsKt.tintWithColor(secondaryProgress, softColor);
      }

      Drawable thumb = this.getThumb();
      UiExtensionsKt.tintWithPrimary(thumb);
   }
}
