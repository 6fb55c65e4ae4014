/*
 * Builds a card that hosts one LocoDualHorizontalButtons row and exposes that row's primary and
 * secondary buttons. The constructor reads two optional string resource ids from XML.
 * setButtonTexts turns them into strings or null, and addDualButtons creates the row, raises the
 * card with elevation and adds the row as a child with inset margins. The row is kept in
 * dualButtons, which both getters read.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.image.DimenRes;
import app.image.StyleableRes;

/**
 * Sticky footer card for primary and secondary button actions.
 */
public final class LocoStickyDualHorizontalButtons extends CardView {

    /**
     * Row created in the constructor; the getters return null while it is unset.
     */
    private LocoDualHorizontalButtons dualButtons;

    public LocoStickyDualHorizontalButtons(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and forces defStyleAttr to 0, so XML inflation reaches the
        // three-argument constructor with no default style.
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bits in mask select the defaults for attrs and defStyleAttr.
    public LocoStickyDualHorizontalButtons(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoStickyDualHorizontalButtons(Context context,
                                           AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, StyleableRes.LocoStickyDualHorizontalButtons);
        // -1 is the default when the attribute is absent, and setButtonTexts treats it as no text.
        int primaryButtonTextId = typedArray
                .getResourceId(StyleableRes.LocoStickyDualHorizontalButtons_primaryButtonText, -1);
        int secondaryButtonTextId = typedArray
                .getResourceId(StyleableRes.LocoStickyDualHorizontalButtons_secondaryButtonText, -1);
        // Both ids are read before recycle, because the TypedArray may not be used after it.
        typedArray.recycle();
        setButtonTexts(primaryButtonTextId, secondaryButtonTextId);
    }

    private final void addDualButtons(String primaryText, String secondaryText) {
        Context context = getContext();
        // With null attrs the row gets its texts only through setButtonTexts, not from this card's
        // XML attributes.
        LocoDualHorizontalButtons dualButtons = new LocoDualHorizontalButtons(context, null);
        dualButtons.setButtonTexts(primaryText, secondaryText);
        this.dualButtons = dualButtons;
        applyCardElevation();
        LocoDualHorizontalButtons dualButtonsHorizontal = this.dualButtons;
        if (dualButtonsHorizontal != null) {
            addView(dualButtonsHorizontal, getCardLayoutParams());
        }
    }

    private final void setButtonTexts(int primaryTextId, int secondaryTextId) {
        // An absent id (-1) becomes null, so no getString lookup is made and a null text is passed
        // to the row.
        Integer primaryResId = primaryTextId == -1 ? null : primaryTextId;
        Integer secondaryResId = secondaryTextId == -1 ? null : secondaryTextId;
        String primaryText = primaryResId != null ? getContext().getString(primaryResId) : null;
        String secondaryText = secondaryResId != null ? getContext().getString(secondaryResId) : null;
        addDualButtons(primaryText, secondaryText);
    }

    private final void applyCardElevation() {
        setCardElevation(getResources().getDimension(DimenRes.spacingSmall));
    }

    private final FrameLayout.LayoutParams getCardLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The dimension is truncated to whole pixels, so 16.5 becomes 16, and the same margin
        // insets all four sides of the row inside the card.
        int margin = (int) getResources().getDimension(DimenRes.spacingMedium);
        layoutParams.setMargins(margin, margin, margin, margin);
        return layoutParams;
    }

    /**
     * Delegates to the row, or returns null when no row exists.
     */
    public final LocoPrimaryButton getPrimaryButton() {
        LocoDualHorizontalButtons localDualHorizontalButtons = dualButtons;
        return localDualHorizontalButtons != null ? localDualHorizontalButtons.getPrimaryButton() : null;
    }

    public final LocoSecondaryButton getSecondaryButton() {
        LocoDualHorizontalButtons localdualHorizontalButtons = dualButtons;
        return localdualHorizontalButtons != null ? localdualHorizontalButtons.getSecondaryButton() : null;
    }
}
