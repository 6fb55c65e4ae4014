package com.ixlevio.documents.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Adapts the fragment producer to a store owner. The cast holds because an androidx Fragment is a
 * ViewModelStoreOwner.
 */
final class ViewModelStoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    final Function0<? extends Fragment> ownerProducer;

    public ViewModelStoreOwnerProvider(Function0<? extends Fragment> function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
