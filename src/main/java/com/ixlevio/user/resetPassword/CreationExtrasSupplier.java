/*
 * Supplies CreationExtras to the view model lazy, trying three sources in order. An optional
 * producer comes first, then the shared owner's default extras, and otherwise an empty set, so the
 * result is never null.
 */
package com.ixlevio.user.resetPassword;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // With a null producer, which ChangePasswordFragment passes, this step yields null and the
        // owner decides. For example, a Fragment owner implements
        // HasDefaultViewModelProviderFactory, so its default extras are returned.
        CreationExtras creationExtras = function0 != null ? (CreationExtras) function0.invoke() : null;
        if (creationExtras != null) {
            return creationExtras;
        }
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) ownerOf;
        }
        // Owners without a default factory get CreationExtras.Empty rather than null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
