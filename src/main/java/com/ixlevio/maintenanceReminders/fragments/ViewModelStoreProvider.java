/*
 * Function0 that returns the host activity's ViewModelStore, so a view model obtained through it
 * is shared by that activity's fragments and lives as long as that store.
 */
package com.ixlevio.maintenanceReminders.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Fragment fragment;

   public ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // Must be invoked while the fragment is attached, since requireActivity throws otherwise.
      return this.fragment.requireActivity().getViewModelStore();
   }
}
