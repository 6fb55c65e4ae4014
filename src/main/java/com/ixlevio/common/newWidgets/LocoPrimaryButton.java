/*
 * Builds the main call-to-action button. The constructor reads icon, text and padding attributes,
 * sets single-line ellipsized text, and tints the background with the theme accent. Callers can
 * relabel it with an inline icon, or hand it a RequestDemoCtaModel through setDeeplinkCtaData.
 * That method injects activityNavigator, picks the title style from the CTA kind and installs a
 * listener that opens the CTA link. The listener depends on the navigator, so it must be set by
 * injection or setActivityNavigator before a click arrives.
 */
package com.ixlevio.common.newWidgets;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.dashboard.feature.RequestKind;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

import app.provider.ActivityNavigator;

import app.injection2.AppComponentHolder;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.LayoutIds2;
import app.image.StyleableRes;

import com.ixlevio.landing.common.model.RequestDemoCtaModel;

import java.util.Arrays;

import javax.inject.Inject;

import app.util.ThemeColors;

/**
 * Primary CTA button with icon and text support.
 */
public class LocoPrimaryButton extends AppCompatButton {

    /**
     * Filled by the injection in setDeeplinkCtaData or by setActivityNavigator; the getter throws
     * until one of them has run.
     */
    @Inject
    public ActivityNavigator activityNavigator;

    public LocoPrimaryButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 resets defStyleAttr.
    public LocoPrimaryButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoPrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.PRIMARY_BUTTON_ATTRS);

        // -1 marks a missing resource attribute; defaultPadding falls back to true, which selects
        // the larger padding.
        int iconResDeps = styledAttributes.getResourceId(StyleableRes.ICON_RES_ATTR, -1);
        boolean defaultPadding = styledAttributes.getBoolean(StyleableRes.DEFAULT_PADDING_ATTR, true);
        int textRes = styledAttributes.getResourceId(StyleableRes.TEXT_RES_ATTR, -1);
        styledAttributes.recycle();

        // The icon label is built only when both icon and text are given; otherwise the button
        // keeps the text the base constructor set.
        if (iconResDeps != -1 && textRes != -1) {
            setResourceTextWithIcon(iconResDeps, textRes);
        }

        setAllCaps(false);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
        setButtonPadding(defaultPadding);
        setGravity(Gravity.CENTER);
        // Repeats the style that setButtonPadding chose: the button style for default padding, the
        // small style otherwise.
        TextViewCompat.setTextAppearance(this, defaultPadding ? LayoutIds2.TEXT_STYLE_BUTTON : LayoutIds2.TEXT_STYLE_SMALL);

        // Replaces any XML background; setButtonBackgroundColor later retints this same drawable.
        setBackground(ContextCompat.getDrawable(context, DrawableIds.BUTTON_BACKGROUND));

        Drawable background = getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
        UiExtensionsKt.tintWithColor(background, ThemeColors.loadAccentColor());
        setTextColor(ContextCompat.getColor(context, ColorRes.PRIMARY));
    }

    /**
     * Sets the formatted text first, then passes the button, the '[icon_placeholder]' token and
     * the icon id to the span helper.
     */
    public final void setLabelWithIcon(String text, int iconResId) {
        setText(getContext().getString(AppResourceIds.TEXT_WITH_ICON_FORMAT, text));
        ViewUtilsKt.addImageSpanAfterText(this, "[icon_placeholder]", iconResId, 2);
    }

    /**
     * Same steps as setLabelWithIcon, but resolves the label from a string resource and wraps it
     * in ICON_TEXT_FORMAT.
     */
    private final void setResourceTextWithIcon(int iconResId, int textResId) {
        setText(getContext().getString(AppResourceIds.ICON_TEXT_FORMAT, getContext().getString(textResId)));
        ViewUtilsKt.addImageSpanAfterText(this, "[icon_placeholder]", iconResId, 2);
    }

    /**
     * Fills WHATSAPP_CTA_FORMAT with the title, then sets the text that createImageSpanText builds
     * from that string and the icon. With a %s slot, a null title is formatted as the text "null".
     */
    private final void setFormattedTitle(String title, int iconResId) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = getContext().getString(AppResourceIds.WHATSAPP_CTA_FORMAT);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        String formatted = String.format(format, Arrays.copyOf(new Object[]{title}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        setText(StringExtensionsKt.createImageSpanText(formatted, iconResId));
    }

    /**
     * Horizontal padding is SPACING_LARGE in both branches; only the vertical padding (MEDIUM or
     * SMALL) and the text style differ.
     */
    private final void setButtonPadding(boolean isDefaultPadding) {
        if (isDefaultPadding) {
            TextViewCompat.setTextAppearance(this, LayoutIds2.TEXT_STYLE_BUTTON);
            int horizontalPadding = (int) getResources().getDimension(DimenRes.SPACING_LARGE);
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
     * The listener captures ctaData, so a later call replaces both the data and the listener.
     */
    private final void setClickListener(final RequestDemoCtaModel ctaData) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocoPrimaryButton.onCtaClicked(LocoPrimaryButton.this, ctaData, view);
            }
        });
    }

    private final void setUiAndTitleInCta(RequestDemoCtaModel ctaData) {
        Integer ctaKind = ctaData.getCtaKind();
        int whatsappCtaKind = RequestKind.REQUEST_KIND_WHATSAPP_LINK.getEnumValue();
        // A null kind, or any kind other than the WhatsApp link kind, shows the raw title and
        // keeps the current background tint.
        if (ctaKind == null || ctaKind.intValue() != whatsappCtaKind) {
            setText(ctaData.getCtaTitle());
            return;
        }
        setFormattedTitle(ctaData.getCtaTitle(), DrawableIds.ICON_WHATSAPP);
        // Only the WhatsApp kind gets the icon title and the WARNING tint. Switching the same
        // button back to another kind sets plain text but does not restore the accent tint.
        setButtonBackgroundColor(ColorRes.WARNING);
    }

    public final void setButtonBackgroundColor(int colorResId) {
        Drawable background = getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
        UiExtensionsKt.tintWithColor(background, ContextCompat.getColor(getContext(), colorResId));
    }

    public final void setDeeplinkCtaData(RequestDemoCtaModel ctaData) {
        // Injects on every call and before the null check, so even a null ctaData leaves
        // activityNavigator set; a null ctaData otherwise changes neither the text nor the
        // listener.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
        if (ctaData != null) {
            setUiAndTitleInCta(ctaData);
            setClickListener(ctaData);
        }
    }

    /**
     * Reads the action link from the captured model at click time and opens it through the
     * navigator, passing false as the third argument.
     */
    private static final void onCtaClicked(LocoPrimaryButton button, RequestDemoCtaModel ctaData, View view) {
        button.getActivityNavigator().openUrl(button.getContext(), ctaData.getCtaActionLink(), false);
    }

    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        // Throws UninitializedPropertyAccessException naming the property; the null return after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    public final void setActivityNavigator(ActivityNavigator activityNavigator) {
        Intrinsics.checkNotNullParameter(activityNavigator, "<set-?>");
        this.activityNavigator = activityNavigator;
    }
}
