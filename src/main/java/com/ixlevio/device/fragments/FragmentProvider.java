/*
 * Function0 that hands back the fragment it was built with; DeviceDetailsFragment passes itself so
 * the chain of view model helpers resolves to that fragment.
 */
package com.ixlevio.device.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
