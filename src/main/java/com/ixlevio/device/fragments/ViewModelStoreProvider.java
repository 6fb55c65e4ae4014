/*
 * Function0 that reads the lazy ViewModelStoreOwner, resolving it on first use, and returns that
 * owner's ViewModelStore. DeviceDetailsFragment passes it to createViewModelLazy, so the view
 * model is kept in that owner's store.
 */
package com.ixlevio.device.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy viewModelLazy;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        ViewModelStore viewModelStore = owner.getViewModelStore();

        return viewModelStore;
    }

    public ViewModelStoreProvider(Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }
}
