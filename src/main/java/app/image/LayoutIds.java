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
}
