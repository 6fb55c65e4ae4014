/*
 * CardView that can show a ripple foreground. The constructor reads one boolean attribute and
 * recycles the TypedArray. Only when the flag is true does it install a ripple drawable shaped by
 * the card's corner radius. Below API level 23 no foreground is set, even with the flag on.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.image.StyleableRes;

import app.util.ThemeColors;

public final class LocoCardView extends CardView {
    public LocoCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableRes.CARD_ATTRS);
        boolean rippleEnabled = obtainStyledAttributes.getBoolean(StyleableRes.CARD_RIPPLE_ENABLED, false);
        // The flag has been copied into a local, so the TypedArray can be recycled before the
        // ripple is built.
        obtainStyledAttributes.recycle();
        if (rippleEnabled) {
            applyRippleForeground();
        }
    }

    private final void applyRippleForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getRadius() is read only here, so a corner radius changed after construction is not
            // reflected in the ripple.
            setForeground(ThemeColors.INSTANCE.createRippleDrawable(-1, ThemeColors.loadAccentColor(), getRadius()));
        }
    }

    // Default-argument constructor: bit 2 of the mask drops the attributes.
    public LocoCardView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }
}
