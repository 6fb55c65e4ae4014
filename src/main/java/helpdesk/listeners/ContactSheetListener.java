package helpdesk.listeners;

/** Hears the contact number sheet: the number the user entered, or the sheet going away. */
public interface ContactSheetListener {
    void onPhoneNumberEntered(String phoneNumber, String countryCode);

    void onSheetDismissed();
}
