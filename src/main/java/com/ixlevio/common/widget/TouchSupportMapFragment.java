/*
 * Map fragment that lets a caller observe every touch on the map without taking it over.
 * onCreateView builds the map view as usual, wraps it in a TouchView and returns the wrapper.
 * getView then returns that wrapper while the map view exists, and null once onDestroyView has
 * cleared it. TouchView reads the listener on each dispatch, so setTouchListener may be called
 * before or after the view exists.
 */
package com.ixlevio.common.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Map fragment whose view is wrapped in a container that passes every touch
 * event to an optional listener before dispatching it normally. The wrapping
 * container is what gets returned as the fragment's view.
 */
public final class TouchSupportMapFragment extends SupportMapFragment {
   /**
    * Set in onCreateView and cleared in onDestroyView; getView uses it only to tell whether a view
    * currently exists.
    */
   private View fragmentView;
   @Nullable
   private TouchListener touchListener;
   public TouchSupportMapFragment.TouchView touchView;

   public final void setTouchListener(@Nullable TouchSupportMapFragment.TouchListener listener) {
      this.touchListener = listener;
   }

   @Nullable
   public View getView() {
      return this.fragmentView == null ? null : this.touchView;
   }

   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.fragmentView = super.onCreateView(inflater, container, savedInstanceState);
      // requireActivity throws an IllegalStateException when the fragment is not attached to an
      // activity.
      FragmentActivity activity = this.requireActivity();
      TouchSupportMapFragment.TouchView mTouchView = new TouchSupportMapFragment.TouchView(activity);
      mTouchView.addView(this.fragmentView);
      this.setTouchView(mTouchView);
      return this.getTouchView();
   }

   public void onDestroyView() {
      super.onDestroyView();
      this.fragmentView = null;
   }

   public final TouchSupportMapFragment.TouchView getTouchView() {
      TouchSupportMapFragment.TouchView view = this.touchView;
      if (view == null) {
         // Reading the wrapper before onCreateView has set it throws an
         // UninitializedPropertyAccessException that names mTouchView, so the null assignment
         // below never takes effect.
         Intrinsics.throwUninitializedPropertyAccessException("mTouchView");
         view = null;
      }

      return view;
   }

   public final void setTouchView(@NotNull TouchSupportMapFragment.TouchView view) {
      this.touchView = view;
   }

   public final class TouchView extends FrameLayout {
      public TouchView(@NotNull Context context) {
         super(context);
      }

      public boolean dispatchTouchEvent(@NotNull MotionEvent event) {
         TouchSupportMapFragment.TouchListener globalTouchListener = TouchSupportMapFragment.this.touchListener;
         if (globalTouchListener != null) {
            // The listener's boolean result is ignored and the event is always dispatched to the
            // map afterwards, so the listener cannot consume touches.
            globalTouchListener.onTouch(event);
         }

         return super.dispatchTouchEvent(event);
      }
   }

   public interface TouchListener {
      boolean onTouch(@Nullable MotionEvent event);
   }
}
