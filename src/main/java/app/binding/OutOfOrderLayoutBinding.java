package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout out_of_order_layout. */
public final class OutOfOrderLayoutBinding {
    private final LinearLayout root;
    public final LinearLayout outOfOrderView;
    public final MaterialButton outOfOrderButton;

    private OutOfOrderLayoutBinding(LinearLayout root, LinearLayout outOfOrderView, MaterialButton outOfOrderButton) {
        this.root = root;
        this.outOfOrderView = outOfOrderView;
        this.outOfOrderButton = outOfOrderButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OutOfOrderLayoutBinding bind(View view) {
        return new OutOfOrderLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.out_of_order_view),
                view.findViewById(R.id.out_of_order_button));
    }
}
