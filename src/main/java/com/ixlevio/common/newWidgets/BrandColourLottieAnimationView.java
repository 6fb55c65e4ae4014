/*
 * Lottie animation view that recolours itself when it is created. Every constructor path ends in
 * the three-argument constructor. That constructor runs the superclass setup first and only then
 * registers the colour-filter callback, so the animation view exists before the filter is
 * attached. The two-argument constructor passes mask 4, so the default style attribute becomes 0
 * while the given attributes are kept.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import app.util.ThemeColors;

public final class BrandColourLottieAnimationView extends LottieAnimationView {
    public BrandColourLottieAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Tints every layer of the animation with the brand colour.
    private final void applyColourFilter() {
        // The accent colour is read once, when this filter is built, so the filter keeps that
        // value even if the theme colour changes later.
        addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(new SimpleColorFilter(ThemeColors.loadAccentColor())));
    }

    // Default-argument constructor: bit 2 drops the attributes, bit 4 the default style.
    public BrandColourLottieAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BrandColourLottieAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyColourFilter();
    }
}
