/*
 * Injects the repository into ObbetixLogsViewModel by writing its field directly, so that field
 * must stay visible within this package for the assignment to compile.
 */
package obbetix.logs;

import dagger.MembersInjector;

import app.vehicle.mobilize.ObbetixRepository;

public abstract class LogsViewModelInjector implements MembersInjector {
    public static void injectLogsDependency(ObbetixLogsViewModel obbetixLogsViewModel,
                                            ObbetixRepository obbetixRepository) {
        obbetixLogsViewModel.obbetixRepository = obbetixRepository;
    }
}
