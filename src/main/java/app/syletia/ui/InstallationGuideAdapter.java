/*
 * Lists the steps of a device installation guide in a RecyclerView. Each row shows a numbered
 * heading, an optional subheading, an optional step image and bullet points built as text views at
 * bind time. Rows come from the inherited mConfigList and flow from onBindViewHolder through
 * bindItem to the holder's bind. The step number comes from the instruction's position in that
 * same list, so the list order sets the numbering.
 */
package app.syletia.ui;

import app.binding.InstallationGuideBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;
import app.ui.extensions.ImageViewExtensionsKt;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.image.ColorRes;
import app.image.DimenRes;
import app.image.AppResourceIds;
import app.image.StyleIds;

import app.recycler.holders.BaseViewHolder;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.syleTia.model.DeviceInstallationGuideInstruction;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class InstallationGuideAdapter extends BaseRecyclerAdapter<InstallationGuideAdapter.InstallationGuideViewHolder> {

    /**
     * Inner holder, so bind can read the adapter's mConfigList to number the step.
     */
    public final class InstallationGuideViewHolder extends BaseViewHolder {
        private final InstallationGuideBinding binding;

        public InstallationGuideViewHolder(InstallationGuideBinding installationGuideBinding) {
            super(installationGuideBinding.getRoot());
            this.binding = installationGuideBinding;
        }

        // Adds one text row per bullet point of the instruction to the bullet point layout.
        private final void addBulletPoints(DeviceInstallationGuideInstruction deviceInstallationGuideInstruction, InstallationGuideBinding installationGuideBinding) {
            // Clearing first matters because holders are recycled. Without it, bullet rows from a
            // previously bound instruction would stay and the new ones would pile up below them.
            installationGuideBinding.bulletPointsLl.removeAllViews();
            List<String> bulletPoints = deviceInstallationGuideInstruction.getBulletPoints();
            // A null list adds nothing; bind has already hidden the container in that case.
            if (bulletPoints != null) {
                for (String str : bulletPoints) {
                    LinearLayoutCompat linearLayoutCompat = installationGuideBinding.bulletPointsLl;
                    LocoTextView locoTextView = new LocoTextView(installationGuideBinding.getRoot().getContext(), null, 0, 6, null);
                    // Each bullet string is inserted into the bulletPointText string resource, so
                    // the wording around each point comes from that resource rather than from
                    // code.
                    locoTextView.setText(installationGuideBinding.getRoot().getContext().getString(AppResourceIds.bulletPointText, str));
                    // setTextAppearance(int) exists only from API 23 (M); older versions need the
                    // deprecated overload that takes a Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        locoTextView.setTextAppearance(StyleIds.bulletPointTextAppearance);
                    } else {
                        locoTextView.setTextAppearance(installationGuideBinding.getRoot().getContext(), StyleIds.bulletPointTextAppearance);
                    }
                    // The color is set after the appearance, so it overrides any text color the
                    // style defines.
                    locoTextView.setTextColor(ContextCompat.getColor(installationGuideBinding.getRoot().getContext(), ColorRes.bulletPointTextColor));
                    // Both dimensions are WRAP_CONTENT (-2), and the bottom margin spaces
                    // consecutive bullets apart.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.bottomMargin = locoTextView.getResources().getDimensionPixelSize(DimenRes.bulletPointBottomMargin);
                    locoTextView.setLayoutParams(layoutParams);
                    linearLayoutCompat.addView(locoTextView);
                }
            }
        }

        public void bind(DeviceInstallationGuideInstruction deviceInstallationGuideInstruction) {
            Intrinsics.checkNotNullParameter(deviceInstallationGuideInstruction, "t");
            InstallationGuideBinding installationGuideBinding = this.binding;
            LocoTextView locoTextView = installationGuideBinding.headingTv;
            Intrinsics.checkNotNullExpressionValue(locoTextView, "headingTv");
            // The step number is the instruction's index in mConfigList plus one, found with
            // indexOf, so equality decides the match. For example, the third item, at index 2,
            // shows as step 3. The number and the heading fill the installationStepHeading format,
            // and setTextOrHide receives the formatted string.
            ViewUtilsKt.setTextOrHide(locoTextView, installationGuideBinding.getRoot().getContext().getString(AppResourceIds.installationStepHeading, String.valueOf(InstallationGuideAdapter.this.mConfigList.indexOf(deviceInstallationGuideInstruction) + 1), deviceInstallationGuideInstruction.getHeading()));
            LocoTextView locoTextView2 = installationGuideBinding.subHeadingTv;
            Intrinsics.checkNotNullExpressionValue(locoTextView2, "subHeadingTv");
            ViewUtilsKt.setTextOrHide(locoTextView2, deviceInstallationGuideInstruction.getSubHeading());
            String imageUrl = deviceInstallationGuideInstruction.getImageUrl();
            // With no URL the image view is set gone, so a recycled row cannot keep the previous
            // step's picture; with a URL the image is loaded and the view is made visible again.
            if (imageUrl != null) {
                LocoImageView locoImageView = installationGuideBinding.installStepIv;
                Intrinsics.checkNotNullExpressionValue(locoImageView, "installStepIv");
                ImageViewExtensionsKt.loadImageWithListener$default(locoImageView, imageUrl, null, null, 6, null);
                LocoImageView locoImageView2 = installationGuideBinding.installStepIv;
                Intrinsics.checkNotNullExpressionValue(locoImageView2, "installStepIv");
                ViewUtilsKt.makeVisible(locoImageView2);
            } else {
                LocoImageView locoImageView3 = installationGuideBinding.installStepIv;
                Intrinsics.checkNotNullExpressionValue(locoImageView3, "installStepIv");
                ViewUtilsKt.setGone(locoImageView3);
            }
            LinearLayoutCompat linearLayoutCompat = installationGuideBinding.bulletPointsLl;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "bulletPointsLl");
            List<String> bulletPoints = deviceInstallationGuideInstruction.getBulletPoints();
            // The container is shown only for a non-empty list; both null and empty hide it.
            ViewUtilsKt.setVisible(linearLayoutCompat, (bulletPoints == null || bulletPoints.isEmpty()) ? false : true, true);
            // Runs after the visibility update and rebuilds the bullet rows even when the list is
            // empty, which clears out the old rows.
            addBulletPoints(deviceInstallationGuideInstruction, this.binding);
        }

        @Override
        public void setData(Object deviceInstallationGuideInstruction) {
            bind((DeviceInstallationGuideInstruction) deviceInstallationGuideInstruction);
        }

        @Override
        public void setListeners() {
        }
    }

    public void bindItem(InstallationGuideViewHolder installationGuideViewHolder, int position) {
        Intrinsics.checkNotNullParameter(installationGuideViewHolder, "holder");
        // Null entries are not passed to bind.
        DeviceInstallationGuideInstruction deviceInstallationGuideInstruction = (DeviceInstallationGuideInstruction) this.mConfigList.get(position);
        if (deviceInstallationGuideInstruction != null) {
            installationGuideViewHolder.bind(deviceInstallationGuideInstruction);
        }
    }

    @Override
    public InstallationGuideViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        InstallationGuideBinding binding = InstallationGuideBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new InstallationGuideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(InstallationGuideViewHolder installationGuideViewHolder, int position) {
        bindItem(installationGuideViewHolder, position);
    }
}
