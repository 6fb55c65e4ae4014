/*
 * Two-tab selector built from an inflated binding with two text tabs. A tap on either tab goes
 * through onTabOneClick or onTabTwoClick, which notify tabClickListener with the tab index, record
 * it in selectedTabIndex and restyle both tabs so that one shows as selected. clickTabOne and
 * clickTabTwo simulate taps, so they follow the same path, listener included. Tab titles come from
 * optional XML string resources.
 */
package com.ixlevio.common.newWidgets.locoTabLayout;

import app.binding.LocoTwoTabBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.StyleableRes;

import com.ixlevio.common.newWidgets.LocoTextView;

import app.util.ThemeColors;
import listener.ValueChangeListener;

public final class LocoTwoTabLinearLayout extends LinearLayout {

    /**
     * Inflated and attached to this layout in the constructor, before any tab is touched.
     */
    private final LocoTwoTabBinding binding;
    /**
     * 0 for tab one and 1 for tab two. It starts at 0, although no tab is styled as selected until
     * the first click.
     */
    private int selectedTabIndex;
    private ValueChangeListener tabClickListener;

    public static final Companion COMPANION = new Companion(null);

    public static final int MAX_TABS;

    public LocoTwoTabLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bits in mask select the defaults for attrs and defStyle.
    public LocoTwoTabLinearLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public LocoTwoTabLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToParent true adds the inflated tabs as children of this layout, so they exist
        // before the listeners, backgrounds and texts below are set.
        LocoTwoTabBinding inflate = LocoTwoTabBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflate;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.LocoTwoTabLinearLayout);
        int tabOneTitle = typedArray.getResourceId(StyleableRes.LocoTwoTabLinearLayout_tabOneText, -1);
        int tabTwoTitle = typedArray.getResourceId(StyleableRes.LocoTwoTabLinearLayout_tabTwoText, -1);
        typedArray.recycle();
        setClickListeners();
        applyTabBackgrounds();
        setTabOneText(tabOneTitle);
        setTabTwoText(tabTwoTitle);
    }

    private final void applyTabBackgrounds() {
        // Both tabs get the same background, and their colours come later from the tint lists set
        // on selection.
        binding.tabOneTv.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.tabBackground));
        binding.tabTwoTv.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.tabBackground));
    }

    private final void setClickListeners() {
        binding.tabOneTv.setOnClickListener(view -> onTabOneClick(this, view));
        binding.tabTwoTv.setOnClickListener(view -> onTabTwoClick(this, view));
    }

    private static final void onTabOneClick(LocoTwoTabLinearLayout layout, View it) {
        // The listener runs before selectedTabIndex changes, so getSelectedTabIndex inside the
        // callback still returns the previous tab. A repeat tap on the selected tab notifies the
        // listener again.
        ValueChangeListener valueChangeListener = layout.tabClickListener;
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(0);
        }
        layout.selectedTabIndex = 0;
        LocoTextView tabOne = layout.binding.tabOneTv;
        // The selected tab gets an accent background tint with tabNeutralColor text, and the other
        // tab gets a tabNeutralColor tint with tabUnselectedTextColor text, so the two tabs swap
        // colours.
        layout.setSelectedTabUi(tabOne);
        LocoTextView tabTwo = layout.binding.tabTwoTv;
        layout.setUnselectedTabUi(tabTwo);
    }

    private static final void onTabTwoClick(LocoTwoTabLinearLayout layout, View it) {
        ValueChangeListener valueChangeListener = layout.tabClickListener;
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(1);
        }
        layout.selectedTabIndex = 1;
        LocoTextView tabTwo = layout.binding.tabTwoTv;
        layout.setSelectedTabUi(tabTwo);
        LocoTextView tabOne = layout.binding.tabOneTv;
        layout.setUnselectedTabUi(tabOne);
    }

    public final void clickTabOne() {
        // performClick runs the registered click listener, so the external listener is notified
        // just as for a user tap.
        binding.tabOneTv.performClick();
    }

    public final void clickTabTwo() {
        binding.tabTwoTv.performClick();
    }

    public final int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    private final void setUnselectedTabUi(TextView textView) {
        textView.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorRes.tabNeutralColor));
        textView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.tabUnselectedTextColor));
    }

    private final void setSelectedTabUi(TextView textView) {
        textView.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.loadAccentColor()));
        textView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.tabNeutralColor));
    }

    /**
     * Replaces any earlier listener, and null stops notifications.
     */
    public final void setTabClickListener(ValueChangeListener valueChangeListener) {
        tabClickListener = valueChangeListener;
    }

    private final void setTabOneText(Integer num) {
        // -1 is the getResourceId default for an absent attribute, and both -1 and null leave the
        // inflated tab text unchanged.
        num = num != null && num == -1 ? null : num;
        if (num != null) {
            binding.tabOneTv.setText(getContext().getString(num));
        }
    }

    private final void setTabTwoText(Integer num) {
        num = num != null && num == -1 ? null : num;
        if (num != null) {
            binding.tabTwoTv.setText(getContext().getString(num));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    static {
        MAX_TABS = 8;
    }
}
