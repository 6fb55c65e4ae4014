/*
 * Turns the owner producer's result into a ViewModelStoreOwner by casting it, so the cast throws
 * ClassCastException if the producer returns something that is not an owner.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$g extends Lambda implements Function0 {
    final Function0 fragmentProvider;

    public AddKycDetailsFragment$g(Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) fragmentProvider.invoke();
    }
}
