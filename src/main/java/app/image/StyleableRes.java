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
    public static int[] CARD_ATTRS = R.styleable.LocoCardView;
    public static int CARD_RIPPLE_ENABLED = R.styleable.LocoCardView_cardRippleEnabled;
    public static int[] CARD_LAYOUT_ATTRS = R.styleable.LocoConstraintLayoutCard;
    public static int CARD_CORNER_RADIUS = R.styleable.LocoConstraintLayoutCard_cardCornerRadius;
    public static int CARD_BACKGROUND_COLOR = R.styleable.LocoConstraintLayoutCard_cardBackgroundColor;
    public static int CARD_RIPPLE_ENABLED_LAYOUT = R.styleable.LocoConstraintLayoutCard_cardRippleEnabled;
    public static int CARD_NO_BACKGROUND = R.styleable.LocoConstraintLayoutCard_noBackground;
    public static int[] LocoDualHorizontalButtons = R.styleable.LocoDualHorizontalButtons;
    public static int LocoDualHorizontalButtons_primaryButtonText = R.styleable.LocoDualHorizontalButtons_primaryButtonText;
    public static int LocoDualHorizontalButtons_secondaryButtonText = R.styleable.LocoDualHorizontalButtons_secondaryButtonText;
    public static int LocoDualHorizontalButtons_wrapButtonWidth = R.styleable.LocoDualHorizontalButtons_wrapButtonWidth;
    public static int[] LocoStickyDualHorizontalButtons = R.styleable.LocoStickyDualHorizontalButtons;
    public static int LocoStickyDualHorizontalButtons_primaryButtonText = R.styleable.LocoStickyDualHorizontalButtons_primaryButtonText;
    public static int LocoStickyDualHorizontalButtons_secondaryButtonText = R.styleable.LocoStickyDualHorizontalButtons_secondaryButtonText;
    public static int[] LocoHorizontalProgressBarLayout = R.styleable.LocoHorizontalProgressBarLayout;
    public static int LocoHorizontalProgressBarLayout_indeterminate = R.styleable.LocoHorizontalProgressBarLayout_indeterminate;
    public static int[] LocoTertiaryWithImageButton = R.styleable.LocoTertiaryWithImageButton;
    public static int LocoTertiaryWithImageButton_drawableStart = R.styleable.LocoTertiaryWithImageButton_drawableStart;
    public static int[] SECONDARY_BUTTON_ATTRS = R.styleable.LocoSecondaryButton;
    public static int FILLED_ATTR = R.styleable.LocoSecondaryButton_filled;
    public static int WIDE_PADDING_ATTR = R.styleable.LocoSecondaryButton_widePadding;
    public static int SECONDARY_ICON_RES_ATTR = R.styleable.LocoSecondaryButton_iconRes;
    public static int SECONDARY_TEXT_RES_ATTR = R.styleable.LocoSecondaryButton_textRes;
    public static int[] SEARCH_VIEW_ATTRS = R.styleable.LocoSearchView;
    public static int SEARCH_HINT_ATTR = R.styleable.LocoSearchView_searchHintRes;
    public static int[] DoubleTextView = R.styleable.DoubleTextView;
    public static int DoubleTextView_upText = R.styleable.DoubleTextView_upText;
    public static int DoubleTextView_downText = R.styleable.DoubleTextView_downText;
    public static int[] LocoAutoCompleteTextView = R.styleable.LocoAutoCompleteTextView;
    public static int LocoAutoCompleteTextView_showAllOnEmpty = R.styleable.LocoAutoCompleteTextView_showAllOnEmpty;
}
