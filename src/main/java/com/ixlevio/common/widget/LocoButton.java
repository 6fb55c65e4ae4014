package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's plain button, as the layouts and bindings name it.
 */
public class LocoButton extends AppCompatButton {
    public LocoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
