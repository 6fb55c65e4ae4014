package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
import com.ixlevio.common.widget.RecenterView;
import com.ixlevio.R;

/** View binding of layout history. */
public final class HistoryBinding {
    private final CoordinatorLayout root;
    public final binding.HistoryBinding historyPlayer;
    public final MapOverlayBinding mapOverlay;
    public final RecenterView recenterButton;
    public final ProgressBar progressBar;
    public final binding.VehiclePassbookBinding passbook;

    private HistoryBinding(CoordinatorLayout root, binding.HistoryBinding historyPlayer, MapOverlayBinding mapOverlay, RecenterView recenterButton, ProgressBar progressBar, binding.VehiclePassbookBinding passbook) {
        this.root = root;
        this.historyPlayer = historyPlayer;
        this.mapOverlay = mapOverlay;
        this.recenterButton = recenterButton;
        this.progressBar = progressBar;
        this.passbook = passbook;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HistoryBinding bind(View view) {
        return new HistoryBinding((CoordinatorLayout) view,
                binding.HistoryBinding.bind(view.findViewById(R.id.history_player)),
                MapOverlayBinding.bind(view.findViewById(R.id.map_overlay)),
                view.findViewById(R.id.recenter_button),
                view.findViewById(R.id.progress_bar),
                binding.VehiclePassbookBinding.bind(view.findViewById(R.id.history_passbook)));
    }
}
