/*
 * Renders alert comments as rows of the four-text layout inside a paginated list. onBindViewHolder
 * hands the item at a position to the holder's setData. That casts it to a comment model and fills
 * in the author, the description, a formatted time and a two-character author badge. The holder
 * keeps the inflated binding, so each later bind rewrites the same views.
 */
package alerts.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.PaginatedAdapter;

import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsModel;
import com.ixlevio.common.newWidgets.LocoTextView;

import app.binding.FourTextBinding;

import app.common.DateFormats;

import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.recycler.holders.BaseViewHolder;

import java.util.Date;

import com.ixlevio.R;

public final class AlertCommentsAdapter extends PaginatedAdapter {

    @Override
    public BaseViewHolder createViewHolder(int position, View viewType, ViewGroup parent) {
        // Inflated with attachToParent set to false, because RecyclerView attaches the row view
        // itself when it places the holder.
        FourTextBinding rowBinding = FourTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlertCommentViewHolder(rowBinding);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.four_text;
    }

    public final class AlertCommentViewHolder extends BaseViewHolder {
        private final FourTextBinding binding;

        public AlertCommentViewHolder(FourTextBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bindComment(AlertDetailCommentsModel comment) {
            FourTextBinding fourTextBinding = this.binding;
            LocoTextView locoTextView = fourTextBinding.commentByTv;
            ViewUtilsKt.setTextOrDefault(locoTextView, comment.getCreatedBy());
            LocoTextView locoTextView2 = fourTextBinding.commentDescriptionTv;
            ViewUtilsKt.setTextOrDefault(locoTextView2, comment.getCommentDescription());
            // When the epoch is null the time view is not written, so it keeps whatever text it
            // held before this bind.
            Number createdAtEpoch = comment.getCreatedAtEpoch();
            if (createdAtEpoch != null) {
                long epoch = createdAtEpoch.longValue();
                // The epoch is passed through toMillisLong before it is wrapped in a Date and
                // formatted with the reversed date-time format.
                fourTextBinding.commentTimeTv.setText(DateFormats.INSTANCE.getDateTimeReversed().format(new Date(ViewUtilsKt.toMillisLong(epoch))));
            }
            LocoTextView locoTextView3 = fourTextBinding.userIconTv;
            // A null author passes null straight to setTextOrDefault instead of calling
            // takeFirstTwoChars on it.
            String createdBy = comment.getCreatedBy();
            ViewUtilsKt.setTextOrDefault(locoTextView3, createdBy != null ? StringExtensionsKt.takeFirstTwoChars(createdBy) : null);
        }

        @Override
        public void setData(Object data) {
            // Throws ClassCastException if the item is not an AlertDetailCommentsModel.
            bindComment((AlertDetailCommentsModel) data);
        }

        @Override
        public void setListeners() {
        }
    }

    /**
     * Binding is delegated to the holder's setData with this position's item, so the holder
     * performs its own cast.
     */
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }
}
