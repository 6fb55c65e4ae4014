/*
 * Text field that tints its cursor and selection handles with the accent. On each focus change it
 * sets a background tint list built by focusedColorStates from the underlineColor resource and the
 * accent. A boolean layout attribute, read once, turns it into a read-only selectable field that
 * opens no keyboard and takes focus on touch.
 */
package com.ixlevio.common.widget;

import app.ui.extensions.SearchViewTint;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.image.ColorRes;
import app.image.StyleableRes;

import com.google.android.material.textfield.TextInputEditText;

import app.util.ThemeColors;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Custom EditText extension for tinting on focus changes. Also handles
 * selectable (read-only) variants.
 */
public final class LocoTextInputEditText extends TextInputEditText {
   private final int underlineColor;

   public LocoTextInputEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      // Must be assigned before the focus round trip at the end of the constructor, because that
      // round trip reaches applyFocusTint, which reads this field.
      this.underlineColor = ContextCompat.getColor(context, ColorRes.underlineColor);
      boolean isSelectable = this.readSelectableAttr(attrs);
      if (isSelectable) {
         this.makeSelectable();
      }

      this.setTextDirection(5);
      this.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);

      int accentColor = ThemeColors.loadAccentColor();
      SearchViewTint.tintCursor(this, accentColor);
      SearchViewTint.tintHandles(this, accentColor);

      // Requesting and then clearing focus runs onFocusChanged whenever the focus state actually
      // changes, so the focus tint is in place before the user first touches the field.
      this.requestFocus();
      this.clearFocus();
   }

   private final boolean readSelectableAttr(AttributeSet attrs) {
      Context theContext = this.getContext();
      TypedArray typedArray = theContext.obtainStyledAttributes(attrs, StyleableRes.selectableAttrs);
      // When attrs is null or lacks the attribute, the default of false keeps the field editable;
      // recycle must follow this read.
      boolean isSelectable = typedArray.getBoolean(StyleableRes.selectableIndex, false);
      typedArray.recycle();
      return isSelectable;
   }

   private final void makeSelectable() {
      this.setTextIsSelectable(true);
      this.setShowSoftInputOnFocus(false);
      this.setCursorVisible(false);

      this.setOnTouchListener(new OnTouchListener() {
         public final boolean onTouch(View v, MotionEvent e) {
            // Only ACTION_DOWN is consumed: it clicks and takes focus, and returning true keeps
            // the view's own touch handling from seeing that press. All other actions fall through
            // to the view's own handling.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
               v.performClick();
               LocoTextInputEditText.this.requestFocus();
               return true;
            } else {
               return false;
            }
         }
      });
   }

   private final void applyFocusTint() {
      ViewCompat.setBackgroundTintList(this, ThemeColors.INSTANCE.focusedColorStates(this.underlineColor, ThemeColors.loadAccentColor()));
   }

   protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
      this.applyFocusTint();
   }
}
