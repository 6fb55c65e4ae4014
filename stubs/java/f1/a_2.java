package f1;

import android.widget.TextView;

/**
 * Stand-in name for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters,
 * not served): b = setText, which leaves the view alone when the text is unchanged.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(TextView view, CharSequence text) {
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
