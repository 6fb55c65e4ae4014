/*
 * Adapter for a RecyclerView of DVR recordings. submitList stores the list and refreshes every
 * row, and onCreateViewHolder inflates a row and sets its ComposeView to the themed separator
 * lambda. Each holder's bind fills in the times, the duration and a status badge. A row click is
 * routed by upload status: an uploaded item opens alert details titled with the current
 * filterDate, a failed or pending item shows a title-description dialog through the adapter's
 * FragmentManager, and any other status does nothing.
 */
package app.dvr;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DvrItemBinding;
import app.bottomsheet.TitleDescriptionDialog;
import app.common.DateFormats;
import status.VideoUploadStatus;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.PluralIds;
import app.provider.ActivityNavigator;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.vt.dvr.data.DvrItemModel;
import com.ixlevio.vt.dvr.data.DvrVideoModel;

import java.util.Date;
import java.util.List;

public final class DvrListAdapter extends BaseRecyclerAdapter {

    /**
     * Every holder uses this to show the status dialog; the constructor requires it to be
     * non-null.
     */
    private final FragmentManager fragmentManager;
    /**
     * Read at click time, not bind time, so setFilterDate changes the title of rows clicked later
     * without a rebind. It is null until set.
     */
    private String filterDate;

    /**
     * An inner class, so each holder can reach the adapter's fragmentManager and filterDate.
     */
    public final class DvrItemViewHolder extends BaseViewHolder {

        private final DvrItemBinding binding;

        /**
         * Applies the three resource ids to the status badge. It then sets infoText to the same
         * formatted info string, whichever status style is chosen.
         */
        private final void applyStatusStyle(int backgroundRes, int iconRes, int textColorRes) {
            LocoTextView locoTextView = this.binding.dvrStatusTv;
            locoTextView.setBackground(ContextCompat.getDrawable(this.binding.getRoot().getContext(), backgroundRes));
            locoTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
            locoTextView.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), textColorRes));
            DvrItemBinding dvrItemBinding = this.binding;
            dvrItemBinding.infoText.setText(dvrItemBinding.getRoot().getContext().getString(AppResourceIds.dvrInfoFormat, this.binding.getRoot().getContext().getString(AppResourceIds.dvrInfoValue)));
        }

        /**
         * Only FAILED and PENDING choose texts. Any other status leaves both strings empty, but
         * the dialog is still shown with the fixed tag.
         */
        private final void showStatusInfo(String status) {
            String title = "";
            String description = "";
            VideoUploadStatus dvrStatus = VideoUploadStatus.Companion.fromString(status);
            if (dvrStatus == VideoUploadStatus.FAILED) {
                String string = this.binding.getRoot().getContext().getString(AppResourceIds.dvrFailedTitle);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                description = this.binding.getRoot().getContext().getString(AppResourceIds.dvrFailedDescription);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                title = string;
            } else if (dvrStatus == VideoUploadStatus.PENDING) {
                String string2 = this.binding.getRoot().getContext().getString(AppResourceIds.dvrPendingTitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                description = this.binding.getRoot().getContext().getString(AppResourceIds.dvrPendingDescription);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                title = string2;
            }
            TitleDescriptionDialog.Companion companion = TitleDescriptionDialog.Companion;
            companion.newInstance(title, description).show(DvrListAdapter.this.getFragmentManager(), "motion_status_info_dialog");
        }

        /**
         * UPLOADED launches alert details, FAILED or PENDING shows the info dialog, and any other
         * status falls through with no action.
         */
        private final void openVideo(DvrItemModel dvrItem) {
            VideoUploadStatus dvrStatus = VideoUploadStatus.Companion.fromString(dvrItem.getStatus());
            if (dvrStatus == VideoUploadStatus.UPLOADED) {
                Context context = this.binding.getRoot().getContext();
                DvrListAdapter dvrListAdapter = DvrListAdapter.this;
                ActivityNavigator.AlertDetailsLauncher ad = ActivityNavigator.Companion;
                Intrinsics.checkNotNull(context);
                Long startTime = dvrItem.getStartTime();
                int res = AppResourceIds.dvrVideoTitle;
                int vehicle = AppResourceIds.dvrLabel;
                String vehicleNo = context.getString(vehicle);
                String dvr = dvrListAdapter.getFilterDate();
                // The title format receives the label string and the adapter's filterDate as its
                // arguments.
                String title = context.getString(res, vehicleNo, dvr);
                DvrVideoModel dvrVideoModel = dvrItem.getVideoModel();
                // Items without a video model pass a null URL.
                String url = dvrVideoModel != null ? dvrVideoModel.getUrl() : null;
                String videoType = dvrItem.getStatus();
                Long asInstant = dvrItem.getCreatedTime();
                ad.showAlertDetails(
                        context,
                        startTime,
                        title,
                        url,
                        videoType,
                        asInstant
                );
                // Returning here stops the uploaded case from reaching the status-info branch.
                return;
            }
            if (dvrStatus == VideoUploadStatus.FAILED || dvrStatus == VideoUploadStatus.PENDING) {
                showStatusInfo(dvrItem.getStatus());
            }
        }

        private static final void onItemClick(
                DvrItemViewHolder holder,
                DvrItemModel item,
                View view
        ) {
            // The clicked view is ignored; the item captured at bind time decides the action.
            holder.openVideo(item);
        }

        public DvrItemViewHolder(DvrItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            View root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = itemBinding;
        }

        /**
         * Runs on every bind, so a recycled holder gets a new click listener for the new item. The
         * time texts, duration text and badge visibility are also rewritten each time.
         */
        public void bind(DvrItemModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.getRoot().setOnClickListener(
                    (android.view.View.OnClickListener) (view) -> onItemClick(
                            this,
                            item,
                            view
                    )
            );
            TextView createdText = this.binding.createdTimeText;
            DateFormats dateFormats = DateFormats.INSTANCE;
            Long createdTime = item.getCreatedTime();

            // A null created time becomes 0, so the text shows the date at epoch millisecond 0.
            // Otherwise toMillisLong converts the value before it is formatted.
            createdText.setText(dateFormats.getDateTimeReversed().format(new Date(createdTime != null ? ViewUtilsKt.toMillisLong(createdTime) : 0L)));
            Long startTime = item.getStartTime();
            this.binding.startTimeText.setText(
                    dateFormats.getDateTimeReversed().format
                            (new Date(startTime != null ? ViewUtilsKt.toMillisLong(startTime) : 0L)));
            // intValue truncates fractions, so 2.7 shows as 2. The same count picks the plural
            // form and fills its placeholder.
            Number durationValue = item.getDuration();
            // When duration is null, durationText is cleared.
            if (durationValue != null) {
                int duration = durationValue.intValue();
                this.binding.durationText.setText(this.binding.getRoot().getContext().getResources().getQuantityString(PluralIds.dvrDuration, duration, duration));
            } else {
                this.binding.durationText.setText("");
            }

            VideoUploadStatus status = VideoUploadStatus.Companion.fromString(item.getStatus());
            this.binding.dvrStatusTv.setText(item.getStatus());
            // Visibility is reset first because an earlier bind of this holder may have hidden the
            // badge.
            this.binding.dvrStatusTv.setVisibility(View.VISIBLE);
            if (status == VideoUploadStatus.UPLOADED) {
                applyStatusStyle(DrawableIds.dvrUploadedBackground, DrawableIds.dvrUploadedIcon, ColorRes.dvrUploadedText);
            } else if (status == VideoUploadStatus.FAILED) {
                applyStatusStyle(DrawableIds.dvrFailedBackground, DrawableIds.dvrFailedIcon, ColorRes.dvrFailedText);
            } else if (status == VideoUploadStatus.PENDING) {
                applyStatusStyle(DrawableIds.dvrPendingBackground, DrawableIds.dvrPendingIcon, ColorRes.dvrPendingText);
            } else {
                // Any status other than the three known ones hides the badge entirely.
                LocoTextView tv = this.binding.dvrStatusTv;
                Intrinsics.checkNotNullExpressionValue(tv, "dvrStatusTv");
                ViewUtilsKt.setGone(tv);
            }
        }

        /**
         * Empty because the click listener is attached in bind, where it can capture the current
         * item.
         */
        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object data) {
            // Throws ClassCastException if data is not a DvrItemModel.
            bind((DvrItemModel) data);
        }
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final String getFilterDate() {
        return this.filterDate;
    }

    public void bindItem(DvrItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be within mConfigList, and the cast assumes submitList was given
        // DvrItemModel elements.
        DvrItemModel dvrItem = (DvrItemModel) this.mConfigList.get(position);
        holder.bind(dvrItem);
    }

    @Override
    public DvrItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        DvrItemBinding itemBinding = DvrItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The compose content is set once for each created holder, not on each bind.
        itemBinding.composeView.setContent(DvrListComposables.INSTANCE.getDvrStatusContent());
        Intrinsics.checkNotNullExpressionValue(itemBinding, "apply(...)");
        return new DvrItemViewHolder(itemBinding);
    }

    public final void setFilterDate(String filterDate) {
        this.filterDate = filterDate;
    }

    public final void submitList(List dvrList) {
        Intrinsics.checkNotNullParameter(dvrList, "dvrList");
        // Keeps the given list reference, then calls notifyDataSetChanged so that all visible rows
        // are rebound.
        this.mConfigList = dvrList;
        this.notifyDataSetChanged();
    }

    public DvrListAdapter(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        // Starts empty so that getItemCount returns 0 before the first submitList.
        this.mConfigList = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.mConfigList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DvrItemViewHolder.
        bindItem((DvrListAdapter.DvrItemViewHolder) holder, position);
    }
}
