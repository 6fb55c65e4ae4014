package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout actions. */
public final class ActionsBinding {
    private final LinearLayout root;
    public final MaterialButton btnSchedule;
    public final TextView tvConfirm;

    private ActionsBinding(LinearLayout root, MaterialButton btnSchedule, TextView tvConfirm) {
        this.root = root;
        this.btnSchedule = btnSchedule;
        this.tvConfirm = tvConfirm;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActionsBinding bind(View view) {
        return new ActionsBinding((LinearLayout) view,
                view.findViewById(R.id.btn_schedule),
                view.findViewById(R.id.tv_confirm));
    }
}
