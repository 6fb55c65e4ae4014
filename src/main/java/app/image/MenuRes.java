package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class MenuRes {
    public static int dashboard = R.menu.dashboard;
    public static int geofence_menu = R.menu.geofence_form_menu;
    public static int documentMenu = R.menu.document_menu;
    public static int PROFILE_MENU = R.menu.profile_menu;
    public static int menu_drivers = R.menu.menu_drivers;
    public static int search_menu = R.menu.search_menu;
    public static int menu_delete_schedule = R.menu.menu_delete_schedule;
    public static int schedule_menu = R.menu.schedule_menu;
    public static int view_report_menu = R.menu.view_report_menu;
    public static int edit_reminder_menu = R.menu.edit_reminder_menu;
}
