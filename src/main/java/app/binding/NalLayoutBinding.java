package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout nal_layout. */
public final class NalLayoutBinding {
    private final LinearLayout root;
    public final ImageView gpsImage;
    public final TextView titleText;
    public final Button nalRetryButton;
    public final RecyclerView nalRecyclerView;
    public final NalEmptyLayoutBinding emptyLayout;

    private NalLayoutBinding(View root) {
        this.root = (LinearLayout) root;
        this.gpsImage = root.findViewById(R.id.gps_image);
        this.titleText = root.findViewById(R.id.nal_title_text);
        this.nalRetryButton = root.findViewById(R.id.nal_retry_button);
        this.nalRecyclerView = root.findViewById(R.id.nal_recycler_view);
        this.emptyLayout = NalEmptyLayoutBinding.bind(root.findViewById(R.id.nal_empty_layout));
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NalLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nal_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NalLayoutBinding bind(View view) {
        return new NalLayoutBinding(view);
    }
}
