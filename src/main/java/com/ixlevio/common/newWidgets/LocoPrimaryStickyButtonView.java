/*
 * Wraps a LocoPrimaryButton in an elevated card. The constructor reads an optional text attribute,
 * then initView sets elevation and builds a vertical stack: a full-width divider above a
 * PRIMARY-colored frame that holds the button. The text is applied last. The button is kept in
 * primaryButton, which setText and setDeeplinkCta forward to. Both do nothing while primaryButton
 * is null, so they only take effect once construction has built the layout.
 */
package com.ixlevio.common.newWidgets;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.StyleableRes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.ixlevio.landing.common.model.RequestDemoCtaModel;

import app.util.DeviceUtils;

/**
 * Card view holding a primary button below a divider.
 */
public final class LocoPrimaryStickyButtonView extends CardView {

    /**
     * Assigned once in buildLayout; the public setters null-check it before forwarding.
     */
    private LocoPrimaryButton primaryButton;

    public LocoPrimaryStickyButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 resets defStyleAttr.
    public LocoPrimaryStickyButtonView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoPrimaryStickyButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.STICKY_BUTTON_ATTRS);
        int textValueResource = styledAttributes.getResourceId(StyleableRes.STICKY_TEXT_RES_ATTR, -1);
        styledAttributes.recycle();

        initView();
        // Runs after initView because setText writes into primaryButton, which exists only once
        // buildLayout has run; a -1 from a missing attribute leaves the button text untouched.
        setText(textValueResource);
    }

    private final View buildLayout() {
        LinearLayoutCompat stickyContainer = new LinearLayoutCompat(getContext());
        // Mask 6 sets both bits, so the button gets null attrs and defStyleAttr 0 and falls back
        // to its attribute defaults: default padding and no icon label.
        primaryButton = new LocoPrimaryButton(stickyContainer.getContext(), null, 0, 6, null);

        stickyContainer.setOrientation(LinearLayoutCompat.VERTICAL);
        Context stickyContext = stickyContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(stickyContext, "getContext(...)");
        View topDivider = new View(stickyContext);
        topDivider.setBackground(
                ContextCompat.getDrawable(topDivider.getContext(), DrawableIds.STICKY_DIVIDER)
        );
        // The divider is as wide as the display, read once at build time, and SPACING_SMALL tall;
        // a later change in display width does not resize it.
        stickyContainer.addView(
                topDivider,
                (int) DeviceUtils.getDisplayWidthFloat(stickyContainer.getContext()),
                (int) stickyContainer.getResources().getDimension(DimenRes.SPACING_SMALL)
        );

        Context stickyButtonContext = stickyContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(stickyButtonContext, "getContext(...)");
        FrameLayout stickyButtonFrame = new FrameLayout(stickyButtonContext);
        stickyButtonFrame.setBackgroundColor(
                ContextCompat.getColor(stickyButtonFrame.getContext(), ColorRes.PRIMARY)
        );
        // The button fills the frame in both directions, with a SPACING_LARGE margin on every
        // side.
        stickyButtonFrame.addView(primaryButton, getCardLayoutParams());
        stickyContainer.addView(stickyButtonFrame);

        // The stack is added to the card here, so the returned view must not be added again by the
        // caller.
        addView(stickyContainer);
        return stickyContainer;
    }

    private final void initView() {
        applyElevation();
        buildLayout();
        // The card shows SURFACE while the frame around the button shows PRIMARY.
        setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.SURFACE));
    }

    private final void applyElevation() {
        setCardElevation(getResources().getDimension(DimenRes.ELEVATION_CARD));
    }

    private final LinearLayoutCompat.LayoutParams getCardLayoutParams() {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-1, -1);
        int margin = (int) getResources().getDimension(DimenRes.SPACING_LARGE);
        layoutParams.setMargins(margin, margin, margin, margin);
        return layoutParams;
    }

    /**
     * Forwards to the button, where injection and title handling happen; a null ctaData still
     * triggers the injection there.
     */
    public final void setDeeplinkCta(RequestDemoCtaModel ctaData) {
        LocoPrimaryButton localPrimaryButton = primaryButton;
        if (localPrimaryButton != null) {
            localPrimaryButton.setDeeplinkCtaData(ctaData);
        }
    }

    /**
     * Treats -1 like null, matching the constructor's missing-attribute value, so both leave the
     * current text; any other value is looked up as a string resource.
     */
    public final void setText(Integer stringValue) {
        Integer num = stringValue;
        if (num != null && num.intValue() == -1) {
            num = null;
        }
        if (num != null) {
            int nonNullValue = num.intValue();
            TextView textView = primaryButton;
            if (textView != null) {
                textView.setText(getContext().getString(nonNullValue));
            }
        }
    }
}
