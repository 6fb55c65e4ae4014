/*
 * Finds inner views of an AppCompat SearchView by their AppCompat ids. Each helper returns null
 * when the view is missing or has an unexpected type. The magnifier and close icon are looked up
 * inside the layout that getSearchBarLayout returns, not across the whole SearchView.
 */
package app.ui.extensions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchViewExtensionsKt {

    /**
     * Returns null if the bar layout is missing or the icon id is not found inside it.
     */
    public static final ImageView getSearchMagIcon(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        View searchBarLayout = getSearchBarLayout(searchView);
        if (searchBarLayout != null) {
            return (ImageView) searchBarLayout.findViewById(androidx.appcompat.R.id.search_mag_icon);
        }
        return null;
    }

    /**
     * Works like the magnifier lookup, but for the close button id.
     */
    public static final ImageView getSearchCloseIcon(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        View searchBarLayout = getSearchBarLayout(searchView);
        if (searchBarLayout != null) {
            return (ImageView) searchBarLayout.findViewById(androidx.appcompat.R.id.search_close_btn);
        }
        return null;
    }

    /**
     * Looks up search_plate, not search_edit_frame, and returns it only when it is a LinearLayout.
     */
    public static final View getSearchEditFrame(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        View findViewById = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        if (findViewById instanceof LinearLayout) {
            return (LinearLayout) findViewById;
        }
        return null;
    }

    /**
     * Returns the search_edit_frame only when it is a LinearLayout; otherwise it returns null.
     */
    public static final LinearLayout getSearchBarLayout(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        View findViewById = searchView.findViewById(androidx.appcompat.R.id.search_edit_frame);
        if (findViewById instanceof LinearLayout) {
            return (LinearLayout) findViewById;
        }
        return null;
    }
}
