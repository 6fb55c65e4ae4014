/*
 * Supplies the ViewModelProvider.Factory for AddUserFragment's view model. It prefers the default
 * factory of the resolved store owner and falls back to the fragment's own default factory.
 */
package com.ixlevio.documents.fragments;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // Reading the value forces the shared ownerLazy, so this provider and the store provider
        // see the same owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        // An owner that cannot supply a default factory is treated the same as having none.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory ownerWithDefault = (HasDefaultViewModelProviderFactory) owner;
        if (ownerWithDefault != null && (factory = ownerWithDefault.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        // Also reached when the owner returns a null default factory.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
