package com.ixlevio.common.animation.indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning indicator that layouts show while a call is in flight; callers only show and hide it.
 */
public class LoadingIndicatorView extends ProgressBar {
    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
