/*
 * View pager whose swiping can be switched off at runtime through setPagingEnabled, which starts
 * out true. While paging is off, the pager neither intercepts touches from its children nor acts
 * on touches itself, yet it still reports them as handled.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

public final class NonSwipableViewPager extends ViewPager {
   private boolean pagingEnabled;

   public NonSwipableViewPager(@NotNull Context context, @NotNull AttributeSet attrs) {
      super(context, attrs);
      this.pagingEnabled = true;
   }

   public final boolean getPagingEnabled() {
      return this.pagingEnabled;
   }

   public final void setPagingEnabled(boolean enabled) {
      this.pagingEnabled = enabled;
   }

   public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
      boolean intercepted = false;
      if (this.pagingEnabled) {
         try {
            intercepted = super.onInterceptTouchEvent(event);
         } catch (Exception e) {
            // A failing intercept is treated as "not intercepted".
         }
      }

      return intercepted;
   }

   public boolean onTouchEvent(@NotNull MotionEvent event) {
      boolean handled;
      if (this.pagingEnabled) {
         handled = super.onTouchEvent(event);
      } else {
         // Returning true while paging is disabled consumes the touch, so it is not passed up to
         // parent views even though no page changes.
         handled = true;
      }

      return handled;
   }
}
