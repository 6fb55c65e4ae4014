/*
 * Extends LocoTertiaryButton with an optional start drawable read from XML and tinted with the
 * primary colour. The parent constructor finishes all tertiary styling before this code runs.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.extensions.UiExtensionsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.image.StyleableRes;

public final class LocoTertiaryWithImageButton extends LocoTertiaryButton {
    public LocoTertiaryWithImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bits in mask select the defaults for attrs and defStyle.
    public LocoTertiaryWithImageButton(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public LocoTertiaryWithImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.LocoTertiaryWithImageButton);
        Drawable drawable = array.getDrawable(StyleableRes.LocoTertiaryWithImageButton_drawableStart);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            drawable.mutate();
            UiExtensionsKt.tintWithPrimary(drawable);
        }
        // Called even when the attribute is absent, in which case the null drawable clears the
        // start slot. A drawable that is present is sized to its intrinsic bounds.
        setDrawableStart(drawable);
        array.recycle();
    }

    private final void setDrawableStart(Drawable drawable) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null, null, null);
    }
}
