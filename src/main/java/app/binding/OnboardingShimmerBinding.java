package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ixlevio.R;

/** View binding of layout onboarding_shimmer. */
public final class OnboardingShimmerBinding {
    private final View root;

    private OnboardingShimmerBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static OnboardingShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.onboarding_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnboardingShimmerBinding bind(View view) {
        return new OnboardingShimmerBinding(view);
    }
}
