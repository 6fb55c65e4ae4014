package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ThemeColors;

/** An image tinted in the brand (accent) colour, as the app's other brand-coloured widgets are. */
public class LocoBrandColorImageView extends AppCompatImageView {
    public LocoBrandColorImageView(Context context) {
        this(context, null);
    }

    public LocoBrandColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorFilter(ThemeColors.loadAccentColor());
    }
}
