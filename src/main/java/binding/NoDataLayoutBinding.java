package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixlevio.R;

/** View binding of layout no_data_layout_binding. */
public final class NoDataLayoutBinding {
    private final LinearLayout root;
    public final AppCompatTextView passbookNoDataDescriptionLineTv;

    private NoDataLayoutBinding(LinearLayout root, AppCompatTextView passbookNoDataDescriptionLineTv) {
        this.root = root;
        this.passbookNoDataDescriptionLineTv = passbookNoDataDescriptionLineTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NoDataLayoutBinding bind(View view) {
        return new NoDataLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.passbook_no_data_description_line_tv));
    }
}
