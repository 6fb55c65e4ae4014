package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.R;

/** View binding of layout item_reset_device. */
public final class ResetDeviceBinding {
    private final ConstraintLayout root;
    public final LocoImageView resetDeviceIv;
    public final LocoTextView commandStatusTv;

    private ResetDeviceBinding(ConstraintLayout root) {
        this.root = root;
        resetDeviceIv = root.findViewById(R.id.reset_device_iv);
        commandStatusTv = root.findViewById(R.id.command_status_tv);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ResetDeviceBinding bind(View view) {
        return new ResetDeviceBinding((ConstraintLayout) view);
    }
}
