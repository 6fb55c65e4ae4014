/*
 * Toolbar that styles itself at construction and can host one trailing action button and one
 * trailing label, both created in code. The constructor reads an optional title style resource and
 * sets the background, popup theme, title appearance and colour, elevation, layout direction and
 * collapse icon. setActionButton and showLabel each remove the view they added last before adding
 * a new one. They remember the new view in a field so removeActionButton and removeLabel can find
 * it later.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.extensions.ThemeExtensionsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.StyleRes;
import app.image.StyleableRes;

import androidx.core.content.ContextCompat;

import app.util.ThemeColors;

public final class LocoCustomToolbar extends Toolbar {
    private LocoTertiaryButton actionButton;
    private LocoTextView labelView;
    private int styleRes;

    public LocoCustomToolbar(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the delegate uses default style 0 while keeping the attributes.
        this(context, attributeSet, 0, 4, null);
    }

    private final void applyStyle() {
        Context context = getContext();
        // -1 is the value the constructor stores when no style attribute is given. It is mapped to
        // null here so the fallback below applies. For example, styleRes -1 gives
        // DEFAULT_TITLE_STYLE, and any other id is used as is.
        Integer valueOf = Integer.valueOf(this.styleRes);
        if (valueOf.intValue() == -1) {
            valueOf = null;
        }
        setTitleTextAppearance(context, valueOf != null ? valueOf.intValue() : StyleRes.DEFAULT_TITLE_STYLE);
        Context context2 = getContext();
        setTitleTextColor(ThemeExtensionsKt.getDefaultColor(context2));
    }

    /**
     * The field is not cleared. It keeps pointing at the removed button until setActionButton
     * replaces it, so a repeated call asks the toolbar to remove a view it no longer holds.
     */
    public final void removeActionButton() {
        LocoTertiaryButton locoTertiaryButton = this.actionButton;
        if (locoTertiaryButton != null) {
            removeView(locoTertiaryButton);
        }
    }

    public final void removeLabel() {
        LocoTextView locoTextView = this.labelView;
        if (locoTextView != null) {
            removeView(locoTextView);
        }
    }

    public final void setActionButton(String title, View.OnClickListener clickListener) {
        // Removing first means this method leaves at most one of its buttons on the toolbar,
        // however often it is called.
        removeActionButton();
        ViewGroup.MarginLayoutParams layoutParams = new Toolbar.LayoutParams(-2, -2, 8388613);
        layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(DimenRes.MARGIN_END));
        Context context = getContext();
        LocoTertiaryButton locoTertiaryButton = new LocoTertiaryButton(context, null, 0, 6, null);
        locoTertiaryButton.setText(title);
        locoTertiaryButton.setOnClickListener(clickListener);
        // The field is stored before addView so that the next setActionButton or
        // removeActionButton call finds this button.
        this.actionButton = locoTertiaryButton;
        addView(locoTertiaryButton, layoutParams);
    }

    public final void showLabel(String text, int textColorRes, int textAppearance, Drawable drawable) {
        // A null text returns before anything changes, so any label already shown stays in place.
        if (text == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = new Toolbar.LayoutParams(-2, -2, 8388613);
        layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(DimenRes.MARGIN_END));
        Context context = getContext();
        LocoTextView locoTextView = new LocoTextView(context, null, 0, 6, null);
        locoTextView.setText(text);
        // textColorRes is a colour resource id, resolved through the label's own context.
        locoTextView.setTextColor(ContextCompat.getColor(locoTextView.getContext(), textColorRes));
        locoTextView.setElevation(locoTextView.getResources().getDimension(DimenRes.LABEL_ELEVATION));
        TextViewCompat.setTextAppearance(locoTextView, textAppearance);
        locoTextView.setPaddingRelative(locoTextView.getContext().getResources().getDimensionPixelSize(DimenRes.LABEL_HORIZONTAL_PADDING), locoTextView.getContext().getResources().getDimensionPixelSize(DimenRes.LABEL_VERTICAL_PADDING), locoTextView.getContext().getResources().getDimensionPixelSize(DimenRes.LABEL_HORIZONTAL_PADDING), locoTextView.getContext().getResources().getDimensionPixelSize(DimenRes.LABEL_VERTICAL_PADDING));
        // Without a drawable, the label keeps its default background.
        if (drawable != null) {
            locoTextView.setBackground(drawable);
        }
        // The previous label is removed only after the new one is fully built, just before the new
        // one is added. That keeps this method's labels to at most one.
        removeLabel();
        this.labelView = locoTextView;
        addView(locoTextView, layoutParams);
    }

    // Default-argument constructor: bit 2 drops the attributes, bit 4 the default style.
    public LocoCustomToolbar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoCustomToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableRes.TOOLBAR_ATTRS);
        // Stores -1 when the attribute is missing; applyStyle treats -1 as "use the default title
        // style".
        this.styleRes = obtainStyledAttributes.getResourceId(StyleableRes.TOOLBAR_STYLE, -1);
        obtainStyledAttributes.recycle();
        setBackground(new ColorDrawable(ThemeColors.INSTANCE.getWhiteColor()));
        setPopupTheme(StyleRes.POPUP_THEME);
        // applyStyle reads styleRes, so it must run after the attribute has been read above.
        applyStyle();
        setElevation(getResources().getDimension(DimenRes.TOOLBAR_ELEVATION));
        // 3 follows the locale's layout direction
        setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
        setCollapseIcon(DrawableIds.COLLAPSE_ICON);
    }
}
