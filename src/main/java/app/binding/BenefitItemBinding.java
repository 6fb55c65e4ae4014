package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout benefit_item. */
public final class BenefitItemBinding {
    private final LinearLayout root;
    public final ComposeView benefitText;
    public final ImageView ixlevioBenefitItemIconIv;
    public final TextView title;
    public final TextView description;

    private BenefitItemBinding(View root) {
        this.root = (LinearLayout) root;
        this.benefitText = root.findViewById(R.id.benefit_text);
        this.ixlevioBenefitItemIconIv = root.findViewById(R.id.ixlevio_benefit_item_icon_iv);
        this.title = root.findViewById(R.id.benefit_title);
        this.description = root.findViewById(R.id.benefit_description);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BenefitItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BenefitItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.benefit_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BenefitItemBinding bind(View view) {
        return new BenefitItemBinding(view);
    }
}
