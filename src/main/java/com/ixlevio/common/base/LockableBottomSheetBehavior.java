/*
 * Extends the Material bottom sheet behavior so that one flag, swipeEnabled, can switch off user
 * dragging. Every touch and nested-scroll callback overridden here checks the flag first. When it
 * is true, the call passes straight to BottomSheetBehavior. When it is false, the method returns
 * false or does nothing, so the gesture never reaches the superclass. The flag starts true and
 * changes only through setSwipeEnabled, and it is read on each callback, so a change takes effect
 * from the next event.
 */
package com.ixlevio.common.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Read by every overridden callback: true lets the superclass handle drags and flings, false
     * blocks them.
     */
    private boolean swipeEnabled = true;

    public LockableBottomSheetBehavior() {
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These checks run only after super(context, attrs) has read the attributes, and they
        // throw at once if either argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View directTargetChild,
            View target,
            int axes,
            int type
    ) {
        // Each check throws, naming the parameter, if that reference is null; axes and type are
        // primitives and need none.
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // While locked this returns false without calling super.onStartNestedScroll, so the superclass never sees
        // this sequence.
        return swipeEnabled
                ? super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
                : false;
    }

    @Override
    public void onStopNestedScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target,
            int type
    ) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        // Skipped while locked, so a scroll that began with the flag true and ends after it was
        // set false sends no stop to the superclass.
        if (swipeEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public boolean onTouchEvent(
            CoordinatorLayout parent,
            V child,
            MotionEvent event
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");
        // Returning false while locked tells CoordinatorLayout that the behavior did not consume
        // the event.
        return swipeEnabled
                ? super.onTouchEvent(parent, child, event)
                : false;
    }

    /**
     * May be called at any time; the new value applies from the next touch or nested-scroll
     * callback, not to one already in progress.
     */
    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(
            CoordinatorLayout parent,
            V child,
            MotionEvent event
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");
        // While locked it never intercepts, so touches go on to the sheet's children instead of
        // starting a drag.
        return swipeEnabled
                ? super.onInterceptTouchEvent(parent, child, event)
                : false;
    }

    @Override
    public boolean onNestedPreFling(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target,
            float velocityX,
            float velocityY
    ) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        // While locked, false reports the fling as not consumed by the behavior, which leaves it
        // to the scrolling target.
        return swipeEnabled
                ? super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
                : false;
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target,
            int dx,
            int dy,
            int[] consumed,
            int type
    ) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // When locked, consumed is left as the caller passed it, so the nested child keeps the
        // whole dx and dy for its own scrolling.
        if (swipeEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }
}
