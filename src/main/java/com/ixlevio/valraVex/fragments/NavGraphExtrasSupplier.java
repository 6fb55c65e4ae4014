/*
 * Supplies creation extras for a graph-scoped view model. It prefers the producer's non-null
 * result and otherwise uses the default extras of the graph's back stack entry.
 */
package com.ixlevio.valraVex.fragments;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.navigation.NavBackStackEntry;

public final class NavGraphExtrasSupplier extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy navGraphLazy;

    public NavGraphExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.navGraphLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = extrasProducer;
        // The only caller shown passes a null producer, so the back stack entry's defaults are
        // always used.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            creationExtras = ((NavBackStackEntry) navGraphLazy.getValue()).getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
