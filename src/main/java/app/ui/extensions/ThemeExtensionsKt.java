/*
 * Applies theme colors to activities, search views, status bars and action bars. The color getters
 * resolve color resources through ContextCompat, and getPrimaryColor and getDefaultColor both
 * resolve ColorRes.primary. setupSearchView sets the width, hint, icons and background, and calls
 * styleSearchText for the text appearance. The status bar helpers return silently when the
 * activity or its window is null.
 */
package app.ui.extensions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.TextViewCompat;

import java.util.Objects;

import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.LayoutIds2;
import app.util.ThemeColors;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeExtensionsKt {

    public static final int getPrimaryColor(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return ContextCompat.getColor(activity, ColorRes.primary);
    }

    public static final int getSecondaryColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, ColorRes.secondary);
    }

    public static final int getAccentColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, ColorRes.accent);
    }

    public static final int getDefaultColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, ColorRes.primary);
    }

    public static final void setupSearchView(SearchView searchView, String str) {
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        Intrinsics.checkNotNullParameter(str, "searchHint");
        // The maximum width lets the view take all the room its parent gives it, and turning off
        // iconified-by-default keeps the field expanded.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        // Text direction 5 is TEXT_DIRECTION_LOCALE, so the text follows the locale's layout
        // direction.
        searchView.setTextDirection(5);
        searchView.setQueryHint(str);
        styleSearchText(searchView);
        View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        if (!Objects.nonNull(plate)) {
            plate = null;
        }
        // Clearing the plate background removes the default underline drawn under the query field.
        if (plate != null) {
            plate.setBackground(null);
        }
        ((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_mag_icon)).setImageDrawable(null);
        AppCompatImageView closeButton = (AppCompatImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setImageDrawable(ContextCompat.getDrawable(closeButton.getContext(), DrawableIds.searchClose));
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setBackgroundColor(ContextCompat.getColor(searchText.getContext(), ColorRes.searchBackground));
        // The size is in scaled pixels, the default unit of setTextSize(float).
        searchText.setTextSize(12.0F);
        Intrinsics.checkNotNull(searchText);
        // The query text is tinted with the accent color loaded by ThemeColors.
        SearchViewTint.applyTint(searchText, ThemeColors.loadAccentColor());
    }

    /**
     * The text appearance is applied before the color, so the secondary color overrides any color
     * the appearance sets.
     */
    public static final void styleSearchText(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        AutoCompleteTextView searchEditText = ViewUtilsKt.getSearchEditText(searchView);
        searchEditText.setTextDirection(5);
        TextViewCompat.setTextAppearance(searchEditText, LayoutIds2.searchText);
        searchEditText.setTextColor(ContextCompat.getColor(searchEditText.getContext(), ColorRes.secondary));
    }

    /**
     * Gives the status bar a white background with dark icons; setAppearanceLightStatusBars(true)
     * selects dark icons.
     */
    public static final void setLightStatusBar(Activity activity) {
        Window window;
        if (activity == null || (window = activity.getWindow()) == null) {
            return;
        }
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ThemeColors.INSTANCE.getWhiteColor());
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * Colors the status bar with the primary color and switches its icons back to light.
     */
    public static final void setDarkStatusBar(Activity activity) {
        Window window;
        if (activity == null || (window = activity.getWindow()) == null) {
            return;
        }
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getPrimaryColor(activity));
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /**
     * Only the home-as-up indicator changes: the highlighted flag picks the alternate drawable. A
     * null action bar is ignored.
     */
    public static final void setActionBarTitleStyle(ActionBar actionBar, boolean highlighted) {
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(highlighted ? DrawableIds.upIndicatorAlt : DrawableIds.upIndicator);
        }
    }

    /**
     * Sets a white background when the activity has a support action bar; otherwise it does
     * nothing.
     */
    public static final void setActionBarColor(AppCompatActivity activity) {
        if (activity != null) {
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.INSTANCE.getWhiteColor()));
            }
        }
    }
}
