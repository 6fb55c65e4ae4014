/*
 * Sets icons on a MenuItem in two ways. One builds a detached RichPathView from a vector resource,
 * recolors its paths named "badge_inside" and "badge_border" with theme colors, and uses the
 * resulting drawable as the icon. The other picks an edit or three-dot drawable based on MenuMode
 * and the highlight flag.
 */
package app.ui.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.ixlevio.common.application.LocoApplication;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import kotlin.NoWhenBranchMatchedException;

import app.config2.MenuMode;
import app.image.DrawableIds;
import app.util.ThemeColors;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public abstract class MenuItemExtensionsKt {

    /**
     * When highlighted, the inside fill uses the secondary color and the border stroke uses
     * borderColor. Otherwise all four colors are the primary color and borderColor is ignored. A
     * vector without one of the named paths is skipped by the null checks.
     */
    public static final void setBadgeIcon(MenuItem menuItem, int vectorRes, boolean highlighted, int borderColor) {
        Intrinsics.checkNotNullParameter(menuItem, "<this>");

        // The view is built on the application context and is never attached; it exists only to
        // render the recolored drawable.
        RichPathView richPathView = new RichPathView(LocoApplication.Companion.getInstance(), null);
        richPathView.setVectorDrawable(vectorRes);
        RichPath insidePath = richPathView.findRichPathByName("badge_inside");
        RichPath borderPath = richPathView.findRichPathByName("badge_border");

        if (highlighted) {

            if (insidePath != null) {
                insidePath.setFillColor(ThemeColors.INSTANCE.getSecondaryColor());
            }

            if (insidePath != null) {
                insidePath.setStrokeColor(ThemeColors.INSTANCE.getPrimaryColor());
            }

            if (borderPath != null) {
                borderPath.setFillColor(ThemeColors.INSTANCE.getPrimaryColor());
            }

            if (borderPath != null) {
                borderPath.setStrokeColor(borderColor);
            }
        } else {

            if (insidePath != null) {
                insidePath.setFillColor(ThemeColors.INSTANCE.getPrimaryColor());
            }

            if (insidePath != null) {
                insidePath.setStrokeColor(ThemeColors.INSTANCE.getPrimaryColor());
            }

            if (borderPath != null) {
                borderPath.setFillColor(ThemeColors.INSTANCE.getPrimaryColor());
            }

            if (borderPath != null) {
                borderPath.setStrokeColor(ThemeColors.INSTANCE.getPrimaryColor());
            }
        }

        menuItem.setIcon(richPathView.getDrawable());
    }

    /**
     * Chooses the highlighted or plain edit drawable id.
     */
    private static final int getEditIconRes(boolean highlighted) {
        if (highlighted) {
            return DrawableIds.editHighlighted;
        }
        return DrawableIds.edit;
    }

    /**
     * Chooses the highlighted or plain three-dot drawable id.
     */
    private static final int getThreeDotIconRes(boolean highlighted) {
        if (highlighted) {
            return DrawableIds.threeDotHighlighted;
        }
        return DrawableIds.threeDot;
    }

    /**
     * Only EDIT and THREE_DOT are handled; any other MenuMode value throws
     * NoWhenBranchMatchedException. A drawable that cannot be resolved is passed to setIcon as
     * null.
     */
    public static final void setMenuItemIcon(MenuItem menuItem, MenuMode menuMode, Context context, boolean highlighted) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(menuItem, "<this>");
        Intrinsics.checkNotNullParameter(menuMode, "menuItemEnum");
        Intrinsics.checkNotNullParameter(context, "context");
        switch (menuMode) {
            case EDIT:
                drawable = ContextCompat.getDrawable(context, getEditIconRes(highlighted));
                break;
            case THREE_DOT:
                drawable = ContextCompat.getDrawable(context, getThreeDotIconRes(highlighted));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        menuItem.setIcon(drawable);
    }
}
