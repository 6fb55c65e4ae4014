package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout out_of_order_card. */
public final class OutOfOrderCardBinding {
    private final LinearLayout root;
    public final LinearLayout outOfOrderView;
    public final MaterialButton closeButton;

    private OutOfOrderCardBinding(LinearLayout root, LinearLayout outOfOrderView, MaterialButton closeButton) {
        this.root = root;
        this.outOfOrderView = outOfOrderView;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OutOfOrderCardBinding bind(View view) {
        return new OutOfOrderCardBinding((LinearLayout) view,
                view.findViewById(R.id.out_of_order_view),
                view.findViewById(R.id.close_button));
    }
}
