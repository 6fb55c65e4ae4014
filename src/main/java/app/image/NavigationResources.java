package app.image;

import com.ixlevio.R;

/**
 * Navigation graph ids read by the code under names, from the R that aapt makes. Each part adds
 * the field of its graph (e.g. {@code public static int helpdeskNavGraph = R.navigation.helpdesk_nav_graph;})
 * together with the graph in res/navigation.
 */
public final class NavigationResources {
    public static int alertAndSubscriptionNavGraph = R.xml.alert_and_subscription_nav_graph;
    public static int navGraphDefault = R.xml.documents_nav_graph;
    public static int navGraphDocumentDetail = R.xml.documents_nav_graph;
    public static int helpdeskNavGraph = R.xml.helpdesk_nav_graph;

    private NavigationResources() {
    }
    public static int serviceScheduleNavGraph = R.xml.service_schedule_nav_graph;
    public static int addDeviceToVehicleGraph = R.xml.add_device_to_vehicle_graph;
    public static int reportNavigation = R.xml.report_nav_graph;
    public static int graph = R.xml.device_navigation_graph;
    public static int serviceRecordNavGraph = R.xml.service_record_nav_graph;
    // renewal order tree (h14r)
    public static int billing_setup_nav_graph = R.xml.billing_setup_nav_graph;
    // vehicle detail documents tab (h5)
    public static int documents_nav_graph = R.xml.documents_nav_graph;
    public static int default_nav_graph = R.xml.add_service_schedule_nav_graph;
    public static int document_reminder_navigation = R.xml.document_reminder_navigation;
    // add-device screens and installation guide (s6e)
    public static int syleTiaGraph = R.xml.syle_tia_graph;
    public static int deviceInstallationGuideGraph = R.xml.device_installation_guide_graph;
    // the add-document sheet's "others" category (s6d)
    public static int otherDocumentsNavGraph = R.xml.documents_nav_graph;
}
