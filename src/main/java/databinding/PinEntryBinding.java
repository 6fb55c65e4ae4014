package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import pin.DigitBoxEditText;

/** View binding of layout pin_entry_databinding. */
public final class PinEntryBinding {
    private final LinearLayout root;
    public final DigitBoxEditText pinEntryEditText;
    public final View clearPin;
    public final TextView pinErrorTextView;
    public final View showError;
    public final View setVisibilityOrHide;

    private PinEntryBinding(LinearLayout root, DigitBoxEditText pinEntryEditText, View clearPin, TextView pinErrorTextView, View showError, View setVisibilityOrHide) {
        this.root = root;
        this.pinEntryEditText = pinEntryEditText;
        this.clearPin = clearPin;
        this.pinErrorTextView = pinErrorTextView;
        this.showError = showError;
        this.setVisibilityOrHide = setVisibilityOrHide;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PinEntryBinding bind(View view) {
        return new PinEntryBinding((LinearLayout) view,
                view.findViewById(R.id.pin_entry_edit_text),
                view.findViewById(R.id.clear_pin),
                view.findViewById(R.id.pin_error_text_view),
                view.findViewById(R.id.show_error),
                view.findViewById(R.id.set_visibility_or_hide));
    }
}
