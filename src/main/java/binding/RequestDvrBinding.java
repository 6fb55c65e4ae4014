package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import app.binding.InnerLayoutBinding;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoIncrementDecrementView;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout request_dvr. */
public final class RequestDvrBinding {
    private final LinearLayout root;
    public final InnerLayoutBinding innerLayout;
    public final LocoIncrementDecrementView quantityView;
    public final LocoDropDown resolutionField;
    public final LocoDropDown videoFormatField;
    public final TextView dateField;
    public final LocoTextView errorText;
    public final AppCompatTextView dateLabel;
    public final LocoDualHorizontalButtons buttons;

    private RequestDvrBinding(LinearLayout root, InnerLayoutBinding innerLayout, LocoIncrementDecrementView quantityView, LocoDropDown resolutionField, LocoDropDown videoFormatField, TextView dateField, LocoTextView errorText, AppCompatTextView dateLabel, LocoDualHorizontalButtons buttons) {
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
                InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout)),
                view.findViewById(R.id.quantity_view),
                view.findViewById(R.id.resolution_field),
                view.findViewById(R.id.video_format_field),
                view.findViewById(R.id.date_field),
                view.findViewById(R.id.error_text),
                view.findViewById(R.id.date_label),
                view.findViewById(R.id.buttons));
    }
}
