package com.ixlevio.common.base;

import internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior whose touch and scroll callbacks can be switched off at runtime through
 * setSwipeEnabled. When it is off, every override below skips the superclass completely.
 */
public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts true, so a new instance acts like the plain superclass until setSwipeEnabled(false)
     * is called.
     */
    private boolean swipeEnabled = true;

    public LockableBottomSheetBehavior() {
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.j(context, "context");
        Intrinsics.j(attrs, "attrs");
    }

    @Override
    public boolean E(
            CoordinatorLayout coordinatorLayout,
            View child,
            View directTargetChild,
            View target,
            int axes,
            int type
    ) {
        Intrinsics.j(coordinatorLayout, "coordinatorLayout");
        Intrinsics.j(child, "child");
        Intrinsics.j(directTargetChild, "directTargetChild");
        Intrinsics.j(target, "target");
        // While locked this returns false without calling super.E, so the superclass never sees
        // this sequence.
        return swipeEnabled
                ? super.E(coordinatorLayout, child, directTargetChild, target, axes, type)
                : false;
    }

    @Override
    public void G(
            CoordinatorLayout coordinatorLayout,
            View child,
            View target,
            int type
    ) {
        Intrinsics.j(coordinatorLayout, "coordinatorLayout");
        Intrinsics.j(child, "child");
        Intrinsics.j(target, "target");
        // While locked the call is dropped, so the superclass updates no state for it.
        if (swipeEnabled) {
            super.G(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public boolean H(
            CoordinatorLayout parent,
            View child,
            MotionEvent event
    ) {
        Intrinsics.j(parent, "parent");
        Intrinsics.j(child, "child");
        Intrinsics.j(event, "event");
        return swipeEnabled
                ? super.H(parent, child, event)
                : false;
    }

    /**
     * The flag is read on every callback. A change in the middle of a gesture takes effect from
     * the next callback, and superclass state is not reset.
     */
    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean o(
            CoordinatorLayout parent,
            View child,
            MotionEvent event
    ) {
        Intrinsics.j(parent, "parent");
        Intrinsics.j(child, "child");
        Intrinsics.j(event, "event");
        return swipeEnabled
                ? super.o(parent, child, event)
                : false;
    }

    @Override
    public boolean s(
            CoordinatorLayout coordinatorLayout,
            View child,
            View target,
            float velocityX,
            float velocityY
    ) {
        Intrinsics.j(coordinatorLayout, "coordinatorLayout");
        Intrinsics.j(child, "child");
        Intrinsics.j(target, "target");
        return swipeEnabled
                ? super.s(coordinatorLayout, child, target, velocityX, velocityY)
                : false;
    }

    @Override
    public void u(
            CoordinatorLayout coordinatorLayout,
            View child,
            View target,
            int dx,
            int dy,
            int[] consumed,
            int type
    ) {
        Intrinsics.j(coordinatorLayout, "coordinatorLayout");
        Intrinsics.j(child, "child");
        Intrinsics.j(target, "target");
        Intrinsics.j(consumed, "consumed");
        // While locked this method never writes to consumed, so the caller sees nothing taken by
        // this view.
        if (swipeEnabled) {
            super.u(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }
}
