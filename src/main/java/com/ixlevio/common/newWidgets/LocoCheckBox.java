/*
 * Checkbox whose button image switches between two drawables by checked state, with the checked
 * image tinted in the accent colour. The constructor also sets a fixed background colour and the
 * same padding on all four sides from one dimension resource. The selector is built once, in the
 * constructor.
 */
package com.ixlevio.common.newWidgets;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;

import app.util.ThemeColors;

public final class LocoCheckBox extends AppCompatCheckBox {
    public LocoCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.CHECK_BOX_BACKGROUND));
        setButtonDrawable(getSelectorDrawable());
        int dimensionPixelSize = getResources().getDimensionPixelSize(DimenRes.CHECK_BOX_PADDING);
        setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
    }

    private final Drawable getCheckBoxSelectedDrawable() {
        // ContextCompat.getDrawable can return null; in that case tinting is skipped and null is
        // returned.
        Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableIds.CHECK_BOX_SELECTED);
        if (drawable != null) {
            drawable.setTint(ThemeColors.loadAccentColor());
        }
        return drawable;
    }

    private final Drawable getCheckBoxUnselectDrawable() {
        return ContextCompat.getDrawable(getContext(), DrawableIds.CHECK_BOX_UNSELECTED);
    }

    // 16842912 is android.R.attr.state_checked.
    private final StateListDrawable getSelectorDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A state list uses the first entry that matches. The checked entry comes first, and the
        // negated state id on the second entry matches any state without checked.
        stateListDrawable.addState(new int[]{16842912}, getCheckBoxSelectedDrawable());
        stateListDrawable.addState(new int[]{-16842912}, getCheckBoxUnselectDrawable());
        return stateListDrawable;
    }
}
