package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.chip.Chip;
import com.ixlevio.R;

/** View binding of layout chip_email. */
public final class ChipEmailBinding {
    private final LinearLayout root;
    public final TextView chipText;
    public final Chip chipBackground;
    public final Chip chipLayout;

    private ChipEmailBinding(LinearLayout root, TextView chipText, Chip chipBackground, Chip chipLayout) {
        this.root = root;
        this.chipText = chipText;
        this.chipBackground = chipBackground;
        this.chipLayout = chipLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChipEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChipEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.chip_email, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChipEmailBinding bind(View view) {
        return new ChipEmailBinding((LinearLayout) view,
                view.findViewById(R.id.chip_text),
                view.findViewById(R.id.chip_background),
                view.findViewById(R.id.chip_layout));
    }
}
