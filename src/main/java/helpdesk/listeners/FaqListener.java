package helpdesk.listeners;

/** Hears what the user chose on the FAQ sheet: help still needed, or the issue resolved. */
public interface FaqListener {
    void onNeedHelp();

    void onResolved();
}
