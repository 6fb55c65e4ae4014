package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class StyleIds {
    public static int showUpTopRight = R.style.showUpTopRight;
    public static int dashboard = R.style.dashboard;
    public static int appTheme = R.style.AppTheme_NoActionBar;
    public static int bottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static int contentTheme = R.style.AppTheme;
    public static int tagTextAppearance = R.style.TagTextAppearance;
    // renewal order tree (h14r)
    public static int addLabelActive = R.style.AddLabelActive;
    public static int addLabelInactive = R.style.AddLabelInactive;
    public static int subReportTheme = R.style.SubReportTheme;
    public static int bulletPointTextAppearance = R.style.BulletPointText;
}
