package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlevio.common.newWidgets.LocoTextView;

import app.util.ThemeColors;

/** A text view written in the brand (accent) colour, as the app's other brand-coloured widgets are. */
public class LocoBrandColorTextView extends LocoTextView {
    public LocoBrandColorTextView(Context context) {
        this(context, null);
    }

    public LocoBrandColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ThemeColors.loadAccentColor());
    }
}
