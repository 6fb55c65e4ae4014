package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

/** View binding of layout layout_login_footer. */
public final class LayoutLoginFooterBinding {
    private final LinearLayout root;
    public final TextView languageText;
    public final TextView faqButton;

    private LayoutLoginFooterBinding(LinearLayout root, TextView languageText, TextView faqButton) {
        this.root = root;
        this.languageText = languageText;
        this.faqButton = faqButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutLoginFooterBinding bind(View view) {
        return new LayoutLoginFooterBinding((LinearLayout) view, view.findViewById(R.id.tv_language),
                view.findViewById(R.id.tv_faq));
    }
}
