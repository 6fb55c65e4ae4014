package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageButton;

/** View binding of layout history_binding. */
public final class HistoryBinding {
    private final LinearLayout root;
    public final SeekBar seekBar;
    public final AppCompatSpinner spinner;
    public final LocoImageButton playButton;
    public final MaterialCardView completeSeekbarCardView;

    private HistoryBinding(LinearLayout root, SeekBar seekBar, AppCompatSpinner spinner, LocoImageButton playButton, MaterialCardView completeSeekbarCardView) {
        this.root = root;
        this.seekBar = seekBar;
        this.spinner = spinner;
        this.playButton = playButton;
        this.completeSeekbarCardView = completeSeekbarCardView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.history_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HistoryBinding bind(View view) {
        return new HistoryBinding((LinearLayout) view,
                view.findViewById(R.id.seek_bar),
                view.findViewById(R.id.spinner),
                view.findViewById(R.id.play_button),
                view.findViewById(R.id.complete_seekbar_card_view));
    }
}
