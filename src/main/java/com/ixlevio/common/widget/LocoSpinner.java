/*
 * Spinner that tints its background drawable through tintWithPrimary once, when it is built; this
 * class does not tint a background that is set later.
 */
package com.ixlevio.common.widget;

import app.ui.extensions.UiExtensionsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Custom Loco Spinner, tints the spinner
 */
public final class LocoSpinner extends AppCompatSpinner {
   public LocoSpinner(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      Drawable background = this.getBackground();
      UiExtensionsKt.tintWithPrimary(background);
   }
}
