/*
 * Supplies, for the fragment and graph id it holds, the NavGraph2 result that the graph-scoped
 * suppliers use.
 */
package com.ixlevio.valraVex.fragments;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;

public final class NavGraphSupplier extends Lambda implements Function0 {
    final Fragment fragment;
    final int navGraphId;

    @Override
    public final NavBackStackEntry invoke() {
        // Runs only when the wrapping Lazy is first read, so the fragment must be attached by
        // then.
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId);
    }

    public NavGraphSupplier(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = navGraphId;
    }
}
