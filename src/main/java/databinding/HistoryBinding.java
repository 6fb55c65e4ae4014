package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout history. */
public final class HistoryBinding {
    private final LinearLayout root;
    public final binding.HistoryBinding historyPlayer;
    public final MapOverlayBinding mapOverlay;
    public final MaterialButton recenterButton;
    public final ProgressBar progressBar;

    private HistoryBinding(LinearLayout root, binding.HistoryBinding historyPlayer, MapOverlayBinding mapOverlay, MaterialButton recenterButton, ProgressBar progressBar) {
        this.root = root;
        this.historyPlayer = historyPlayer;
        this.mapOverlay = mapOverlay;
        this.recenterButton = recenterButton;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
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
        return new HistoryBinding((LinearLayout) view,
                binding.HistoryBinding.bind(view.findViewById(R.id.history_player)),
                MapOverlayBinding.bind(view.findViewById(R.id.map_overlay)),
                view.findViewById(R.id.recenter_button),
                view.findViewById(R.id.progress_bar));
    }
}
