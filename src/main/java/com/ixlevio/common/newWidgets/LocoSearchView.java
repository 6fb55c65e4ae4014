/*
 * Styles a SearchView from code. The constructor reads an optional hint attribute and sets the
 * hint. It then sets a rounded background and vertical padding, a SURFACE background on the edit
 * frame, custom close and search icons, and the query text styling and search action. Inner views
 * come from extension lookups, and each step is skipped when its lookup returns null; the query
 * text view is the exception and is used without a check. applyBackground is the one overridable
 * step and runs during construction, so an override sees no subclass field values yet.
 */
package com.ixlevio.common.newWidgets;

import android.view.inputmethod.EditorInfo;
import androidx.core.content.ContextCompat;

import app.ui.extensions.SearchViewExtensionsKt;
import app.ui.extensions.SearchViewTint;
import app.ui.extensions.ViewUtilsKt;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.TextViewCompat;

import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.LayoutIds2;
import app.image.StyleableRes;

import app.util.ThemeColors;

/**
 * Custom SearchView with custom icons and a rounded background.
 */
public class LocoSearchView extends SearchView {

    public LocoSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.SEARCH_VIEW_ATTRS);
        int textHint = styledAttributes.getResourceId(StyleableRes.SEARCH_HINT_ATTR, -1);
        styledAttributes.recycle();

        setTextHint(textHint);
        configureLayout();
        applyPlateTint();
        setSearchIcons();
        configureQueryInput();
    }

    /**
     * Loads the background drawable, rounds its corners to SPACING_SMALL and installs it; if the
     * resource is not a GradientDrawable, the background is cleared to null instead.
     */
    public void applyBackground() {
        GradientDrawable gradientDrawable;
        Drawable backgroundRes = ContextCompat.getDrawable(getContext(), DrawableIds.SEARCH_BACKGROUND);
        if (backgroundRes instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) backgroundRes;
        } else {
            gradientDrawable = null;
        }
        if (gradientDrawable != null) {
            gradientDrawable.setCornerRadius(getResources().getDimension(DimenRes.SPACING_SMALL));
        } else {
            gradientDrawable = null;
        }
        setBackground(gradientDrawable);
    }

    private final void applyPlateTint() {
        View searchEditFrame = SearchViewExtensionsKt.getSearchEditFrame(this);
        if (searchEditFrame != null) {
            ViewCompat.setBackground(searchEditFrame, ContextCompat.getDrawable(getContext(), ColorRes.SURFACE));
        }
    }

    private final void setSearchIcons() {
        ImageView searchImageView = SearchViewExtensionsKt.getSearchCloseIcon(this);
        if (searchImageView != null) {
            searchImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.SEARCH_CLOSE_ICON));
        }
        ImageView searchMagIcon = SearchViewExtensionsKt.getSearchMagIcon(this);
        if (searchMagIcon != null) {
            searchMagIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.SEARCH_MAG_ICON));
        }
    }

    private final void configureLayout() {
        applyBackground();
        // Only top and bottom get SPACING_TINY; start and end padding are set to 0.
        int verticalSpacing = (int) getResources().getDimension(DimenRes.SPACING_TINY);
        setPaddingRelative(0, verticalSpacing, 0, verticalSpacing);
    }

    private final void configureQueryInput() {
        // Used without a null check, unlike the other inner views.
        AutoCompleteTextView searchEditText = ViewUtilsKt.getSearchEditText(this);
        searchEditText.setTextDirection(5);
        TextViewCompat.setTextAppearance(searchEditText, LayoutIds2.TEXT_STYLE_SEARCH);
        searchEditText.setTextColor(ContextCompat.getColor(searchEditText.getContext(), ColorRes.TEXT_PRIMARY));
        searchEditText.setHintTextColor(
                ContextCompat.getColor(searchEditText.getContext(), ColorRes.TEXT_HINT)
        );
        SearchViewTint.applyTint(searchEditText, ThemeColors.loadAccentColor());
        // Shows the search action on the keyboard, the same action that onEditorAction handles.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return LocoSearchView.onEditorAction(searchEditText, textView, actionId, keyEvent);
            }
        });
    }

    // Hides the keyboard when the search action is triggered.
    private static final boolean onEditorAction(AutoCompleteTextView editText, TextView textView, int actionId, KeyEvent event) {
        // Other actions return false, so this listener does not consume them.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Returning true after hiding the keyboard marks the search action as handled here.
        ViewUtilsKt.hideKeyboard(editText);
        return true;
    }

    /**
     * -1, the value for a missing attribute, keeps the SearchView's existing hint.
     */
    private final void setTextHint(int hintRes) {
        Integer hintResource = Integer.valueOf(hintRes);
        if (hintResource.intValue() == -1) {
            hintResource = null;
        }
        if (hintResource != null) {
            setQueryHint(getContext().getString(hintResource.intValue()));
        }
    }
}
