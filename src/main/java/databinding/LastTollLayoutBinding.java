package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout last_toll_layout_databinding. */
public final class LastTollLayoutBinding {
    private final LinearLayout root;
    public final TextView tollNameTv;
    public final TextView tollAmountTv;
    public final TextView tollTimeTv;

    private LastTollLayoutBinding(LinearLayout root, TextView tollNameTv, TextView tollAmountTv, TextView tollTimeTv) {
        this.root = root;
        this.tollNameTv = tollNameTv;
        this.tollAmountTv = tollAmountTv;
        this.tollTimeTv = tollTimeTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LastTollLayoutBinding bind(View view) {
        return new LastTollLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.toll_name_tv),
                view.findViewById(R.id.toll_amount_tv),
                view.findViewById(R.id.toll_time_tv));
    }
}
