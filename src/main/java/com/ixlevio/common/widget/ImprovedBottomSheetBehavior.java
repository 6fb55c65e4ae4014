package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The bottom sheet behavior that the app's layouts name on their sheets. */
public class ImprovedBottomSheetBehavior extends BottomSheetBehavior<View> {
    public ImprovedBottomSheetBehavior() {
    }

    public ImprovedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behavior of a sheet that a CoordinatorLayout lays out with this behavior. */
    public static ImprovedBottomSheetBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ImprovedBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ImprovedBottomSheetBehavior");
        }
        return (ImprovedBottomSheetBehavior) behavior;
    }
}
