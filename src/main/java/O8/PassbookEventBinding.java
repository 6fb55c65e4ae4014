package O8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

/** View binding of layout passbook_event. */
public final class PassbookEventBinding {
    private final LinearLayout root;
    public final LocoImageView titleIv;
    public final TextView startTimeTv;
    public final TextView startDetailsTv;
    public final AppCompatImageView dottedLine;
    public final AppCompatImageView startIconIv;
    public final TextView titleTv;
    public final TextView endTimeTv;
    public final TextView endDetailsTv;
    public final ImageView circularDotIv;
    public final LocoBrandColorImageView arrowBtnIv;

    private PassbookEventBinding(LinearLayout root, LocoImageView titleIv, TextView startTimeTv, TextView startDetailsTv, AppCompatImageView dottedLine, AppCompatImageView startIconIv, TextView titleTv, TextView endTimeTv, TextView endDetailsTv, ImageView circularDotIv, LocoBrandColorImageView arrowBtnIv) {
        this.root = root;
        this.titleIv = titleIv;
        this.startTimeTv = startTimeTv;
        this.startDetailsTv = startDetailsTv;
        this.dottedLine = dottedLine;
        this.startIconIv = startIconIv;
        this.titleTv = titleTv;
        this.endTimeTv = endTimeTv;
        this.endDetailsTv = endDetailsTv;
        this.circularDotIv = circularDotIv;
        this.arrowBtnIv = arrowBtnIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PassbookEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PassbookEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.passbook_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PassbookEventBinding bind(View view) {
        return new PassbookEventBinding((LinearLayout) view,
                view.findViewById(R.id.title_iv),
                view.findViewById(R.id.start_time_tv),
                view.findViewById(R.id.start_details_tv),
                view.findViewById(R.id.dotted_line),
                view.findViewById(R.id.start_icon_iv),
                view.findViewById(R.id.title_tv),
                view.findViewById(R.id.end_time_tv),
                view.findViewById(R.id.end_details_tv),
                view.findViewById(R.id.circular_dot_iv),
                view.findViewById(R.id.arrow_btn_iv));
    }
}
