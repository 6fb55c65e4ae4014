/*
 * Drop-down field built on the edit-text widget. It intercepts every touch so its children never
 * receive them, and on finger-up it checks whether the tap landed on the trailing icon. An icon
 * tap disables the view and calls the listener: the drop-down callback when the field is empty,
 * the right-icon callback when it holds text. The trailing icon follows state: active when there
 * is text and input is enabled, inactive otherwise, and none at all in the inactive state. The
 * editable flag decides whether later touches re-enable the view.
 */
package com.ixlevio.common.newWidgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.image.DrawableIds;

import listener.DropDownClickListener;

import androidx.core.content.ContextCompat;

public final class LocoDropDown extends LocoEditTextView {
    private DropDownClickListener rightIconListener;
    /**
     * Starts true. setEditable changes it, and onTouchEvent reads it to decide whether a non-up
     * touch may re-enable the view.
     */
    private boolean editable = true;

    public LocoDropDown(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the delegate uses default style 0 while keeping the attributes.
        this(context, attributeSet, 0, 4, null);
    }

    private final void handleRightIconTap() {
        DropDownClickListener dropDownClickListener = this.rightIconListener;
        if (dropDownClickListener != null) {
            // Disabled before the callback runs. If the field is editable, the next touch action
            // other than ACTION_UP turns it back on.
            setEnabled(false);
            if (TextUtils.isEmpty(getLocoEditTextBinding().editText.getText())) {
                dropDownClickListener.onDropDownClicked();
            } else {
                dropDownClickListener.onRightIconClicked();
            }
        }
    }

    // X position where the trailing drop-down icon begins.
    private final int getDrawableStartingBound() {
        // For example, width 600, padding 16 and icon width 48 give 536, so ACTION_UP at x 536 or
        // more counts as an icon tap. It needs a non-null end drawable, which onTouchEvent checks
        // first.
        return getWidth() - ((int) getResources().getDimension(getEditTextPadding())) - getLocoEditTextBinding().editText.getCompoundDrawablesRelative()[2].getIntrinsicWidth();
    }

    private final void updateRightIcon() {
        // Setting all four slots also clears any start, top or bottom compound drawable.
        getLocoEditTextBinding().editText.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, ContextCompat.getDrawable(getContext(), !TextUtils.isEmpty(getLocoEditTextBinding().editText.getText()) && isInputEnabled() ? DrawableIds.DROP_DOWN_ACTIVE : DrawableIds.DROP_DOWN_INACTIVE), (Drawable) null);
    }

    @Override // com.ixlevio.common.newWidgets.LocoEditTextView
    public void applyInactiveState() {
        // Clearing the icon first means an inactive field shows no drop-down icon, and the null
        // check in onTouchEvent then ignores taps at that edge.
        getLocoEditTextBinding().editText.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        super.applyInactiveState();
    }

    @Override // com.ixlevio.common.newWidgets.LocoEditTextView
    public void applyActiveState() {
        // The icon is refreshed before the base active styling runs.
        updateRightIcon();
        super.applyActiveState();
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends every touch, starting with ACTION_DOWN, to this view's onTouchEvent
        // instead of to the inner edit text.
        return true;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // event.getX() is relative to this view, the same frame as the bound computed from
            // getWidth().
            if (getLocoEditTextBinding().editText.getCompoundDrawablesRelative()[2] != null && event.getX() >= getDrawableStartingBound()) {
                handleRightIconTap();
            }
        } else if (editable) {
            // Any other action re-enables an editable view, undoing the disable done after an icon tap.
            setEnabled(true);
        }
        // The superclass still handles every event, including taps that hit the icon.
        return super.onTouchEvent(event);
    }

    /** True once a value has been chosen (the field holds text). */
    public final boolean hasSelection() {
        return !TextUtils.isEmpty(getLocoEditTextBinding().editText.getText());
    }

    /** A field that can't be edited shows its value in the inactive style and takes no taps. */
    public final void setEditable(boolean editable) {
        this.editable = editable;
        setEnabled(editable);
        // The editable flag picks active or inactive styling, so a non-editable field shows no
        // icon.
        if (editable) {
            applyActiveState();
        } else {
            applyInactiveState();
        }
    }

    public final void setOnRightIconClickListener(DropDownClickListener dropDownClickListener) {
        this.rightIconListener = dropDownClickListener;
    }

    @Override // com.ixlevio.common.newWidgets.LocoEditTextView
    public void setText(String text) {
        getLocoEditTextBinding().editText.setText(text);
        // The icon is refreshed only in the active state, so setting text while inactive leaves
        // the icon as it is until applyActiveState runs.
        if (isActiveState()) {
            updateRightIcon();
        }
    }

    // Default-argument constructor: bit 2 drops the attributes, bit 4 the default style.
    public LocoDropDown(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LocoDropDown(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Keeps the inner edit text from taking focus on touch, so touches go only to the
        // drop-down handling.
        getLocoEditTextBinding().editText.setFocusableInTouchMode(false);
    }
}
