/*
 * Supplies the default ViewModelProvider.Factory of the graph's back stack entry, paired with the
 * store from NavGraphStoreSupplier.
 */
package com.ixlevio.valraVex.fragments;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;

public final class NavGraphFactorySupplier extends Lambda implements Function0 {
    final Lazy navGraphLazy;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Resolves navGraphLazy the same way as the store supplier, so both refer to the same
        // entry.
        return ((NavBackStackEntry) navGraphLazy.getValue()).getDefaultViewModelProviderFactory();
    }

    public NavGraphFactorySupplier(Lazy lazy) {
        super(0);
        this.navGraphLazy = lazy;
    }
}
