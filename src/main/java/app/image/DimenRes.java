package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class DimenRes {
    public static int stateMarginDefault = R.dimen.state_margin_default;
    public static int stateMarginCompact = R.dimen.state_margin_compact;
    public static int close_icon_margin_start = R.dimen.close_icon_margin_start;
    public static int search_text_margin_start = R.dimen.search_text_margin_start;
    public static int MARGIN_END = R.dimen.MARGIN_END;
    public static int LABEL_ELEVATION = R.dimen.LABEL_ELEVATION;
    public static int LABEL_HORIZONTAL_PADDING = R.dimen.LABEL_HORIZONTAL_PADDING;
    public static int LABEL_VERTICAL_PADDING = R.dimen.LABEL_VERTICAL_PADDING;
    public static int TOOLBAR_ELEVATION = R.dimen.TOOLBAR_ELEVATION;
    public static int headingLineSpacing = R.dimen.headingLineSpacing;
    public static int titleLineSpacing = R.dimen.titleLineSpacing;
    public static int subtitleLineSpacing = R.dimen.subtitleLineSpacing;
    public static int bodyLineSpacing = R.dimen.bodyLineSpacing;
    public static int spacingWide = R.dimen.spacingWide;
    public static int spacingMedium = R.dimen.spacingMedium;
    public static int spacingSmall = R.dimen.spacingSmall;
    public static int spacingTight = R.dimen.spacingTight;
    public static int CHECK_BOX_PADDING = R.dimen.CHECK_BOX_PADDING;
    public static int SPACING_LARGE = R.dimen.SPACING_LARGE;
    public static int SPACING_MEDIUM = R.dimen.SPACING_MEDIUM;
    public static int SPACING_SMALL = R.dimen.SPACING_SMALL;
    public static int SPACING_XLARGE = R.dimen.SPACING_XLARGE;
    public static int smallSpacing = R.dimen.smallSpacing;
    public static int SPACING_TINY = R.dimen.SPACING_TINY;
    public static int boxGap = R.dimen.digit_box_gap;
    public static int boxInset = R.dimen.digit_box_inset;
    public static int boxWidth = R.dimen.digit_box_width;
    public static int spacing = R.dimen.digit_box_spacing;
    public static int topPadding = R.dimen.digit_box_top_padding;
    public static int cornerRadius = R.dimen.digit_box_corner_radius;
    public static int PADDING = R.dimen.phone_input_padding;
    public static int STROKE = R.dimen.phone_input_stroke;
    public static int ELEVATION_CARD = R.dimen.ELEVATION_CARD;
    public static int strokeWidth = R.dimen.strokeWidth;
    public static int tabCornerRadius = R.dimen.tab_corner_radius;
    public static int editTextPadding = R.dimen.edit_text_padding;
    public static int COUNTDOWN_PADDING = R.dimen.countdown_padding;
    public static int CORNER_RADIUS = R.dimen.corner_radius;
    public static int card_stroke_width = R.dimen.card_stroke_width;
    public static int step_size = R.dimen.step_size;
    public static int step_padding = R.dimen.step_padding;
    public static int number_text_size = R.dimen.number_text_size;
    public static int number_bottom_offset = R.dimen.number_bottom_offset;
    public static int inputPadding = R.dimen.input_padding;
    public static int dividerThickness = R.dimen.dividerThickness;
    public static int f = R.dimen.vertical_separator_width;
    public static int more_tab_separator = R.dimen.more_tab_separator;
    public static int SEPARATOR_THICKNESS = R.dimen.dividerThickness;
    public static int tagPaddingHorizontal = R.dimen.tag_padding_horizontal;
    public static int tagPaddingVertical = R.dimen.tag_padding_vertical;
    public static int tagMargin = R.dimen.tag_margin;
    public static int small = R.dimen.small;
    public static int sheetHorizontalSpacing = R.dimen.sheet_horizontal_spacing;
    public static int sheetVerticalSpacing = R.dimen.sheet_vertical_spacing;
    // renewal order tree (h14r)
    public static int l = R.dimen.corner_radius;
    public static int chipTopMargin = R.dimen.chip_top_margin;
    public static int chipEndMargin = R.dimen.chip_end_margin;
    public static int chipHorizontalPadding = R.dimen.chip_horizontal_padding;
    public static int chipVerticalPadding = R.dimen.chip_vertical_padding;
    public static int bulletPointBottomMargin = R.dimen.bullet_point_bottom_margin;
    public static int separatorPadding = R.dimen.separator_padding;
}
