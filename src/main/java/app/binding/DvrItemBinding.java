package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout dvr_item. */
public final class DvrItemBinding {
    private final LinearLayout root;
    public final LocoTextView dvrStatusTv;
    public final TextView infoText;
    public final TextView createdTimeText;
    public final TextView startTimeText;
    public final TextView durationText;
    public final ComposeView composeView;

    private DvrItemBinding(LinearLayout root, LocoTextView dvrStatusTv, TextView infoText, TextView createdTimeText, TextView startTimeText, TextView durationText, ComposeView composeView) {
        this.root = root;
        this.dvrStatusTv = dvrStatusTv;
        this.infoText = infoText;
        this.createdTimeText = createdTimeText;
        this.startTimeText = startTimeText;
        this.durationText = durationText;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DvrItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DvrItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dvr_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DvrItemBinding bind(View view) {
        return new DvrItemBinding((LinearLayout) view,
                view.findViewById(R.id.dvr_status_tv),
                view.findViewById(R.id.info_text),
                view.findViewById(R.id.created_time_text),
                view.findViewById(R.id.start_time_text),
                view.findViewById(R.id.duration_text),
                view.findViewById(R.id.compose_view));
    }
}
