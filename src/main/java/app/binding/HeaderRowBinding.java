package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout header_row. */
public final class HeaderRowBinding {
    private final LinearLayout root;
    public final TextView titleFirst;
    public final TextView titleSecond;
    public final TextView titleThird;

    private HeaderRowBinding(LinearLayout root, TextView titleFirst, TextView titleSecond, TextView titleThird) {
        this.root = root;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HeaderRowBinding bind(View view) {
        return new HeaderRowBinding((LinearLayout) view,
                view.findViewById(R.id.title_first),
                view.findViewById(R.id.title_second),
                view.findViewById(R.id.title_third));
    }
}
