/*
 * Holds integer resource identifiers grouped into nested classes named after Android resource
 * types (color, style, drawable, layout, string, menu, id). Callers read a field such as
 * ResourceIds.layout.date_time_picker and pass the int wherever a resource id is expected. Neither
 * the outer class nor any nested class can be instantiated; all access is through static fields.
 */
package com.ixlevio.datetimepicker;

/**
 * utility class to get resource ids
 */
public final class ResourceIds {
    /**
     * A private constructor blocks instantiation, so the class serves only as a namespace for the
     * nested holders.
     */
    private ResourceIds() {
    }

    /**
     * Color ids. The nested class name keeps these apart from same-named entries of other resource
     * types.
     */
    public static final class color {
        private color() {}
        /**
         * These fields are static but not final, so any reader sees whatever value the field holds
         * at that moment, and code elsewhere can assign to it.
         */
        public static int dateTimeRangePickerHeaderTextColor = 2131099743;
        public static int dateTimeRangePickerRangeTextColorActive = 2131099744;
        public static int dateTimeRangePickerRangeTextColorInactive = 2131099745;
        public static int dateTimeRangePickerStateDefault = 2131099746;
        public static int dateTimeRangePickerStateNonSelectable = 2131099747;
        public static int dateTimeRangePickerStateToday = 2131099748;
        public static int dateTimeRangePickerTitleTextColor = 2131099749;
        public static int primary_01 = 2131100521;
        public static int primary_02 = 2131100522;
        public static int primary_03 = 2131100523;
        public static int primary_04 = 2131100524;
        public static int primary_05 = 2131100525;
        public static int primary_06 = 2131100526;
    }

    /**
     * Style and theme ids. Each value is a distinct int, unrelated to the color or drawable ids.
     */
    public static final class style {
        private style() {}
        public static int LocoMaterialDateTimePickerTheme = 2132083036;
        public static int MaterialDatePickerTheme = 2132083059;
        public static int inputToggleButton = 2132083911;
        public static int materialButton = 2132083912;
        public static int materialCalendar = 2132083913;
        public static int materialDateSelectedColour = 2132083914;
        public static int materialHeaderLayout = 2132083915;
        public static int materialYearSelectedColour = 2132083916;
    }

    /**
     * Drawable ids. Some names come in pairs, with and without the _wlp suffix, and each member of
     * a pair has its own id.
     */
    public static final class drawable {
        private drawable() {}
        public static int arrow_drop_down = 2131231017;
        public static int close = 2131231141;
        public static int day_background = 2131231161;
        public static int day_background_wlp = 2131231162;
        public static int day_text_color = 2131231163;
        public static int day_text_color_wlp = 2131231164;
        public static int picker_done = 2131231680;
        public static int state_range_first = 2131231716;
        public static int state_range_first_wlp = 2131231717;
        public static int state_range_last = 2131231718;
        public static int state_range_last_wlp = 2131231719;
        public static int state_range_middle = 2131231720;
        public static int state_selected = 2131231721;
        public static int state_selected_wlp = 2131231722;
    }

    /**
     * Layout ids.
     */
    public static final class layout {
        private layout() {}
        public static int date_time_picker = 2131558495;
        public static int date_time_range_picker = 2131558496;
    }

    /**
     * String ids, covering the picker's labels and its error messages.
     */
    public static final class string {
        private string() {}
        public static int dateTimePickerSelectedText = 2132017577;
        public static int dateTimeRangePickerDoneText = 2132017578;
        public static int dateTimeRangePickerEndText = 2132017579;
        public static int dateTimeRangePickerStartText = 2132017580;
        public static int invalid_date_message = 2132018144;
        public static int max_day_range = 2132018338;
        public static int max_day_range_error = 2132018339;
        public static int time_greater_error = 2132019255;
    }

    /**
     * Menu ids. The same name also appears under layout, but the two ids differ, so callers must
     * pick the right nested class.
     */
    public static final class menu {
        private menu() {}
        public static int date_time_range_picker = 2131689473;
    }

    /**
     * View ids.
     */
    public static final class id {
        private id() {}
        public static int calendarPickerView = 2131362159;
        public static int dateTimePickerAppBar = 2131362359;
        public static int dateTimeRangePickerAppBar = 2131362360;
        public static int dateTimeRangePickerDoneItem = 2131362361;
        public static int pickEndTimeView = 2131363545;
        public static int pickStartTimeView = 2131363546;
        public static int toolbar = 2131364151;
    }
}
