package com.ixlevio.documents.fragments;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    /**
     * Order of choice: a non-null result from the explicit producer, then the owner's default
     * extras if the owner implements HasDefaultViewModelCreationExtras, then Empty.
     * TemplateDocumentsListFragment passes a null producer, so there the owner always decides.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelCreationExtras hasDefaultExtras;
        if (owner instanceof HasDefaultViewModelCreationExtras) {
            hasDefaultExtras = (HasDefaultViewModelCreationExtras) owner;
        } else {
            hasDefaultExtras = null;
        }
        if (hasDefaultExtras != null) {
            return hasDefaultExtras.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
