package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout layout_onboarding_footer. */
public final class LayoutOnboardingFooterBinding {
    private final LinearLayout root;
    public final Button nextButton;

    private LayoutOnboardingFooterBinding(LinearLayout root, Button nextButton) {
        this.root = root;
        this.nextButton = nextButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutOnboardingFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOnboardingFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_onboarding_footer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutOnboardingFooterBinding bind(View view) {
        return new LayoutOnboardingFooterBinding((LinearLayout) view,
                view.findViewById(R.id.next_button));
    }
}
