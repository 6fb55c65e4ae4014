/*
 * Function0 that calls the wrapped provider and casts its result to ViewModelStoreOwner; in
 * DeviceDetailsFragment it wraps a FragmentProvider inside a lazy, so the owner is that fragment.
 */
package com.ixlevio.device.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
