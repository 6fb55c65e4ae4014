/*
 * RecyclerView adapter that shows one possible-issue card per entry in mConfigList.
 * onCreateViewHolder inflates ItemPossibleIssueBinding, and onBindViewHolder casts the holder and
 * hands the item at that position to bindIssue, which fills the title, description, icon and an
 * optional solution block. updateList swaps the backing list and redraws everything. A null item
 * still binds: each field falls back to a default, the placeholder icon or a hidden solution
 * block.
 */
package app.devicehealth;

import app.binding.ItemPossibleIssueBinding;

import app.image.AppResourceIds;
import app.image.DrawableIds;

import app.recycler.holders.BaseViewHolder;

import app.ui.extensions.ImageViewExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.vehicle1.deviceHealth.model.PossibleDeviceIssuesModel;

import java.util.List;

public final class PossibleIssuesAdapter extends BaseRecyclerAdapter {

    /**
     * Holds one item binding and sets no listeners, so the card only displays data.
     */
    public final class PossibleIssueViewHolder extends BaseViewHolder {
        private final ItemPossibleIssueBinding binding;

        public PossibleIssueViewHolder(ItemPossibleIssueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setListeners() {
        }

        public void bindIssue(PossibleDeviceIssuesModel possibleDeviceIssuesModel) {
            String iconUrl;
            ItemPossibleIssueBinding binding = this.binding;
            LocoTextView issueTitleTv = binding.issueTitleTv;
            // For a null model this passes null and leaves setTextOrDefault to supply the text;
            // the description below works the same way.
            ViewUtilsKt.setTextOrDefault(issueTitleTv, possibleDeviceIssuesModel != null ? possibleDeviceIssuesModel.getIssueTitle() : null);
            LocoTextView issueDescriptionTv = binding.issueDescriptionTv;
            ViewUtilsKt.setTextOrDefault(issueDescriptionTv, possibleDeviceIssuesModel != null ? possibleDeviceIssuesModel.getIssueDescription() : null);
            // The icon loads from its URL only when both the model and the URL are non-null.
            // Otherwise the placeholder drawable is set, which also replaces any image left by an
            // earlier bind of this reused holder.
            if (possibleDeviceIssuesModel != null && (iconUrl = possibleDeviceIssuesModel.getIconUrl()) != null) {
                LocoImageView issueIv = binding.issueIv;
                ImageViewExtensionsKt.loadImage(issueIv, iconUrl);
            } else {
                binding.issueIv.setImageResource(DrawableIds.issue_placeholder);
            }
            if (possibleDeviceIssuesModel != null) {
                String possibleSolution = possibleDeviceIssuesModel.getPossibleSolution();
                // An empty string counts as absent: "" fails length() > 0 and falls through to
                // hiding the block, just like null.
                if (possibleSolution != null && possibleSolution.length() > 0) {
                    LinearLayoutCompat possibleSolutionLl = binding.possibleSolutionLl;
                    ViewUtilsKt.makeVisible(possibleSolutionLl);
                    // The title is a format string, filled with the separate label string as its
                    // argument.
                    binding.possibleSolutionTitleTv.setText(this.binding.getRoot().getContext().getString(AppResourceIds.possible_solution_title, this.binding.getRoot().getContext().getString(AppResourceIds.possible_solution_label)));
                    binding.possibleSolutionTv.setText(possibleDeviceIssuesModel.getPossibleSolution());
                    // Returns early so the setGone below does not hide the block that was just
                    // made visible.
                    return;
                }
            }
            LinearLayoutCompat possibleSolutionLl2 = binding.possibleSolutionLl;
            // Reached for a null model or a null or empty solution. Hiding the block here also
            // clears the visibility left by a previous item in a reused view.
            ViewUtilsKt.setGone(possibleSolutionLl2);
        }

        @Override
        public void setData(Object obj) {
            bindIssue((PossibleDeviceIssuesModel) obj);
        }
    }

    public PossibleIssuesAdapter(List mConfigList) {
        this.mConfigList = mConfigList;
    }

    @Override
    public PossibleIssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPossibleIssueBinding inflate = ItemPossibleIssueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PossibleIssueViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPossibleIssue((PossibleIssueViewHolder) holder, position);
    }

    public void bindPossibleIssue(PossibleIssueViewHolder holder, int position) {
        holder.bindIssue((PossibleDeviceIssuesModel) this.mConfigList.get(position));
    }

    /**
     * Replaces the list reference and redraws every row; no per-item diff is computed.
     */
    public final void updateList(List list) {
        this.mConfigList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The constructor and updateList store the list unchecked, so both need a non-null list
        // for size() to work.
        return this.mConfigList.size();
    }
}
