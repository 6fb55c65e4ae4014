package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class MenuRes {
    public static int dashboard = R.menu.dashboard;
}
