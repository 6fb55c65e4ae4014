/*
 * Builds a radio button whose indicator is a state selector. The checked state shows the
 * RADIO_SELECTED drawable tinted with the theme accent, and the unchecked state shows
 * RADIO_UNSELECTED. The selector is built once in the constructor, so a later accent change is not
 * picked up.
 */
package com.ixlevio.common.newWidgets;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.image.ColorRes;
import app.image.DrawableIds;

import app.util.ThemeColors;

/**
 * Custom radio button with tinted selectors.
 */
public final class LocoRadioButton extends AppCompatRadioButton {

    // Default-arguments constructor: bit 2 drops attrs.
    public LocoRadioButton(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 forwards null attrs, so any XML attributes are ignored.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public LocoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.SURFACE));
        setButtonDrawable(getSelectorDrawable());
        setTextDirection(5);
    }

    private final StateListDrawable getSelectorDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Checked is added first; a StateListDrawable uses the first entry whose states match, and
        // the unchecked entry covers every other case.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, getRadioSelectedDrawable());
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, getRadioUnselectDrawable());
        return stateListDrawable;
    }

    private final Drawable getRadioUnselectDrawable() {
        return ContextCompat.getDrawable(getContext(), DrawableIds.RADIO_UNSELECTED);
    }

    private final Drawable getRadioSelectedDrawable() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableIds.RADIO_SELECTED);
        if (drawable != null) {
            // If the drawable is missing, the checked entry gets null instead.
            drawable.setTint(ThemeColors.loadAccentColor());
        }
        return drawable;
    }
}
