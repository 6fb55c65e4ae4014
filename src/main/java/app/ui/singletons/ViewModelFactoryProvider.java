/*
 * Picks the ViewModelProvider.Factory for the view model. It returns the owner's default factory
 * when the owner from ownerLazy implements HasDefaultViewModelProviderFactory, and otherwise the
 * fragment's own default factory. Because BatteryChargingFragment's owner is the fragment itself,
 * both paths yield the fragment's default factory.
 */
package app.ui.singletons;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner vmStoreOwner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory vmOwnerAsHasDefault = vmStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) vmStoreOwner : null;
        ViewModelProvider.Factory factory = (vmOwnerAsHasDefault != null) ? vmOwnerAsHasDefault.getDefaultViewModelProviderFactory() : null;
        // Covers an owner that lacks the interface or returns a null factory; the check after it
        // fails fast if the fragment also returns null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
