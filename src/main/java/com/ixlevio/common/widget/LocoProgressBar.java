package com.ixlevio.common.widget;

import app.ui.extensions.UiExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ProgressBar that applies its tint as soon as it is created.
 */
public final class LocoProgressBar extends ProgressBar {
   public LocoProgressBar(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      // Runs after super has loaded the drawables from attrs; drawables set later are not
      // retinted.
      UiExtensionsKt.tintProgress(this);
   }
}
