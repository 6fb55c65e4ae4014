package com.ixlevio.device.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy viewModelLazy;

    /**
     * Uses the owner's default factory when the owner implements HasDefaultViewModelProviderFactory
     * and returns a non-null factory. Otherwise it falls back to the fragment's default factory,
     * which the not-null check requires to be present.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultFactory;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        if (hasDefault != null && (defaultFactory = hasDefault.getDefaultViewModelProviderFactory()) != null) {
            return defaultFactory;
        }

        ViewModelProvider.Factory factory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy viewModelLazy) {
        super(0);
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
