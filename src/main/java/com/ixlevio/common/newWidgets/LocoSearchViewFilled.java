/*
 * Changes only the background of LocoSearchView. The overridden applyBackground, which the parent
 * constructor calls, loads FILLED_SEARCH_BACKGROUND, rounds it like the parent does and removes
 * its stroke.
 */
package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.image.DimenRes;
import app.image.DrawableIds;

/**
 * Variant of {@link LocoSearchView} with filled background and no border stroke.
 */
public final class LocoSearchViewFilled extends LocoSearchView {

    public LocoSearchViewFilled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyBackground() {
        Drawable backgroundRes = ContextCompat.getDrawable(getContext(), DrawableIds.FILLED_SEARCH_BACKGROUND);
        GradientDrawable gradientDrawable = null;
        if (backgroundRes instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) backgroundRes;
        } else {
            gradientDrawable = null;
        }
        if (gradientDrawable != null) {
            gradientDrawable.setCornerRadius(getResources().getDimension(DimenRes.SPACING_SMALL));
            // A zero width and zero color remove any border from the drawable; a non-gradient
            // resource clears the background, as in the parent.
            gradientDrawable.setStroke(0, 0);
        } else {
            gradientDrawable = null;
        }
        setBackground(gradientDrawable);
    }
}
