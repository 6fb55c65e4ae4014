package app.image;

import com.ixlevio.R;

/** Layout ids read by the code under names, from the R that aapt makes. */
public final class LayoutIds {
    public static int activityEnterOtp = R.layout.activity_enter_otp;
    public static int activitySelectLanguage = R.layout.activity_select_language;
    public static int activity_onboarding = R.layout.activity_onboarding;
    public static int activityUserProperty = R.layout.activity_user_property;
    public static int backgroundLayout = R.layout.power_menu_background;
    public static int contentLayout = R.layout.power_menu_content;
    public static int doubleTextView = R.layout.double_text_view;
    public static int ixlevio_toolbar = R.layout.ixlevio_toolbar;
    public static int base_dialog = R.layout.status_dialog;
    public static int dialog_app_update = R.layout.update_dialog;
    public static int dialog_restart = R.layout.restart_dialog;
    public static int dialog_checkbox = R.layout.dialog_checkbox;
    public static int dialog_message = R.layout.dialog_message;
    public static int emptyView = R.layout.empty_view;
    public static int placeholderItem = R.layout.placeholder_item;
    public static int COORDINATE_DETAILS_DIALOG = R.layout.coordinate_details;
    public static int details = R.layout.details;
    public static int infoWindowDrawable = R.layout.info_window_drawable;
    public static int infoWindowPlain = R.layout.info_window_plain;
    public static int infoWindowText = R.layout.info_window_text;
    public static int item_generated_report = R.layout.generated_report_done;
    public static int item_report_in_progress = R.layout.generated_report_in_progress;
    public static int item_report_failed = R.layout.generated_report_failed;
    public static int IN_APP_CAMPAIGN_DIALOG = R.layout.zalva_vik_dialog;
    public static int F = R.layout.activity_sensor_information;
    public static int item_chip = R.layout.item_chip;
    public static int FILE_SELECTOR = R.layout.file_selector;
    public static int EVENT_LIST_ITEM = R.layout.passbook_event;
    public static int fragment_share_location = R.layout.input_form;
    public static int item_fuel_tank = R.layout.fuel_tank_item;
    public static int fuel_tank_name = R.id.tank_name_text;
    public static int four_text = R.layout.four_text;
    public static int VEHICLE_ITEM_LAYOUT = R.layout.vehicle_item;
    public static int todayReportView = R.layout.today_report_view;
    public static int layout_chart_highlight_marker = R.layout.chart_highlight_marker;
    public static int BATTERY_TEMP_MARKER = R.layout.battery_temp_marker;
    public static int itemTemplateDocument = R.layout.document_item;
    public static int stepIcon = R.layout.step_icon;
    public static int stepLabel = R.layout.step_label;
    public static int stepProgress = R.layout.step_progress;
    public static int fuelTankSheet = R.layout.fuel_tank;
    public static int dialog_info_sheet = R.layout.sheet;
    public static int companyListItem = R.layout.company_list_item;
    public static int compose_icon = R.layout.compose_icon;
    public static int detailCard = R.layout.detail_card;
    public static int ITEM_DEVICE = R.layout.item_device;
    public static int single_item = R.layout.single_item;
    public static int geoSelectionItem = R.layout.single_item;
    public static int fragmentRenewalBanner = R.layout.renewal_banner;
    public static int item_renewal = R.layout.item_renewal;
    public static int serviceScheduleItem = R.layout.service_schedule_item;
    public static int searchList = R.layout.search_list;
}
