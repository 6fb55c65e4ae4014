/*
 * Returns the captured fragment unchanged; the fragment-scoped view model lazy resolves its owner
 * through it.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$f extends Lambda implements Function0 {
    final Fragment fragment;

    public AddKycDetailsFragment$f(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
