package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class ColorIds {
    public static int titleText = R.color.titleText;
    public static int descriptionText = R.color.descriptionText;
    public static int markerTextDefault = R.color.markerTextDefault;
    public static int markerTextSelected = R.color.markerTextSelected;
    public static int polylineColor = R.color.polylineColor;
}
