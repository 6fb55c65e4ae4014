package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout item_fastag. */
public final class FastagLayoutBinding {
    private final ConstraintLayout root;
    public final TextView tollNameTv;
    public final TextView amountTv;

    private FastagLayoutBinding(ConstraintLayout root) {
        this.root = root;
        tollNameTv = root.findViewById(R.id.toll_name_tv);
        amountTv = root.findViewById(R.id.amount_tv);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FastagLayoutBinding bind(View view) {
        return new FastagLayoutBinding((ConstraintLayout) view);
    }
}
