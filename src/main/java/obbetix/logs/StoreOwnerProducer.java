/*
 * Turns a producer of any object into a ViewModelStoreOwner producer by casting its result; a
 * result that is not an owner throws ClassCastException when invoked.
 */
package obbetix.logs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProducer extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public StoreOwnerProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
