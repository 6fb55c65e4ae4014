package com.ixlevio.device.fragments;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy viewModelLazy;

    /**
     * Precedence: the explicit producer wins if it returns non-null. Next come the owner's default
     * extras when it implements HasDefaultViewModelProviderFactory, and otherwise empty extras.
     * DeviceDetailsFragment passes a null producer, so the first step is skipped.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;

        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefault != null) {
            return hasDefault.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy viewModelLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.viewModelLazy = viewModelLazy;
    }
}
