package pin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The OTP entry of the billing e-mail sheet: the digit boxes with an error line under them. */
public final class PinEntryView extends LinearLayout {
    public final DigitBoxEditText pinEntryEditText;
    public final TextView pinErrorTextView;

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pinEntryEditText = new DigitBoxEditText(context, null);
        addView(pinEntryEditText);
        pinErrorTextView = new TextView(context);
        pinErrorTextView.setVisibility(View.GONE);
        addView(pinErrorTextView);
    }

    /** Hides the error shown for a wrong code. */
    public void clearPin() {
        pinErrorTextView.setVisibility(View.GONE);
    }

    public void showError() {
        pinErrorTextView.setVisibility(View.VISIBLE);
    }
}
