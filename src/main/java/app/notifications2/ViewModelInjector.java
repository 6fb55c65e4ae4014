package app.notifications2;

public abstract class ViewModelInjector implements fe.b_2 {

    /**
     * Writes the public field directly; it needs to run before getSharedPref is called.
     */
    public static void injectSharedPref(NotificationViewModel viewModel, fe.a_2 sharedPref) {
        viewModel.sharedPref = sharedPref;
    }
}
