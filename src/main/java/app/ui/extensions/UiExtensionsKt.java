/*
 * Color and tint helpers. They map type codes to colors, build uCrop options from theme colors,
 * and apply the accent color or a given color to drawables, progress bars, images and text. Colors
 * come from ColorRes resolved against the activity or application context. tintWithPrimary,
 * tintProgress and applyPrimaryTextColor all use ThemeColors.loadAccentColor.
 * applyActionBarBackground sets a layer drawable as the action bar background.
 */
package app.ui.extensions;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.image.ColorRes;
import app.image.DrawableIds;
import app.util.ThemeColors;

import com.ixlevio.common.application.LocoApplication;
import com.yalantis.ucrop.UCrop;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiExtensionsKt {

    // Maps a numeric type code to its display color; unknown or null codes get the default color.
    public static final int getTypeColor(Integer num) {
        // The application context is used, so the result does not depend on any activity's theme.
        LocoApplication application = LocoApplication.Companion.getInstance();

        // Each check tests for null before unboxing. For example, 11 maps to the accent color, and
        // 4 or null fall through to typeDefault.
        if (num != null && num == 3) {
            return ContextCompat.getColor(application, ColorRes.typeThree);
        }

        if (num != null && num == 1) {
            return ContextCompat.getColor(application, ColorRes.typeOne);
        }

        if (num != null && num == 2) {
            return ContextCompat.getColor(application, ColorRes.typeTwo);
        }

        if (num != null && num == 6) {
            return ContextCompat.getColor(application, ColorRes.typeSix);
        }

        if (num != null && num == 10) {
            return ContextCompat.getColor(application, ColorRes.typeTen);
        }

        if (num != null && num == 11) {
            return ContextCompat.getColor(application, ColorRes.accent);
        }

        return ContextCompat.getColor(application, ColorRes.typeDefault);
    }

    /**
     * Free-style cropping lets the user change the crop frame's aspect ratio, and the bottom
     * controls stay visible. The toolbar and the dimmed layer both use the primary color, and
     * setStatusBarLight(true) asks for dark status bar icons.
     */
    public static final UCrop.Options createCropOptions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setActiveControlsWidgetColor(ThemeColors.loadAccentColor());
        options.setToolbarColor(ThemeExtensionsKt.getPrimaryColor(activity));
        options.setStatusBarLight(true);
        options.setDimmedLayerColor(ThemeExtensionsKt.getPrimaryColor(activity));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, ColorRes.toolbarWidget));
        return options;
    }

    public static final void tintWithPrimary(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        // SRC_ATOP keeps the drawable's alpha and paints the accent color over its opaque pixels.
        drawable.setColorFilter(new PorterDuffColorFilter(ThemeColors.loadAccentColor(), PorterDuff.Mode.SRC_ATOP));
    }

    public static final void tintWithColor(Drawable drawable, int color) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        // Works the same way as tintWithPrimary, but takes the color from the caller.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    public static final void tintProgress(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<this>");
        // Only the indeterminate animation is tinted; a determinate progress drawable is left
        // unchanged.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ThemeColors.loadAccentColor()));
    }

    public static final void tintImage(AppCompatImageView appCompatImageView, int color) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<this>");
        // SRC_IN draws the color only where the image has pixels, so the shape keeps its
        // transparency.
        appCompatImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static final void applyPrimaryTextColor(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<this>");
        appCompatTextView.setTextColor(ThemeColors.loadAccentColor());
    }

    public static final void applyActionBarBackground(AppCompatActivity activity) {
        if (activity != null) {
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                Drawable drawable = ContextCompat.getDrawable(activity, DrawableIds.actionBarBackground);
                // The drawable is used only when it is a LayerDrawable; any other type passes null
                // and clears the background.
                supportActionBar.setBackgroundDrawable(drawable instanceof LayerDrawable ? (LayerDrawable) drawable : null);
            }
        }
    }
}
