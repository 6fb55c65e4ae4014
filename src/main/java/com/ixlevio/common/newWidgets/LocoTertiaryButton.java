/*
 * Styles an AppCompatButton as a tertiary button from XML attributes: an optional label with an
 * inline icon, compact or regular sizing, and one of two background drawables. The constructor
 * reads every attribute and recycles the array first. It then applies text, text appearance,
 * padding, accent text colour and background in that order.
 */
package com.ixlevio.common.newWidgets;

import android.view.Gravity;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.image.LayoutIds2;
import app.image.DimenRes;
import app.image.StyleableRes;

import app.util.ThemeColors;

public class LocoTertiaryButton extends AppCompatButton {
    public LocoTertiaryButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bits in mask select the defaults for attrs and defStyleAttr.
    public LocoTertiaryButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoTertiaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.LocoTertiaryButton);
        int drawable = array.getResourceId(StyleableRes.LocoTertiaryButton_icon, -1);
        int title = array.getResourceId(StyleableRes.LocoTertiaryButton_text, -1);
        boolean styleBg = array.getBoolean(StyleableRes.LocoTertiaryButton_alternateBackground, false);
        boolean isCompact = array.getBoolean(StyleableRes.LocoTertiaryButton_compact, false);
        array.recycle();
        // Both ids default to -1, and the label and icon are applied only when both are present,
        // so one without the other leaves the button text untouched.
        if (drawable != -1 && title != -1) {
            applyTextAndIcon(drawable, title);
        }
        setAllCaps(false);
        setGravity(Gravity.CENTER);
        // Compact uses spacingWide horizontally and spacingSmall vertically, while the regular
        // form uses spacingMedium and spacingTight. Start and end padding are relative, so they
        // swap in right-to-left layouts.
        if (isCompact) {
            TextViewCompat.setTextAppearance(this, LayoutIds2.tertiaryButtonCompactText);
            setPaddingRelative((int)getResources().getDimension(DimenRes.spacingWide), (int)getResources().getDimension(DimenRes.spacingSmall), (int)getResources().getDimension(DimenRes.spacingWide), (int)getResources().getDimension(DimenRes.spacingSmall));
        } else {
            TextViewCompat.setTextAppearance(this, LayoutIds2.tertiaryButtonText);
            setPaddingRelative((int)getResources().getDimension(DimenRes.spacingMedium), (int)getResources().getDimension(DimenRes.spacingTight), (int)getResources().getDimension(DimenRes.spacingMedium), (int)getResources().getDimension(DimenRes.spacingTight));
        }
        // Set after setTextAppearance so the accent colour replaces any colour the text appearance
        // carries.
        setTextColor(ThemeColors.loadAccentColor());
        // alternateBackground selects the alternate drawable, and its default of false gives
        // tertiaryButtonBackground.
        setBackground(ContextCompat.getDrawable(context, styleBg ? DrawableIds.tertiaryButtonAlternateBackground : DrawableIds.tertiaryButtonBackground));
    }

    private final void applyTextAndIcon(int drawableId, int labelResId) {
        // The label string is inserted into the labelWithIconFormat template. The icon drawable,
        // the placeholder token and index 2 are then passed to addImageSpanAfterText on the
        // resulting text.
        setText(getContext().getString(AppResourceIds.labelWithIconFormat, getContext().getString(labelResId)));
        String IMG_PLACEHOLDER = "[icon_placeholder]";
        int STRING_INDEX = 2;
        ViewUtilsKt.addImageSpanAfterText(this,IMG_PLACEHOLDER, drawableId, STRING_INDEX);
    }
}
