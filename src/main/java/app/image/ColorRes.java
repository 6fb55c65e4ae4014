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
}
