/*
 * Supplies the ViewModelStore of the back stack entry found through navGraphLazy. View models in
 * that store are shared by every fragment that resolves to the same entry.
 */
package com.ixlevio.valraVex.fragments;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;

public final class NavGraphStoreSupplier extends Lambda implements Function0 {
    final Lazy navGraphLazy;

    @Override
    public final ViewModelStore invoke() {
        // Reading the entry resolves navGraphLazy, which runs NavGraphSupplier the first time.
        return ((NavBackStackEntry) navGraphLazy.getValue()).getViewModelStore();
    }

    public NavGraphStoreSupplier(Lazy lazy) {
        super(0);
        this.navGraphLazy = lazy;
    }
}
