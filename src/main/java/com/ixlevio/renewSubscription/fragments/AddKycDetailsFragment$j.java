/*
 * Picks the ViewModelProvider.Factory for the fragment-scoped view model: the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and returns a non-null
 * factory, and otherwise the fragment's own default factory.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$j extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public AddKycDetailsFragment$j(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory fallbackFactory;
        ViewModelProvider.Factory resultFactory;
        // The owner lazy is the same one handed to the store and extras lambdas, so forcing it
        // here resolves the same owner they use.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultCreation =
                owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner
                        : null;
        if (hasDefaultCreation != null) {
            ViewModelProvider.Factory externalFactory =
                    hasDefaultCreation.getDefaultViewModelProviderFactory();
            if (externalFactory != null) {
                resultFactory = externalFactory;
                return resultFactory;
            }
        }
        // Reached when the owner lacks default-factory support or yields null; the check below
        // throws NullPointerException instead of returning a null factory.
        fallbackFactory = fragment.getDefaultViewModelProviderFactory();
        resultFactory = fallbackFactory;
        Intrinsics.checkNotNullExpressionValue(resultFactory, "defaultViewModelProviderFactory");
        return resultFactory;
    }
}
