package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout add_vehicle. */
public final class AddVehicleBinding {
    private final LinearLayout root;
    public final EditText numberInput;
    public final MaterialButton ctaButton;
    public final ContentBinding content;
    public final EditText nameInput;
    public final LoaderBinding loader;

    private AddVehicleBinding(LinearLayout root, EditText numberInput, MaterialButton ctaButton, ContentBinding content, EditText nameInput, LoaderBinding loader) {
        this.root = root;
        this.numberInput = numberInput;
        this.ctaButton = ctaButton;
        this.content = content;
        this.nameInput = nameInput;
        this.loader = loader;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddVehicleBinding bind(View view) {
        return new AddVehicleBinding((LinearLayout) view,
                view.findViewById(R.id.number_input),
                view.findViewById(R.id.cta_button),
                ContentBinding.bind(view.findViewById(R.id.content)),
                view.findViewById(R.id.name_input),
                LoaderBinding.bind(view.findViewById(R.id.loader)));
    }
}
