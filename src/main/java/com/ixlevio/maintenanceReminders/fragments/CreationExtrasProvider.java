/*
 * Function0 that supplies view model creation extras when invoked; AddVendorDetailFragment passes
 * it to createViewModelLazy.
 */
package com.ixlevio.maintenanceReminders.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 extrasProducer;
   final Fragment fragment;

   public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      // Prefers the producer's extras. A null producer, or one that returns null, falls back to
      // the activity's default extras. This is resolved at invoke time, so the fragment must be
      // attached then.
      CreationExtras produced = producer != null ? (CreationExtras) producer.invoke() : null;
      CreationExtras extras;
      if (produced != null) {
         extras = produced;
      } else {
         extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      }

      return extras;
   }
}
