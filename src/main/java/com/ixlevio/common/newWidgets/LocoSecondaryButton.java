/*
 * Builds the secondary call-to-action button from XML flags. filled chooses between two background
 * drawables. widePadding chooses between the button style with wide padding and the small style
 * with tighter padding. An icon plus a text resource produces an icon label. Text is single-line,
 * ellipsized at the end and colored TEXT_SECONDARY, and setLabelWithIcon can relabel the button
 * later.
 */
package com.ixlevio.common.newWidgets;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.LayoutIds2;
import app.image.StyleableRes;

/**
 * Secondary CTA button supporting optional filled background and icons.
 */
public final class LocoSecondaryButton extends AppCompatButton {

    public LocoSecondaryButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 resets defStyleAttr.
    public LocoSecondaryButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoSecondaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.SECONDARY_BUTTON_ATTRS);
        // Defaults are not filled, wide padding, and -1 for a missing icon or text.
        boolean filled = styledAttributes.getBoolean(StyleableRes.FILLED_ATTR, false);
        boolean widePadding = styledAttributes.getBoolean(StyleableRes.WIDE_PADDING_ATTR, true);
        int iconRes = styledAttributes.getResourceId(StyleableRes.SECONDARY_ICON_RES_ATTR, -1);
        int textRes = styledAttributes.getResourceId(StyleableRes.SECONDARY_TEXT_RES_ATTR, -1);
        styledAttributes.recycle();

        int backgroundRes;

        setAllCaps(false);
        setGravity(Gravity.CENTER);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
        // Both ids are needed; with either one missing, the button keeps the text the base
        // constructor set.
        if (iconRes != -1 && textRes != -1) {
            setResourceTextWithIcon(iconRes, textRes);
        }

        // Filled uses SECONDARY_BUTTON_BACKGROUND; otherwise the button uses the same
        // BUTTON_BACKGROUND as the primary button, which stays untinted here.
        if (filled) {
            backgroundRes = DrawableIds.SECONDARY_BUTTON_BACKGROUND;
        } else {
            backgroundRes = DrawableIds.BUTTON_BACKGROUND;
        }
        setBackground(ContextCompat.getDrawable(context, backgroundRes));
        setTextColor(ContextCompat.getColor(context, ColorRes.TEXT_SECONDARY));

        // Wide padding is SPACING_XLARGE by SPACING_MEDIUM with the button style. Otherwise it is
        // SPACING_LARGE by SPACING_SMALL with the small style, the same values as the primary
        // button's compact form.
        if (widePadding) {
            TextViewCompat.setTextAppearance(this, LayoutIds2.TEXT_STYLE_BUTTON);
            int horizontalPadding = (int) getResources().getDimension(DimenRes.SPACING_XLARGE);
            int verticalPadding = (int) getResources().getDimension(DimenRes.SPACING_MEDIUM);
            setPaddingRelative(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            );
        } else {
            TextViewCompat.setTextAppearance(this, LayoutIds2.TEXT_STYLE_SMALL);
            int horizontalPadding = (int) getResources().getDimension(DimenRes.SPACING_LARGE);
            int verticalPadding = (int) getResources().getDimension(DimenRes.SPACING_SMALL);
            setPaddingRelative(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            );
        }
    }

    /**
     * Puts the label into TEXT_WITH_ICON_FORMAT, then passes the '[icon_placeholder]' token and
     * the icon id to the span helper, as the primary button does.
     */
    public final void setLabelWithIcon(String label, int iconResId) {
        setText(getContext().getString(AppResourceIds.TEXT_WITH_ICON_FORMAT, label));
        ViewUtilsKt.addImageSpanAfterText(this, "[icon_placeholder]", iconResId, 2);
    }

    /**
     * Resource-based form used by the constructor; it wraps the resolved text in ICON_TEXT_FORMAT.
     */
    private final void setResourceTextWithIcon(int iconResId, int textResId) {
        setText(getContext().getString(AppResourceIds.ICON_TEXT_FORMAT, getContext().getString(textResId)));
        ViewUtilsKt.addImageSpanAfterText(this, "[icon_placeholder]", iconResId, 2);
    }
}
