/*
 * TextView that can apply a text appearance chosen at runtime together with a matching line
 * spacing. setTextStyleInTextView stores the style id in textStyle and calls applyTextStyle.
 * applyTextStyle applies the appearance and then looks up the spacing dimension through
 * getLineSpacingRes.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.image.DimenRes;
import app.image.LayoutIds2;

public class LocoTextView extends AppCompatTextView {

    /**
     * -1 means no style has been chosen, and applyTextStyle does nothing while the field holds
     * that value.
     */
    private int textStyle = -1;

    public LocoTextView(Context context) {
        this(context, null);
    }

    public LocoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bits in mask select the defaults for attrs and defStyleAttr.
    public LocoTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers have run by now, so textStyle is still -1 and no style is applied
        // until setTextStyleInTextView is called.
        applyTextStyle();
        setTextDirection(5);
    }

    private final void applyTextStyle() {
        Integer nullIfMinusOne = textStyle == -1 ? null : textStyle;
        if (nullIfMinusOne != null) {
            int nonNullTextResId = nullIfMinusOne;
            TextViewCompat.setTextAppearance(this, nonNullTextResId);
            // The dimension is added as extra spacing with a multiplier of 1.0, so line height
            // grows by that amount only.
            setLineSpacing(getResources().getDimension(getLineSpacingRes(nonNullTextResId)), 1.0F);
        }
    }

    /**
     * Maps a text appearance id to its line spacing dimension; for example, titleBold gives
     * titleLineSpacing and tertiaryButtonText gives headingLineSpacing. Any id not listed falls
     * back to bodyLineSpacing, the same as the body group.
     */
    private final int getLineSpacingRes(int textAppearanceResId) {
        if (textAppearanceResId == LayoutIds2.headingRegular ||
                textAppearanceResId == LayoutIds2.headingMedium ||
                textAppearanceResId == LayoutIds2.headingSemiBold ||
                textAppearanceResId == LayoutIds2.headingBold ||
                textAppearanceResId == LayoutIds2.tertiaryButtonText)
            return DimenRes.headingLineSpacing;
        if (textAppearanceResId == LayoutIds2.titleRegular ||
                textAppearanceResId == LayoutIds2.titleMedium ||
                textAppearanceResId == LayoutIds2.titleBold ||
                textAppearanceResId == LayoutIds2.titleSemiBold)
            return DimenRes.titleLineSpacing;
        else if (textAppearanceResId == LayoutIds2.subtitleRegular ||
                textAppearanceResId == LayoutIds2.subtitleBold)
            return DimenRes.subtitleLineSpacing;
        else if (textAppearanceResId == LayoutIds2.bodyRegular ||
                textAppearanceResId == LayoutIds2.bodyMedium ||
                textAppearanceResId == LayoutIds2.tertiaryButtonCompactText ||
                textAppearanceResId == LayoutIds2.captionRegular ||
                textAppearanceResId == LayoutIds2.captionMedium ||
                textAppearanceResId == LayoutIds2.bodyBold)
            return DimenRes.bodyLineSpacing;
        else
            return DimenRes.bodyLineSpacing;
    }

    /**
     * Passing -1 stores the unset value and leaves the current appearance and spacing as they
     * were.
     */
    public final void setTextStyleInTextView(int textStyle) {
        this.textStyle = textStyle;
        applyTextStyle();
    }
}
