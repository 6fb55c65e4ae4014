/*
 * Adds views to a container ViewGroup and removes them from it, optionally tagging them first so
 * they can be found again by tag. Null checks guard the view before its tag or layout params are
 * set, and guard the container before it is touched.
 */
package com.ixlevio.landing.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleObserver;

public final class DashboardCardsViewController implements LifecycleObserver {
    public final void addViewWithLayout(
            View view,
            LinearLayout.LayoutParams layoutParam,
            ViewGroup containerView
    ) {
        if (view != null) {
            view.setLayoutParams(layoutParam);
        }
        if (containerView != null) {
            containerView.addView(view);
        }
    }

    /**
     * Inserts at the given child index of the container, so the card order can be chosen; the tag
     * set here is the key that removeViewByTag later looks up.
     */
    public final void addViewWithTagAt(
            View view,
            String viewTag,
            LinearLayout.LayoutParams layoutParam,
            int position,
            ViewGroup containerView
    ) {
        if (view != null) {
            view.setTag(viewTag);
        }
        if (view != null) {
            view.setLayoutParams(layoutParam);
        }
        if (containerView != null) {
            containerView.addView(view, position);
        }
    }

    public final void addViewWithTag(
            View view,
            String viewTag,
            LinearLayout.LayoutParams layoutParam,
            ViewGroup containerView
    ) {
        if (view != null) {
            view.setTag(viewTag);
        }
        if (view != null) {
            view.setLayoutParams(layoutParam);
        }
        if (containerView != null) {
            containerView.addView(view);
        }
    }

    public final void removeViewByTag(String viewTag, ViewGroup containerView) {
        if (containerView != null) {
            // findViewWithTag returns the first match in the container's view tree, so when tags
            // repeat only one view is removed per call.
            View viewToBeRemoved = containerView.findViewWithTag(viewTag);
            if (viewToBeRemoved != null) {
                containerView.removeView(viewToBeRemoved);
            }
        }
    }
}
