/*
 * Function0 that returns the host activity's default view model factory when invoked, so view
 * models created through it use the activity's factory, not the fragment's.
 */
package com.ixlevio.maintenanceReminders.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   final Fragment fragment;

   public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws if the fragment is not attached when this is invoked.
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
