/*
 * Supplies the CreationExtras used when the fragment's view model is created. An explicit extras
 * producer wins when it exists and returns non-null. Otherwise the extras come from the lazily
 * resolved owner's defaults, or are empty.
 */
package com.ixlevio.documents.fragments;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $viewModel$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$viewModel$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtrasInvoke;
        Function0 function0 = this.$extrasProducer;
        // Both add fragments pass a null producer, so for them this branch never returns.
        if (function0 != null && (creationExtrasInvoke = (CreationExtras) function0.invoke()) != null) {
            return creationExtrasInvoke;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$viewModel$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner that does not offer default factories gets CreationExtras.Empty.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
