package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout b. */
public final class BBinding {
    private final LinearLayout root;
    public final View setKeepContentOnPlayerReset;
    public final View player;

    private BBinding(LinearLayout root, View setKeepContentOnPlayerReset, View player) {
        this.root = root;
        this.setKeepContentOnPlayerReset = setKeepContentOnPlayerReset;
        this.player = player;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BBinding bind(View view) {
        return new BBinding((LinearLayout) view,
                view.findViewById(R.id.set_keep_content_on_player_reset),
                view.findViewById(R.id.player));
    }
}
