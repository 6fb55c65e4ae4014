package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import com.ixlevio.R;

/** View binding of layout tank_spinner_section. */
public final class TankSpinnerSectionBinding {
    private final LinearLayout root;
    public final AppCompatSpinner tankSpinner;

    private TankSpinnerSectionBinding(LinearLayout root, AppCompatSpinner tankSpinner) {
        this.root = root;
        this.tankSpinner = tankSpinner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TankSpinnerSectionBinding bind(View view) {
        return new TankSpinnerSectionBinding((LinearLayout) view,
                view.findViewById(R.id.tank_spinner));
    }
}
