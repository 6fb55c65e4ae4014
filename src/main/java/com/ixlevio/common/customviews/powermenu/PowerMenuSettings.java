/*
 * Holds the defaults that AbstractPowerMenu's constructor copies into a new menu; subclasses such
 * as a builder overwrite them before the menu is built.
 */
package com.ixlevio.common.customviews.powermenu;

import popup.PopupStyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class PowerMenuSettings {
    protected Context context;
    protected boolean showBackground = true;
    protected LifecycleOwner lifecycleOwner = null;
    protected View.OnClickListener clickListener = null;
    protected PopupStyle animationType = PopupStyle.DROP_DOWN;
    /**
     * -1 here, and 0 for the size and divider-height fields below, mean unset, so the menu
     * constructor skips them.
     */
    protected int animationStyle = -1;
    protected float cornerRadius = 5;
    protected float elevation = 5;
    protected int menuWidth = 0;
    protected int menuHeight = 0;
    protected int dividerHeight = 0;
    protected int backgroundColor = Color.BLACK;
    protected float backgroundAlpha = 0.6f;
    /**
     * -1 leaves the adapter's selection untouched.
     */
    protected int selectedPosition = -1;
    protected boolean clippingEnabled = true;
    protected boolean dismissOnItemClick = false;
    protected Drawable divider = null;
    protected LayoutInflater layoutInflater;
}
