package obbetix.logs;

import Ae.f_2;

import Pe.o_2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProducer extends o_2 implements Oe.a_2 {
    final f_2 ownerLazy;

    public ViewModelStoreProducer(f_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is looked up on each call, so it always comes from the owner held by
        // ownerLazy.
        return FragmentViewModelLazyKt.a(ownerLazy).getViewModelStore();
    }
}
