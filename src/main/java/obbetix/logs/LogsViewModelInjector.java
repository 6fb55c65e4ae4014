package obbetix.logs;

import fe.b_2;

import app.vehicle.mobilize.ObbetixRepository;

public abstract class LogsViewModelInjector implements b_2 {
    public static void injectLogsDependency(ObbetixLogsViewModel obbetixLogsViewModel,
                                            ObbetixRepository obbetixRepository) {
        // Writes the field directly, so the view model must not use its repository before this
        // runs.
        obbetixLogsViewModel.repository = obbetixRepository;
    }
}
