package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class LayoutIds2 {
    public static int searchText = R.style.searchText;
    public static int headingRegular = R.style.headingRegular;
    public static int headingMedium = R.style.headingMedium;
    public static int activityTheme = R.style.AppTheme_NoActionBar;
    public static int headingSemiBold = R.style.headingSemiBold;
    public static int headingBold = R.style.headingBold;
    public static int tertiaryButtonText = R.style.tertiaryButtonText;
    public static int titleRegular = R.style.titleRegular;
    public static int titleMedium = R.style.titleMedium;
    public static int titleBold = R.style.titleBold;
    public static int titleSemiBold = R.style.titleSemiBold;
    public static int subtitleRegular = R.style.subtitleRegular;
    public static int subtitleBold = R.style.subtitleBold;
    public static int bodyRegular = R.style.bodyRegular;
    public static int bodyMedium = R.style.bodyMedium;
    public static int bodyBold = R.style.bodyBold;
    public static int tertiaryButtonCompactText = R.style.tertiaryButtonCompactText;
    public static int captionRegular = R.style.captionRegular;
    public static int captionMedium = R.style.captionMedium;
    public static int TEXT_STYLE_BUTTON = R.style.textStyleButton;
    public static int TEXT_STYLE_SMALL = R.style.textStyleSmall;
    public static int TEXT_STYLE_SEARCH = R.style.textStyleSearch;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int bottom_sheet_dialog = R.layout.info_dialog;
    public static int titleDescriptionDialog = R.layout.title_description;
    public static int upTextStyle = R.style.upTextStyle;
    public static int downTextStyle = R.style.downTextStyle;
    public static int dialogAnimation = R.style.dialogAnimation;
    public static int toggleTextAppearance = R.style.ToggleTextAppearance;
    public static int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static int articleTitle = R.style.ArticleTitle;
    public static int moreArticleTitle = R.style.MoreArticleTitle;
    public static int bottom_sheet = R.layout.bottom_sheet;
    public static int documentTheme = R.style.AppTheme_NoActionBar;
    public static int bottomSheet = R.layout.date_range_fragment;
    public static int TabMoreToggleText = R.style.TabMoreToggleText;
    public static int dateRangeFragment = R.layout.date_range_fragment;
    public static int reportDetailSheet = R.layout.sticky_button_list;
    public static int deviceNavigationTheme = R.style.DeviceNavigationTheme;
    public static int status_text_appearance = R.style.StatusTextAppearance;
    // renewal order tree (h14r)
    public static int BOTTOM_SHEET_LAYOUT = R.layout.add_billing_details;
    public static int bottomSheetLayout = R.layout.billing_profile_binding;
    public static int geoSelectionSheet = R.layout.date_range_fragment;
    public static int supportIssueDetails = R.layout.support_issue_details;
    public static int titleTextAppearance = R.style.SubscriptionTitleText;
    public static int addOnChipTextAppearance = R.style.AddOnChipText;
    public static int addOnHeaderTextAppearance = R.style.AddOnHeaderText;
    public static int fragmentVehicleMobilize = R.layout.vehicle_mobilize;
    public static int obbetix_logs_sheet = R.layout.obbetix_logs;
    public static int batteryCharging = R.layout.charging_fragment;
}
