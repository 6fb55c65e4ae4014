package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout history. */
public final class HistoryBinding {
    private final LinearLayout root;
    public final HistoryPlayerBinding historyPlayer;
    public final MapOverlayBinding mapOverlay;
    public final MaterialButton recenterButton;
    public final ProgressBar progressBar;
    public final SeekBar seekBar;
    public final AppCompatSpinner spinner;
    public final MaterialButton playButton;

    private HistoryBinding(LinearLayout root, HistoryPlayerBinding historyPlayer, MapOverlayBinding mapOverlay, MaterialButton recenterButton, ProgressBar progressBar, SeekBar seekBar, AppCompatSpinner spinner, MaterialButton playButton) {
        this.root = root;
        this.historyPlayer = historyPlayer;
        this.mapOverlay = mapOverlay;
        this.recenterButton = recenterButton;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.spinner = spinner;
        this.playButton = playButton;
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
                HistoryPlayerBinding.bind(view.findViewById(R.id.history_player)),
                MapOverlayBinding.bind(view.findViewById(R.id.map_overlay)),
                view.findViewById(R.id.recenter_button),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.seek_bar),
                view.findViewById(R.id.spinner),
                view.findViewById(R.id.play_button));
    }
}
