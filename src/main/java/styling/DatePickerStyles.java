package styling;

import com.ixlevio.R;

/** The theme the app's date pickers (DatePickerHelper) open with. */
public final class DatePickerStyles {
    public static final int PICKER_STYLE = R.style.DatePickerTheme;

    private DatePickerStyles() {
    }
}
