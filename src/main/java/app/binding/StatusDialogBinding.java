package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;

/** View binding of layout status_dialog. */
public final class StatusDialogBinding {
    private final ConstraintLayout root;
    public final LocoConstraintLayoutCard dialogCardLayout;
    public final BrandColourLottieAnimationView lottieAnimation;
    public final LocoImageView dialogIconIv;
    public final TextView dialogTitleTv;
    public final TextView dialogDescriptionTv;
    public final LocoDualHorizontalButtons dualButtons;
    public final LocoPrimaryButton dialogPositiveButton;

    private StatusDialogBinding(ConstraintLayout root, View view) {
        this.root = root;
        this.dialogCardLayout = view.findViewById(R.id.dialog_card_layout);
        this.lottieAnimation = view.findViewById(R.id.lottie_animation);
        this.dialogIconIv = view.findViewById(R.id.dialog_icon_iv);
        this.dialogTitleTv = view.findViewById(R.id.dialog_title_tv);
        this.dialogDescriptionTv = view.findViewById(R.id.dialog_description_tv);
        this.dualButtons = view.findViewById(R.id.dual_buttons);
        this.dialogPositiveButton = view.findViewById(R.id.dialog_positive_button);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static StatusDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatusDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.status_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StatusDialogBinding bind(View view) {
        return new StatusDialogBinding((ConstraintLayout) view, view);
    }
}
