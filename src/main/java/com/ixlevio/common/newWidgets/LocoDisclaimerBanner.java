/*
 * Banner view that inflates its own layout into itself and configures it from XML attributes. An
 * integer banner type picks an icon and a background tint. Optional string resources fill the
 * heading, description and button, and each view whose resource is missing is hidden. After
 * construction, the public setters can replace texts and attach a click handler to the button. The
 * binding is created before the attributes are read, so every configuration step works on child
 * views that already exist.
 */
package com.ixlevio.common.newWidgets;

import databinding.DisclaimerBannerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.StyleableRes;

import androidx.core.content.ContextCompat;


import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class LocoDisclaimerBanner extends ConstraintLayout {
    private final DisclaimerBannerBinding binding;

    /**
     * Maps the integer banner-type attribute to an icon and a colour resource. index is the value
     * compared with the attribute; it starts at 1, so the -1 default matches no entry.
     */
    private enum BannerType {
        WARNING_YELLOW(1, DrawableIds.WARNING_ICON, ColorRes.WARNING_YELLOW),
        ALERT_RED(2, DrawableIds.ALERT_ICON, ColorRes.ALERT_RED),
        INFO_PRIMARY(3, DrawableIds.INFO_ICON, ColorRes.INFO_PRIMARY);

        /**
         * Built once from values(), for callers that use Kotlin's entries API.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        private final int colorResId;
        private final int iconResId;
        private final int index;

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }

        private BannerType(int index, int iconResId, int colorResId) {
            this.index = index;
            this.iconResId = iconResId;
            this.colorResId = colorResId;
        }

        public final int getColorResId() {
            return this.colorResId;
        }

        public final int getIconResId() {
            return this.iconResId;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    public LocoDisclaimerBanner(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // A resource id of -1 hides the matching text view.
    private final void bindTexts(int titleRes, int descriptionRes) {
        LocoTextView locoTextView = this.binding.bannerHeading;
        if (titleRes != -1) {
            ViewUtilsKt.makeVisible(locoTextView);
            // The string is resolved through the view's context when the banner is set up, not
            // kept as a resource id.
            locoTextView.setText(locoTextView.getContext().getString(titleRes));
        } else {
            ViewUtilsKt.setGone(locoTextView);
        }
        LocoTextView locoTextView2 = this.binding.bannerDescription;
        if (descriptionRes != -1) {
            ViewUtilsKt.makeVisible(locoTextView2);
            locoTextView2.setText(locoTextView2.getContext().getString(descriptionRes));
            return;
        }
        ViewUtilsKt.setGone(locoTextView2);
    }

    /**
     * Bridges the button's click callback to the Kotlin function. The clicked view is passed
     * through, and the function's result is ignored.
     */
    private static final void onButtonClick(Function1 clickListener, View view) {
        clickListener.invoke(view);
    }

    /**
     * Same -1 rule as the texts: -1 hides the button, and any other id shows it with the resolved
     * string.
     */
    private final void setButtonText(int buttonTextRes) {
        LocoBrandColorTextView locoBrandColorTextView = this.binding.bannerButton;
        if (buttonTextRes != -1) {
            ViewUtilsKt.makeVisible(locoBrandColorTextView);
            locoBrandColorTextView.setText(locoBrandColorTextView.getContext().getString(buttonTextRes));
            return;
        }
        ViewUtilsKt.setGone(locoBrandColorTextView);
    }

    /**
     * Linear search for the entry whose index equals type. With no match, for example type -1 when
     * the attribute is missing, nothing changes, and the layout's own icon and background stay.
     */
    private final void setupBannerType(int type) {
        BannerType[] values = BannerType.values();
        int length = values.length;
        int position = 0;
        GradientDrawable gradientDrawable;
        BannerType bannerType;
        while (true) {
            // Reset on each pass, so it is null when the loop ends whether or not an entry
            // matched. It is set only below, and only for a GradientDrawable background.
            gradientDrawable = null;
            if (position >= length) {
                bannerType = null;
                break;
            }
            bannerType = values[position];
            if (bannerType.getIndex() == type) {
                break;
            }
            position++;
        }
        if (bannerType != null) {
            this.binding.bannerIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), bannerType.getIconResId()));
            Drawable background = this.binding.bannerContainer.getBackground();
            // A background of any other type is left untouched; only the icon changes then.
            if (background instanceof GradientDrawable) {
                // mutate() gives this view its own drawable state, so recolouring does not alter
                // other views that share the same background resource.
                gradientDrawable = (GradientDrawable) background.mutate();
            }
            if (gradientDrawable != null) {
                gradientDrawable.setColor(ContextCompat.getColor(getContext(), bannerType.getColorResId()));
            }
        }
    }

    public final void setBannerButtonClickListener(Function1 clickListener) {
        // A view keeps one click listener, so each call replaces the handler set before.
        this.binding.bannerButton.setOnClickListener(view -> onButtonClick(clickListener, view));
    }

    public final void setBannerButtonText(String buttonText) {
        // When the text is blank, the button keeps its current text and visibility. These setters can
        // show a view but never hide it.
        if (!kotlin.text.StringsKt.isBlank(buttonText)) {
            LocoBrandColorTextView locoBrandColorTextView = this.binding.bannerButton;
            locoBrandColorTextView.setText(buttonText);
            ViewUtilsKt.makeVisible(locoBrandColorTextView);
        }
    }

    /**
     * Blank text leaves the description as it is. A description hidden because its resource was
     * missing becomes visible once non-blank text arrives.
     */
    public final void setDescription(String description) {
        if (!kotlin.text.StringsKt.isBlank(description)) {
            LocoTextView locoTextView = this.binding.bannerDescription;
            locoTextView.setText(description);
            ViewUtilsKt.makeVisible(locoTextView);
        }
    }

    /**
     * The same blank-text rule applies to the heading; a heading hidden at construction is shown
     * again by non-blank text.
     */
    public final void setTitle(String title) {
        if (!kotlin.text.StringsKt.isBlank(title)) {
            LocoTextView locoTextView = this.binding.bannerHeading;
            locoTextView.setText(title);
            ViewUtilsKt.makeVisible(locoTextView);
        }
    }

    // Default-argument constructor: bit 2 drops the attributes, bit 4 the default style.
    public LocoDisclaimerBanner(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Both shorter constructors end here after filling in defaults.
     */
    public LocoDisclaimerBanner(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The inflated views are attached to this layout, so the binding's children are already in
        // place when configured below.
        DisclaimerBannerBinding inflate = DisclaimerBannerBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableRes.BANNER_ATTRS);
        int resourceId = obtainStyledAttributes.getResourceId(StyleableRes.BANNER_TITLE, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(StyleableRes.BANNER_DESCRIPTION, -1);
        int resourceId3 = obtainStyledAttributes.getResourceId(StyleableRes.BANNER_BUTTON_TEXT, -1);
        // -1 when the attribute is missing, a value that matches no banner type and so leaves the
        // icon and background unchanged.
        int bannerType = obtainStyledAttributes.getInt(StyleableRes.BANNER_TYPE, -1);
        obtainStyledAttributes.recycle();
        setupBannerType(bannerType);
        bindTexts(resourceId, resourceId2);
        setButtonText(resourceId3);
    }
}
