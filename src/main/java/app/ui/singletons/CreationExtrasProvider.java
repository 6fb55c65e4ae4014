/*
 * Produces the CreationExtras used when the view model is created. A non-null result from
 * extrasProducer wins; otherwise the owner from ownerLazy supplies its default extras if it
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is returned if it does
 * not. BatteryChargingFragment passes a null producer, so the owner's defaults or Empty are used.
 */
package app.ui.singletons;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        // A producer that returns null falls through to the owner lookup, the same as having no
        // producer at all.
        CreationExtras creationExtras = (function0 != null) ? (CreationExtras) function0.invoke() : null;
        if (creationExtras == null) {
            ViewModelStoreOwner vmStoreOwner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory vmOwnerAsHasDefault = vmStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) vmStoreOwner : null;
            if (vmOwnerAsHasDefault != null) {
                return vmOwnerAsHasDefault.getDefaultViewModelCreationExtras();
            }
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
