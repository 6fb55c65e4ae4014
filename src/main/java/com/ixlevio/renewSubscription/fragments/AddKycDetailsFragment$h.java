/*
 * Supplies the ViewModelStore for the fragment-scoped view model by forcing the owner lazy and
 * returning that owner's store, so the view model lives as long as whatever owner the lazy
 * resolved.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$h extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public AddKycDetailsFragment$h(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        return owner.getViewModelStore();
    }
}
