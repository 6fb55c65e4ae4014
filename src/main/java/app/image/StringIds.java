package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class StringIds {
    public static int ERROR_MESSAGE_FORMAT = R.string.error_message_format;
}
