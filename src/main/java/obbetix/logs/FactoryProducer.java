package obbetix.logs;

import Ae.f_2;

import Pe.n_2;
import Pe.o_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Uses the owner's default factory when it offers one, and otherwise the fragment's own default
 * factory.
 */
public final class FactoryProducer extends o_2 implements Oe.a_2 {
    final Fragment fragment;
    final f_2 ownerLazy;

    public FactoryProducer(Fragment fragment, f_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelCreationExtras defaultsOwner;
        if (owner instanceof HasDefaultViewModelCreationExtras) {
            defaultsOwner = (HasDefaultViewModelCreationExtras) owner;
        } else {
            defaultsOwner = null;
        }
        // An owner without HasDefaultViewModelCreationExtras, or one returning a null factory,
        // falls back to the fragment.
        if (defaultsOwner != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = defaultsOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        n_2.i(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
