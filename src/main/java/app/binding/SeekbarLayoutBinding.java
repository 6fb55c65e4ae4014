package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout seekbar_layout. */
public final class SeekbarLayoutBinding {
    private final LinearLayout root;
    public final MaterialCardView completeSeekbarCardView;

    private SeekbarLayoutBinding(LinearLayout root, MaterialCardView completeSeekbarCardView) {
        this.root = root;
        this.completeSeekbarCardView = completeSeekbarCardView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SeekbarLayoutBinding bind(View view) {
        return new SeekbarLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.complete_seekbar_card_view));
    }
}
