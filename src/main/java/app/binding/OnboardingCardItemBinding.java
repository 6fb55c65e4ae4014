package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout onboarding_card_item. */
public final class OnboardingCardItemBinding {
    private final ConstraintLayout root;
    public final TextView titleTv;
    public final TextView descriptionTv;
    public final ImageView iconIv;

    private OnboardingCardItemBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.titleTv = root.findViewById(R.id.title_tv);
        this.descriptionTv = root.findViewById(R.id.description_tv);
        this.iconIv = root.findViewById(R.id.icon_iv);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardingCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.onboarding_card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnboardingCardItemBinding bind(View view) {
        return new OnboardingCardItemBinding(view);
    }
}
