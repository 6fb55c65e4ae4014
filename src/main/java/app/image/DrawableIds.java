package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class DrawableIds {
    public static int ic_password_hidden = R.drawable.ic_password_hidden;
    public static int ic_password_visible = R.drawable.ic_password_visible;
    public static int searchClose = R.drawable.search_close;
    public static int upIndicator = R.drawable.up_indicator;
    public static int upIndicatorAlt = R.drawable.up_indicator_alt;
    public static int COLLAPSE_ICON = R.drawable.collapse_icon;
    public static int backArrow = R.drawable.back_arrow;
    public static int actionBarBackground = R.drawable.action_bar_background;
    public static int tertiaryButtonBackground = R.drawable.tertiary_button_background;
    public static int tertiaryButtonAlternateBackground = R.drawable.tertiary_button_alternate_background;
    public static int BUTTON_BACKGROUND = R.drawable.button_background;
    public static int SECONDARY_BUTTON_BACKGROUND = R.drawable.secondary_button_background;
    public static int CHECK_BOX_SELECTED = R.drawable.check_box_selected;
    public static int CHECK_BOX_UNSELECTED = R.drawable.check_box_unselected;
    public static int FILLED_SEARCH_BACKGROUND = R.drawable.filled_search_background;
    public static int RADIO_SELECTED = R.drawable.radio_selected;
    public static int RADIO_UNSELECTED = R.drawable.radio_unselected;
    public static int selectedDrawable = R.drawable.selected_drawable;
    public static int unselectedDrawable = R.drawable.unselected_drawable;
    public static int SEARCH_BACKGROUND = R.drawable.search_background;
    public static int SEARCH_CLOSE_ICON = R.drawable.search_close_icon;
    public static int SEARCH_MAG_ICON = R.drawable.search_mag_icon;
    public static int LOCATION = R.drawable.ic_vehicle_tab_location_selected;
    public static int HISTORY = R.drawable.ic_vehicle_tab_history_selected;
    public static int REPORT = R.drawable.ic_vehicle_tab_report_selected;
    public static int gps_dash = R.drawable.gps_dash;
    public static int ic_insurance = R.drawable.ic_insurance;
    public static int icon_other_vehicle = R.drawable.icon_other_vehicle;
    public static int vahan_info_icon = R.drawable.vahan_info_icon;
    public static int ROUNDED_BACKGROUND = R.drawable.rounded_input_background;
    public static int DROP_DOWN_ACTIVE = R.drawable.drop_down_active;
    public static int DROP_DOWN_INACTIVE = R.drawable.drop_down_inactive;
    public static int bottomSheetBackground = R.drawable.bottom_sheet_background;
    public static int dot = R.drawable.dot;
}
