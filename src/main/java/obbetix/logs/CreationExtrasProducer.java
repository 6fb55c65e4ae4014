package obbetix.logs;

import Ae.f_2;

import Pe.o_2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Picks creation extras in this order: the explicit producer's result, then the owner's defaults,
 * then a fixed fallback.
 */
public final class CreationExtrasProducer extends o_2 implements Oe.a_2 {
    final Oe.a_2 extrasProducer;
    final f_2 ownerLazy;

    public CreationExtrasProducer(Oe.a_2 extrasProducer, f_2 ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final u1.a_2 invoke() {
        Oe.a_2 producer = extrasProducer;
        // A null producer and a null result both fall through to the owner's defaults. The
        // fragment passes null here.
        if (producer != null) {
            u1.a_2 extras = (u1.a_2) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelCreationExtras defaultsOwner;
        if (owner instanceof HasDefaultViewModelCreationExtras) {
            defaultsOwner = (HasDefaultViewModelCreationExtras) owner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            return defaultsOwner.getDefaultViewModelCreationExtras();
        }
        // Reached only when the owner does not implement HasDefaultViewModelCreationExtras.
        return u1.a_2.a_3.b;
    }
}
