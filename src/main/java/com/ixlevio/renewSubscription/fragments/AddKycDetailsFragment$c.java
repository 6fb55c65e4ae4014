/*
 * Supplies the ViewModelStore for a nav-graph-scoped view model by resolving the shared back stack
 * entry lazy and returning that entry's store, so view models created through it live as long as
 * the graph entry rather than the fragment.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$c extends Lambda implements Function0 {
    final Lazy navGraphEntry;

    public AddKycDetailsFragment$c(Lazy navGraphEntry) {
        super(0);
        this.navGraphEntry = navGraphEntry;
    }

    @Override
    public final ViewModelStore invoke() {
        NavBackStackEntry entry = ((androidx.navigation.NavBackStackEntry) navGraphEntry.getValue());
        return entry.getViewModelStore();
    }
}
