package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served): only
 * setText, which leaves the view alone when the text is unchanged.
 */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
