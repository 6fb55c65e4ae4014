/*
 * Chooses the ViewModelProvider.Factory used to build a view model. It uses the store owner's own
 * default factory when that owner offers a non-null one, and otherwise the fragment's default
 * factory. The owner comes from a shared Lazy, so calling this resolves the owner if it is not yet
 * created.
 */
package obbetix.logs;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FactoryProducer extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public FactoryProducer(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // In VehicleObbetixLogsFragment the owner is that same fragment, so both paths end at that
        // fragment's default factory.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }
        // An owner without HasDefaultViewModelProviderFactory, or one returning a null factory,
        // falls back to the fragment.
        if (defaultsOwner != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = defaultsOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        // Fails fast under the name defaultViewModelProviderFactory instead of returning null, so
        // callers never receive a null factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
