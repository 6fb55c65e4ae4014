/*
 * Function0 that gives the ViewModelStore of the owner held in a lazy, so the view model is kept
 * in that owner's store.
 */
package com.ixlevio.documents.fragments;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $viewModel$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$viewModel$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the lazy resolves the owner on first call; later calls reuse the same owner.
        return ((ViewModelStoreOwner) this.$viewModel$delegate.getValue()).getViewModelStore();
    }
}
