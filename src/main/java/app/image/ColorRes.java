package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class ColorRes {
    public static int secondaryColor = R.color.secondaryColor;
    public static int accentColor = R.color.accentColor;
    public static int primaryColor = R.color.primaryColor;
    public static int primary = R.color.primaryColor;
    public static int secondary = R.color.secondaryColor;
    public static int accent = R.color.accentColor;
    public static int search_text_color = R.color.search_text_color;
    public static int searchBackground = R.color.searchBackground;
    public static int underlineColor = R.color.underlineColor;
    public static int hintColor = R.color.hintColor;
    public static int toolbarWidget = R.color.toolbarWidget;
    public static int typeDefault = R.color.typeDefault;
    public static int typeOne = R.color.typeOne;
    public static int typeTwo = R.color.typeTwo;
    public static int typeThree = R.color.typeThree;
    public static int typeSix = R.color.typeSix;
    public static int typeTen = R.color.typeTen;
    public static int inactiveColor = R.color.inactiveColor;
    public static int primaryTextColor = R.color.primaryTextColor;
    public static int CARD_BACKGROUND = R.color.CARD_BACKGROUND;
    public static int CHECK_BOX_BACKGROUND = R.color.CHECK_BOX_BACKGROUND;
    public static int SURFACE = R.color.SURFACE;
    public static int TEXT_SECONDARY = R.color.TEXT_SECONDARY;
    public static int batteryFullColor = R.color.batteryFullColor;
    public static int batteryHighColor = R.color.batteryHighColor;
    public static int batteryMediumColor = R.color.batteryMediumColor;
    public static int batteryLowColor = R.color.batteryLowColor;
    public static int borderColor = R.color.borderColor;
    public static int errorColor = R.color.errorColor;
    public static int TEXT_HINT = R.color.TEXT_HINT;
    public static int TEXT_PRIMARY = R.color.TEXT_PRIMARY;
    public static int text = R.color.digit_box_text;
    public static int error = R.color.digit_box_error;
    public static int disabled = R.color.digit_box_disabled;
    public static int outline = R.color.digit_box_outline;
    public static int fill = R.color.digit_box_fill;
    public static int COLOR_ERROR = R.color.phone_input_error;
    public static int COLOR_INVALID = R.color.phone_input_error;
    public static int COLOR_NEUTRAL = R.color.phone_input_neutral;
    public static int disabledResendColor = R.color.resend_disabled;
    public static int upTextColor = R.color.upTextColor;
    public static int downTextColor = R.color.downTextColor;
}
