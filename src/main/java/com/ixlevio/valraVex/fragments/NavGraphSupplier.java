/*
 * Supplies, for the fragment and graph id it holds, the NavGraph2 result that the graph-scoped
 * suppliers use.
 */
package com.ixlevio.valraVex.fragments;

import internal.Lambda;

import androidx.fragment.app.Fragment;

import app.functions.Function0;

import navigation.NavGraph2;

public final class NavGraphSupplier extends Lambda implements Function0 {
    final Fragment fragment;
    final int navGraphId;

    @Override
    public final NavGraph2 invoke() {
        // Runs only when the wrapping Lazy is first read, so the fragment must be attached by
        // then.
        return androidx.navigation.fragment.a_2.a(fragment).z(navGraphId);
    }

    public NavGraphSupplier(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = navGraphId;
    }
}
