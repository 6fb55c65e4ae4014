package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout contact. */
public final class ContactBinding {
    private final LinearLayout root;
    public final EditText nameInput;
    public final CountryCodeSpinner phoneInput;

    private ContactBinding(LinearLayout root, EditText nameInput, CountryCodeSpinner phoneInput) {
        this.root = root;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContactBinding bind(View view) {
        return new ContactBinding((LinearLayout) view,
                view.findViewById(R.id.name_input),
                CountryCodeSpinner.bind(view.findViewById(R.id.phone_input)));
    }
}
