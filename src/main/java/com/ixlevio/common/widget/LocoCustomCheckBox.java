package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The app's check box; rows mark it by selecting it, which checks it. */
public class LocoCustomCheckBox extends AppCompatCheckBox {
    public LocoCustomCheckBox(Context context) {
        super(context);
    }

    public LocoCustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setChecked(selected);
    }
}
