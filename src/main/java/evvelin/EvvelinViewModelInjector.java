package evvelin;

import dagger.MembersInjector;

import vehicle.evvelin.EvvelinRepository;

/**
 * Writes the repository into the public field that getEvvelinRepository reads.
 */
public abstract class EvvelinViewModelInjector implements MembersInjector {

    public static void injectEvvelinRepository(EvvelinViewModel evvelinViewModel,
                                             EvvelinRepository theIntf) {
        evvelinViewModel.evvelinRepository = theIntf;
    }

}
