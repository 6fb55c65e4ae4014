package alerts;

import af.F_2;

// Injects the dependencies of AlertDataManager into its fields.
public abstract class FormFieldBinder implements fe.b_2 {
    /**
     * Assigns the repository field of the given AlertDataManager.
     */
    public static void bindAnalytics(AlertDataManager alertDataManager, AlertsRepository alertListRepository) {
        alertDataManager.alertListRepository = alertListRepository;
    }

    /**
     * Assigns the ioDispatcher field.
     */
    public static void bindListener(AlertDataManager alertDataManager, F_2 ioDispatcher) {
        alertDataManager.ioDispatcher = ioDispatcher;
    }
}
