package app.menu;

/**
 * The views whose icons carry a version badge; ViewVersionCache stores one version per public
 * field name here.
 */
public final class ViewVersionKeys {
    public static final String PROFILE_EDIT_ICON = "PROFILE_EDIT_ICON";
    public static final String PROFILE_LANGUAGE_ICON = "PROFILE_LANGUAGE_ICON";
    public static final String VEHICLE_OVERFLOW_ICON = "VEHICLE_OVERFLOW_ICON";
    public static final String VEHICLE_REPORT_ICON = "VEHICLE_REPORT_ICON";
    public static final String VEHICLE_DOCUMENT_ICON = "VEHICLE_DOCUMENT_ICON";
    public static final String VEHICLE_HISTORY_ICON = "VEHICLE_HISTORY_ICON";
    public static final String VEHICLE_DVR_ICON = "VEHICLE_DVR_ICON";
    public static final String MANAGE_DRIVER_DOCUMENT_ICON = "MANAGE_DRIVER_DOCUMENT_ICON";

    private ViewVersionKeys() {
    }
}
