package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout report_item. */
public final class ReportItemBinding {
    private final LinearLayout root;
    public final LocoTextView titleTv;
    public final TextView subtitleTv;
    public final TextView lastGeneratedTv;
    public final MaterialButton generateButton;

    private ReportItemBinding(LinearLayout root, LocoTextView titleTv, TextView subtitleTv, TextView lastGeneratedTv, MaterialButton generateButton) {
        this.root = root;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.lastGeneratedTv = lastGeneratedTv;
        this.generateButton = generateButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.report_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReportItemBinding bind(View view) {
        return new ReportItemBinding((LinearLayout) view,
                view.findViewById(R.id.title_tv),
                view.findViewById(R.id.subtitle_tv),
                view.findViewById(R.id.last_generated_tv),
                view.findViewById(R.id.generate_button));
    }
}
