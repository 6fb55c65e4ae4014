package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout renewal_footer: the renewal sheet's loader and its two buttons. */
public final class RenewalFooterBinding {
    public final FrameLayout container;
    public final Button closeButton;
    public final Button renewButton;

    private RenewalFooterBinding(FrameLayout container, Button closeButton, Button renewButton) {
        this.container = container;
        this.closeButton = closeButton;
        this.renewButton = renewButton;
    }

    public static RenewalFooterBinding bind(View view) {
        return new RenewalFooterBinding(view.findViewById(R.id.container), view.findViewById(R.id.close_button),
                view.findViewById(R.id.renew_button));
    }
}
