/*
 * Groups the views for one step of a stepper: an icon, a label and a progress bar. It also holds
 * the ValueAnimator that drives the step's progress. The icon, label and animator are
 * null-checked, but the progress bar is not, so getProgressBar may return null. Only the animator
 * can be replaced after construction.
 */
package app.stepper;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class StepIndicator {
    private final ImageView iconView;
    private final TextView labelView;
    private final ProgressBar progressBar;
    private ValueAnimator progressAnimator;

    public StepIndicator(ImageView iconView, TextView labelView, ProgressBar progressBar, ValueAnimator progressAnimator) {
        Intrinsics.checkNotNullParameter(iconView, "iconView");
        Intrinsics.checkNotNullParameter(labelView, "labelView");
        Intrinsics.checkNotNullParameter(progressAnimator, "progressAnimator");
        this.iconView = iconView;
        this.labelView = labelView;
        this.progressBar = progressBar;
        this.progressAnimator = progressAnimator;
    }

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final TextView getLabelView() {
        return this.labelView;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final ValueAnimator getProgressAnimator() {
        return this.progressAnimator;
    }

    /**
     * Rejects null and just swaps the reference, so the previous animator is not cancelled here.
     */
    public final void setProgressAnimator(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "<set-?>");
        this.progressAnimator = valueAnimator;
    }
}
