/*
 * Composes a button from an inflated binding holding an icon, a progress indicator and a label,
 * and switches it between two states named by the strings "Active State" and "Progress State".
 * Resource ids come from XML attributes or setResourceIds, with -1 meaning unset. setViewForState
 * passes them to applyState, which toggles indicator and icon visibility, sets label text and
 * color, and tints the background. While in progress the click listener is detached. Returning to
 * active reattaches the listener stored by setClickListener, so a listener must be set through
 * that method to survive state changes.
 */
package com.ixlevio.common.newWidgets;

import app.binding.MultiStateButtonBinding;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.StyleableRes;
import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Multi-state button that can toggle between active and progress states.
 */
public final class LocoMultiStateButton extends LinearLayoutCompat {

    public static final Companion Companion = new Companion(null);

    private MultiStateButtonBinding binding;

    /**
     * Resource ids with -1 as the unset marker, which makes applyState skip the matching step.
     * colorRes tints the background in the active state, and it colors the label and spinner in
     * the progress state.
     */
    private int iconRes;
    private int colorRes;
    private int progressBackgroundRes;
    private int activeTextRes;
    private int progressTextRes;

    /**
     * Listener kept across states: applyState clears the view's listener during progress and
     * restores this one when active.
     */
    private View.OnClickListener onClickListener;

    public LocoMultiStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 resets defStyleAttr.
    public LocoMultiStateButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoMultiStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.MULTI_STATE_BUTTON_ATTRS);

        iconRes = styledAttributes.getResourceId(StyleableRes.MULTI_STATE_ICON_RES_ATTR, -1);
        colorRes = styledAttributes.getResourceId(StyleableRes.COLOR_RES_ATTR, -1);
        progressBackgroundRes = styledAttributes.getResourceId(StyleableRes.PROGRESS_BACKGROUND_ATTR, -1);
        activeTextRes = styledAttributes.getResourceId(StyleableRes.ACTIVE_TEXT_ATTR, -1);
        progressTextRes = styledAttributes.getResourceId(StyleableRes.PROGRESS_TEXT_ATTR, -1);
        styledAttributes.recycle();

        // Inflated without a parent and attached by addView at the end of the constructor, after
        // the first state has been applied.
        MultiStateButtonBinding inflatedBinding = MultiStateButtonBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        binding = inflatedBinding;

        setGravity(Gravity.CENTER);
        // This is the drawable that applyState later tints through getBackground, so it has to be
        // set before showActiveState runs.
        setBackground(ContextCompat.getDrawable(context, DrawableIds.BUTTON_BACKGROUND));

        showActiveState();
        addView(binding.getRoot());
    }

    private final void showActiveState() {
        // With no icon attribute the icon view keeps whatever the layout gives it; when an icon is
        // set, it is tinted PRIMARY.
        if (iconRes != -1) {
            binding.iconIv.setImageResource(iconRes);
            binding.iconIv.getDrawable().setTint(ContextCompat.getColor(getContext(), ColorRes.PRIMARY));
        }
        setViewForState("Active State");
    }

    /**
     * Shared by both states. The colorRes parameter shadows the field and holds whatever color the
     * caller picked for this state.
     */
    private final void applyState(
            boolean showProgress,
            int textRes,
            int colorRes,
            int backgroundRes
    ) {
        if (showProgress) {
            ViewUtilsKt.makeVisible(binding.loadingIndicator);
            binding.loadingIndicator.setIndeterminateTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes))
            );
            ViewUtilsKt.setGone(binding.iconIv);
            // Removes the click listener so taps do nothing while the spinner shows;
            // onClickListener stays stored for the return to active.
            setOnClickListener(null);
        } else {
            ViewUtilsKt.setGone(binding.loadingIndicator);
            ViewUtilsKt.makeVisible(binding.iconIv);
            // Restores the stored listener; before setClickListener has been called this is null,
            // so no listener is attached.
            setOnClickListener(onClickListener);
        }
        // Each -1 check leaves the label text, label color or background tint from the previous
        // state in place.
        if (textRes != -1) {
            binding.labelTv.setText(getContext().getString(textRes));
        }
        if (colorRes != -1) {
            binding.labelTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        if (backgroundRes != -1) {
            Drawable background = getBackground();
            Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
            UiExtensionsKt.tintWithColor(background, ContextCompat.getColor(getContext(), backgroundRes));
        }
    }

    /**
     * Stores the listener as well as attaching it, so it survives a trip through the progress
     * state; calling it during progress attaches it at once anyway.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.onClickListener = clickListener;
        setOnClickListener(clickListener);
    }

    /**
     * Only the two exact strings are recognised; any other value changes nothing. Active uses the
     * active label, PRIMARY text, the colorRes background tint and no spinner. Progress uses the
     * progress label, colorRes for label and spinner, and the progress background tint.
     */
    public final void setViewForState(String state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (Intrinsics.areEqual(state, "Active State")) {
            applyState(
                    false,
                    activeTextRes,
                    ColorRes.PRIMARY,
                    colorRes
            );
            return;
        }
        if (Intrinsics.areEqual(state, "Progress State")) {
            applyState(
                    true,
                    progressTextRes,
                    colorRes,
                    progressBackgroundRes
            );
        }
    }

    /**
     * Replaces four ids at once and redraws the active state, even if the view was in progress;
     * the icon is left as it was.
     */
    public final void setResourceIds(
            int activeColor,
            int progressBackground,
            int activeLabel,
            int progressLabel
    ) {
        colorRes = activeColor;
        progressBackgroundRes = progressBackground;
        activeTextRes = activeLabel;
        progressTextRes = progressLabel;
        setViewForState("Active State");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
