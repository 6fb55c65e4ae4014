package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout fragment_set_schedule. */
public final class FragmentSetScheduleBinding {
    private final LinearLayout root;
    public final MaterialButton nextButton;
    public final LinearLayoutCompat inAdvanceContainer;

    private FragmentSetScheduleBinding(LinearLayout root, MaterialButton nextButton, LinearLayoutCompat inAdvanceContainer) {
        this.root = root;
        this.nextButton = nextButton;
        this.inAdvanceContainer = inAdvanceContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentSetScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSetScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_set_schedule, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSetScheduleBinding bind(View view) {
        return new FragmentSetScheduleBinding((LinearLayout) view,
                view.findViewById(R.id.next_button),
                view.findViewById(R.id.in_advance_container));
    }
}
