/*
 * Text input layout that is tinted once, when it is built, by SearchViewTint.tintInputLayout,
 * which receives the theme accent and the hintColor resource. This class reads the accent only
 * here, so existing instances do not follow a later accent change.
 */
package com.ixlevio.common.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import app.image.ColorRes;

import app.ui.extensions.SearchViewTint;

import app.util.ThemeColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Custom TextInputLayout extension tinted with the accent and hint colors.
 */
public final class LocoTextInputLayout extends TextInputLayout {
   public LocoTextInputLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      int editTextHint = ContextCompat.getColor(context, ColorRes.hintColor);
      SearchViewTint.tintInputLayout(this, ThemeColors.loadAccentColor(), editTextHint);
   }
}
