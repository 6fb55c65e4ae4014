package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout obbetix_info_databinding. */
public final class ObbetixInfoBinding {
    private final LinearLayout root;
    public final LinearLayout obbetixInfoLayout;
    public final ProgressBar loadingIndicator;
    public final ImageView mobilizeIv;
    public final TextView tvObbetixStatus;
    public final TextView tvObbetixDescription;

    private ObbetixInfoBinding(LinearLayout root, LinearLayout obbetixInfoLayout, ProgressBar loadingIndicator, ImageView mobilizeIv, TextView tvObbetixStatus, TextView tvObbetixDescription) {
        this.root = root;
        this.obbetixInfoLayout = obbetixInfoLayout;
        this.loadingIndicator = loadingIndicator;
        this.mobilizeIv = mobilizeIv;
        this.tvObbetixStatus = tvObbetixStatus;
        this.tvObbetixDescription = tvObbetixDescription;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ObbetixInfoBinding bind(View view) {
        return new ObbetixInfoBinding((LinearLayout) view,
                view.findViewById(R.id.obbetix_info_layout),
                view.findViewById(R.id.loading_indicator),
                view.findViewById(R.id.mobilize_iv),
                view.findViewById(R.id.tv_obbetix_status),
                view.findViewById(R.id.tv_obbetix_description));
    }
}
