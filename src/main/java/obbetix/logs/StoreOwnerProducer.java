package obbetix.logs;

import Pe.o_2;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProducer extends o_2 implements Oe.a_2 {
    final Oe.a_2 ownerProducer;

    public StoreOwnerProducer(Oe.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast throws ClassCastException if the wrapped producer returns anything that is not
        // a ViewModelStoreOwner.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
