/*
 * ProgressDialog whose indeterminate spinner is tinted with the primary colour.
 */
package app.dialog2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.UiExtensionsKt;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public final class IndeterminateProgressDialog extends ProgressDialog {
    public IndeterminateProgressDialog(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        // The spinner drawable is taken from a throwaway ProgressBar. mutate() gives it its own
        // state, so tinting it leaves other progress bars unchanged.
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable().mutate();
        Intrinsics.checkNotNullExpressionValue(indeterminateDrawable, "mutate(...)");
        UiExtensionsKt.tintWithPrimary(indeterminateDrawable);
        setIndeterminateDrawable(indeterminateDrawable);
    }
}
