/*
 * Builds a link-style button. Each constructor path ends in the three-argument constructor, which
 * turns off all-caps, centers the text, pads it, applies the button text style and then colors the
 * text with the theme accent.
 */
package com.ixlevio.common.newWidgets;

import app.image.DimenRes;
import app.image.LayoutIds2;
import app.util.ThemeColors;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

/**
 * Link-style button with accent-colored text.
 */
public final class LocoLinkButton extends AppCompatButton {

    public LocoLinkButton(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs (4 & 2 is 0) and forces defStyleAttr to 0 (4 & 4 is 4), so XML
        // inflation reaches the three-argument constructor with no default style.
        this(context, attrs, 0, 4, null);
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 resets defStyleAttr.
    public LocoLinkButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllCaps(false);
        setGravity(Gravity.CENTER);

        // Horizontal SPACING_LARGE and vertical SPACING_MEDIUM are the same sizes
        // LocoPrimaryButton uses for its default padding.
        int horizontalPadding = (int) getResources().getDimension(DimenRes.SPACING_LARGE);
        int verticalPadding = (int) getResources().getDimension(DimenRes.SPACING_MEDIUM);
        setPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );

        TextViewCompat.setTextAppearance(this, LayoutIds2.TEXT_STYLE_BUTTON);
        // Set after the text appearance because applying an appearance can replace an earlier text
        // color; the accent is read once here and not refreshed later.
        setTextColor(ThemeColors.loadAccentColor());
    }
}
