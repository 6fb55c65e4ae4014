package com.ixlevio.documents.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment given at construction. It supplies the ViewModel's store owner.
     */
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
