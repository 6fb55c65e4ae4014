/*
 * Supplies the factory for the nav-graph-scoped view model by taking the default factory of the
 * resolved back stack entry, so creation goes through whatever factory that entry provides.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$e extends Lambda implements Function0 {
    final Lazy navGraphEntry;

    public AddKycDetailsFragment$e(Lazy navGraphEntry) {
        super(0);
        this.navGraphEntry = navGraphEntry;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        NavBackStackEntry entry = ((androidx.navigation.NavBackStackEntry) navGraphEntry.getValue());
        return entry.getDefaultViewModelProviderFactory();
    }
}
