package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class StyleableRes {
    public static int[] selectableAttrs = R.styleable.LocoTextInputEditText;
    public static int selectableIndex = R.styleable.LocoTextInputEditText_selectable;
    public static int[] TOOLBAR_ATTRS = R.styleable.LocoCustomToolbar;
    public static int TOOLBAR_STYLE = R.styleable.LocoCustomToolbar_titleStyleRes;
    public static int[] LocoTertiaryButton = R.styleable.LocoTertiaryButton;
    public static int LocoTertiaryButton_icon = R.styleable.LocoTertiaryButton_icon;
    public static int LocoTertiaryButton_text = R.styleable.LocoTertiaryButton_text;
    public static int LocoTertiaryButton_alternateBackground = R.styleable.LocoTertiaryButton_alternateBackground;
    public static int LocoTertiaryButton_compact = R.styleable.LocoTertiaryButton_compact;
}
