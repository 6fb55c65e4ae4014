package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout request_dvr. */
public final class RequestDvrBinding {
    private final LinearLayout root;
    public final LinearLayout innerLayout;
    public final LinearLayout quantityView;
    public final View resolutionField;
    public final View videoFormatField;
    public final View dateField;
    public final TextView errorText;
    public final TextView dateLabel;
    public final View buttons;

    private RequestDvrBinding(LinearLayout root, LinearLayout innerLayout, LinearLayout quantityView, View resolutionField, View videoFormatField, View dateField, TextView errorText, TextView dateLabel, View buttons) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.quantityView = quantityView;
        this.resolutionField = resolutionField;
        this.videoFormatField = videoFormatField;
        this.dateField = dateField;
        this.errorText = errorText;
        this.dateLabel = dateLabel;
        this.buttons = buttons;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RequestDvrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RequestDvrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.request_dvr, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RequestDvrBinding bind(View view) {
        return new RequestDvrBinding((LinearLayout) view,
                view.findViewById(R.id.inner_layout),
                view.findViewById(R.id.quantity_view),
                view.findViewById(R.id.resolution_field),
                view.findViewById(R.id.video_format_field),
                view.findViewById(R.id.date_field),
                view.findViewById(R.id.error_text),
                view.findViewById(R.id.date_label),
                view.findViewById(R.id.buttons));
    }
}
