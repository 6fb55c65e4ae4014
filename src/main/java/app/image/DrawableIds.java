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
}
