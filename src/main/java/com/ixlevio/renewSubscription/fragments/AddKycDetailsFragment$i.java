/*
 * Picks CreationExtras for the fragment-scoped view model in three steps: non-null extras from an
 * explicit producer, then the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and finally CreationExtras.Empty.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$i extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public AddKycDetailsFragment$i(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        // A null producer and a producer that returns null both fall through to the owner-based
        // lookup, so passing null at construction skips this step entirely.
        Function0 producer = extrasProducer;
        if (producer != null) {
            CreationExtras explicitExtras = (CreationExtras) producer.invoke();
            if (explicitExtras != null) {
                return explicitExtras;
            }
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        // Owners without default-factory support get Empty rather than null, so the factory always
        // receives a non-null extras object.
        HasDefaultViewModelProviderFactory hasDefaultCreation =
                owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner
                        : null;
        if (hasDefaultCreation != null) {
            return hasDefaultCreation.getDefaultViewModelCreationExtras();
        } else {
            return CreationExtras.Empty.INSTANCE;
        }
    }
}
