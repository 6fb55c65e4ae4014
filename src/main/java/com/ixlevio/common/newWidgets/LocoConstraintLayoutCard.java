/*
 * ConstraintLayout styled as a card from XML attributes. It reads the corner radius, background
 * colour, ripple flag and no-background flag once and recycles the TypedArray. Unless the
 * no-background flag is set, it builds a rounded GradientDrawable background from these values. On
 * API 23 and above, the ripple flag adds a ripple foreground with the same radius.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ColorRes;
import app.image.StyleableRes;

import androidx.core.content.ContextCompat;

import app.util.ThemeColors;

public final class LocoConstraintLayoutCard extends ConstraintLayout {
    public LocoConstraintLayoutCard(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the delegate uses default style 0 while keeping the attributes.
        this(context, attributeSet, 0, 4, null);
    }

    public LocoConstraintLayoutCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableRes.CARD_LAYOUT_ATTRS);
        // Defaults to 0, which gives square corners when the attribute is missing.
        float dimension = obtainStyledAttributes.getDimension(StyleableRes.CARD_CORNER_RADIUS, 0.0f);
        // -1 marks the colour as not set; below it is replaced by the card background colour
        // resource. Any colour value equal to -1 is handled the same way.
        int color = obtainStyledAttributes.getColor(StyleableRes.CARD_BACKGROUND_COLOR, -1);
        boolean rippleEnabled = obtainStyledAttributes.getBoolean(StyleableRes.CARD_RIPPLE_ENABLED_LAYOUT, false);
        boolean noBackground = obtainStyledAttributes.getBoolean(StyleableRes.CARD_NO_BACKGROUND, false);
        obtainStyledAttributes.recycle();
        // With noBackground true, the view keeps whatever background the superclass set, and the
        // ripple foreground can still be added.
        if (!noBackground) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dimension);
            if (color == -1) {
                color = ContextCompat.getColor(context, ColorRes.CARD_BACKGROUND);
            }
            gradientDrawable.setColor(color);
            setBackground(gradientDrawable);
        }
        if (rippleEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(ThemeColors.INSTANCE.createRippleDrawable(-1, ThemeColors.loadAccentColor(), dimension));
        }
    }

    // Default-argument constructor: bit 2 drops the attributes, bit 4 the default style.
    public LocoConstraintLayoutCard(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
