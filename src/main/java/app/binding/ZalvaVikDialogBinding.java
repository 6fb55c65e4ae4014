package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoLinkButton;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout zalva_vik_dialog. */
public final class ZalvaVikDialogBinding {
    private final ConstraintLayout root;
    public final LocoConstraintLayoutCard dialogCardLayout;
    public final LocoTextView campaignCloseTv;
    public final ShapeableImageView campaignBannerIv;
    public final TextView campaignTitleTv;
    public final TextView campaignDescriptionTv;
    public final LocoPrimaryButton campaignPrimaryButton;
    public final LocoLinkButton campaignLinkButton;

    private ZalvaVikDialogBinding(ConstraintLayout root, LocoConstraintLayoutCard dialogCardLayout, LocoTextView campaignCloseTv, ShapeableImageView campaignBannerIv, TextView campaignTitleTv, TextView campaignDescriptionTv, LocoPrimaryButton campaignPrimaryButton, LocoLinkButton campaignLinkButton) {
        this.root = root;
        this.dialogCardLayout = dialogCardLayout;
        this.campaignCloseTv = campaignCloseTv;
        this.campaignBannerIv = campaignBannerIv;
        this.campaignTitleTv = campaignTitleTv;
        this.campaignDescriptionTv = campaignDescriptionTv;
        this.campaignPrimaryButton = campaignPrimaryButton;
        this.campaignLinkButton = campaignLinkButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ZalvaVikDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZalvaVikDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.zalva_vik_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ZalvaVikDialogBinding bind(View view) {
        return new ZalvaVikDialogBinding((ConstraintLayout) view,
                view.findViewById(R.id.dialog_card_layout),
                view.findViewById(R.id.campaign_close_tv),
                view.findViewById(R.id.campaign_banner_iv),
                view.findViewById(R.id.campaign_title_tv),
                view.findViewById(R.id.campaign_description_tv),
                view.findViewById(R.id.campaign_primary_button),
                view.findViewById(R.id.campaign_link_button));
    }
}
