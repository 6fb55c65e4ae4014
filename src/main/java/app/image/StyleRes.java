package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class StyleRes {
    public static int DEFAULT_TITLE_STYLE = R.style.toolbarTitle;
    public static int POPUP_THEME = R.style.toolbarPopupTheme;
}
