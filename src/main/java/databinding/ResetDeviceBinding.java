package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout reset_device_databinding. */
public final class ResetDeviceBinding {
    private final LinearLayout root;
    public final ImageView resetDeviceIv;
    public final TextView commandStatusTv;

    private ResetDeviceBinding(LinearLayout root, ImageView resetDeviceIv, TextView commandStatusTv) {
        this.root = root;
        this.resetDeviceIv = resetDeviceIv;
        this.commandStatusTv = commandStatusTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ResetDeviceBinding bind(View view) {
        return new ResetDeviceBinding((LinearLayout) view,
                view.findViewById(R.id.reset_device_iv),
                view.findViewById(R.id.command_status_tv));
    }
}
