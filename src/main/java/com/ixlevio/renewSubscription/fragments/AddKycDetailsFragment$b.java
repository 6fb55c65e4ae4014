/*
 * Lazily finds the navigation back stack entry for the given graph id by asking the fragment's
 * NavController. getBackStackEntry throws if that graph is not on the back stack, so invoke must
 * run only after the fragment is attached to navigation.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$b extends Lambda implements Function0 {
    final Fragment fragment;
    final int navGraphId;

    public AddKycDetailsFragment$b(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = navGraphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return FragmentKt.findNavController(fragment).getBackStackEntry(navGraphId);
    }
}
