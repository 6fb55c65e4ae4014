package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout alert_settings_list. */
public final class AlertSettingsListBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View disclaimerBanner;
    public final EmptyStateBinding emptyState;

    private AlertSettingsListBinding(LinearLayout root, RecyclerView recyclerView, ProgressBar loadingContainer, TextView titleView, TextView subtitleView, View disclaimerBanner, EmptyStateBinding emptyState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.loadingContainer = loadingContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.disclaimerBanner = disclaimerBanner;
        this.emptyState = emptyState;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertSettingsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertSettingsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alert_settings_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertSettingsListBinding bind(View view) {
        return new AlertSettingsListBinding((LinearLayout) view,
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.loading_container),
                view.findViewById(R.id.title_view),
                view.findViewById(R.id.subtitle_view),
                view.findViewById(R.id.disclaimer_banner),
                EmptyStateBinding.bind(view.findViewById(R.id.empty_state)));
    }
}
