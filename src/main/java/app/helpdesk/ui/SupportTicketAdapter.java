/*
 * Binds support tickets into rows of a paginated list and passes row clicks and rating changes to
 * a callback given at construction. onBindViewHolder hands the item at a position to the holder's
 * setData, which casts it and calls bind. bind fills the text fields and shows or hides the rating
 * block. It then writes the created and updated times as a colored label followed by a colored
 * value, and styles the status badge through applyStatus. Every holder reads the same callback
 * through the enclosing adapter instance.
 */
package app.helpdesk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PaginatedAdapter;
import app.binding.SupportTicketBinding;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;
import app.support.TicketCallback;
import app.ui.extensions.ViewUtilsKt;
import app.util.ThemeColors;
import helpdesk.TicketStatusHelper;
import support.ticket.SupportTicketAction;

import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.helpdesk.models.SupportTicket;

public final class SupportTicketAdapter extends PaginatedAdapter {

    /**
     * Gets row clicks, non-zero ratings and status translation requests from every row; it is
     * assigned only in the constructor.
     */
    private TicketCallback listener;

    /**
     * Keeps one row's binding; bind must run on each reuse because it resets texts, visibility,
     * the rating listener and the click target for the new ticket.
     */
    public final class TicketViewHolder extends BaseViewHolder {

        private final SupportTicketBinding binding;

        /**
         * Stores the rating on the ticket before the zero check, so even a cleared value is kept
         * for later rebinds; only a non-zero rating reaches the callback, with the ticket id.
         * Neither fromUser nor the bar is read, so a change made in code would be reported too.
         */
        private static final void handleRatingChange(SupportTicket t, SupportTicketAdapter adapter, RatingBar ratingBar, float rating, boolean fromUser) {
            t.setRating(Float.valueOf(rating));
            // a cleared rating is stored but not reported
            if (rating == 0.0f) {
                return;
            }
            adapter.listener.updateProgress(rating, t.getId());
        }

        /**
         * Forwards the ticket captured at bind time, so the callback gets the row's current ticket
         * and not an earlier one.
         */
        private static final void handleRootClick(SupportTicketAdapter adapter, SupportTicket t, View view) {
            adapter.listener.handleTicket(t);
        }

        /**
         * Sets the translated status text, colors the text from the status, and tints a badge
         * background with the same color.
         */
        private final void applyStatus(String status) {
            SupportTicketBinding supportTicketBinding = this.binding;
            final SupportTicketAdapter supportTicketAdapter = SupportTicketAdapter.this;
            LocoTextView statusTv = supportTicketBinding.statusTv;
            ViewUtilsKt.setTextOrDefault(statusTv, supportTicketAdapter.listener.translate(status));
            int color = ContextCompat.getColor(statusTv.getContext(), TicketStatusHelper.INSTANCE.statusColor(status));
            statusTv.setTextColor(color);
            Drawable drawable = ContextCompat.getDrawable(statusTv.getContext(), DrawableIds.status_background);
            // mutate gives this row its own drawable state, so setting the badge color here does
            // not recolor badges that share the same resource in other rows.
            Drawable mutate = drawable != null ? drawable.mutate() : null;
            GradientDrawable gradientDrawable = mutate instanceof GradientDrawable ? (GradientDrawable) mutate : null;
            if (gradientDrawable != null) {
                // status color at alpha 51 as the badge background
                gradientDrawable.setColor(ThemeColors.withAlpha(color, 51));
            }
            // When the drawable is missing or is not a GradientDrawable, null is set, which clears
            // any badge left from an earlier bind of this view.
            statusTv.setBackground(gradientDrawable);
        }

        public void bind(final SupportTicket t) {
            final SupportTicketBinding supportTicketBinding = this.binding;
            final SupportTicketAdapter supportTicketAdapter = SupportTicketAdapter.this;
            LocoTextView descriptionTv = supportTicketBinding.descriptionTv;
            ViewUtilsKt.setTextOrHide(descriptionTv, t.getDescription());
            LocoTextView ticketNumberTv = supportTicketBinding.ticketNumberTv;
            ViewUtilsKt.setTextOrHide(ticketNumberTv, t.getTicketNumber());
            LocoTextView vehicleNumberTv = supportTicketBinding.vehicleNumberTv;
            ViewUtilsKt.setTextOrHide(vehicleNumberTv, t.getVehicleNumber());
            ConstraintLayout root = supportTicketBinding.ratingLayout.getRoot();
            // The rating block is shown only when SupportTicketAction allows ADD_FEEDBACK for the
            // ticket's closed state and allowed actions.
            ViewUtilsKt.setVisibility(root, SupportTicketAction.Companion.isAvailable(SupportTicketAction.ADD_FEEDBACK, t.isIssueClosed(), t.getActionAllowed()));
            Float rating = t.getRating();
            // The old listener is detached before setRating so that restoring a recycled row's
            // stored rating does not go through handleRatingChange as a new rating; a null rating
            // shows as 0.
            supportTicketBinding.ratingLayout.ratingBar.setOnRatingBarChangeListener(null);
            supportTicketBinding.ratingLayout.ratingBar.setRating(rating != null ? rating.floatValue() : 0.0f);
            supportTicketBinding.ratingLayout.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public final void onRatingChanged(RatingBar ratingBar, float f2, boolean z2) {
                    SupportTicketAdapter.TicketViewHolder.handleRatingChange(t, supportTicketAdapter, ratingBar, f2, z2);
                }
            });
            Context context = supportTicketBinding.getRoot().getContext();
            Number createdAt = t.getCreatedAt();
            // setText replaces the old content before append adds the value, so label and value do
            // not pile up across rebinds; VISIBLE is set again because an earlier bind of this
            // view may have hidden it.
            if (createdAt != null) {
                long createdAtValue = createdAt.longValue();
                TextView textView = supportTicketBinding.reportedOnTv;
                String string = context.getString(AppResourceIds.label_format, context.getString(AppResourceIds.reported_on));
                int color = ContextCompat.getColor(context, ColorRes.label_color);
                textView.setText(ViewUtilsKt.applyTextStyle(new SpannableString(string), color, null, null));
                textView.setVisibility(View.VISIBLE);
                TextView textView2 = supportTicketBinding.reportedOnTv;
                // The raw number goes through toMillisLong before formatting; the value text is
                // built from value_format and appended after the label.
                String string2 = context.getString(AppResourceIds.value_format, DateFormats.INSTANCE.getDateTimeReversed().format(Long.valueOf(ViewUtilsKt.toMillisLong(createdAtValue))));
                int color2 = ContextCompat.getColor(context, ColorRes.value_color);
                textView2.append(ViewUtilsKt.applyTextStyle(new SpannableString(string2), color2, null, null));
            } else {
                LocoTextView reportedOnTv = supportTicketBinding.reportedOnTv;
                ViewUtilsKt.setGone(reportedOnTv);
            }
            Number updatedAt = t.getUpdatedAt();
            // Same label-then-value build as the created time, using the last_updated label; a
            // null value hides the line.
            if (updatedAt != null) {
                long updatedAtValue = updatedAt.longValue();
                TextView textView3 = supportTicketBinding.lastUpdatedTv;
                String string3 = context.getString(AppResourceIds.label_format, context.getString(AppResourceIds.last_updated));
                int color3 = ContextCompat.getColor(context, ColorRes.label_color);
                textView3.setText(ViewUtilsKt.applyTextStyle(new SpannableString(string3), color3, null, null));
                textView3.setVisibility(View.VISIBLE);
                TextView textView4 = supportTicketBinding.lastUpdatedTv;
                String string4 = context.getString(AppResourceIds.value_format, DateFormats.INSTANCE.getDateTimeReversed().format(Long.valueOf(ViewUtilsKt.toMillisLong(updatedAtValue))));
                int color4 = ContextCompat.getColor(context, ColorRes.value_color);
                textView4.append(ViewUtilsKt.applyTextStyle(new SpannableString(string4), color4, null, null));
            } else {
                LocoTextView lastUpdatedTv = supportTicketBinding.lastUpdatedTv;
                ViewUtilsKt.setGone(lastUpdatedTv);
            }
            // The badge shows the masked status, not a raw one.
            applyStatus(t.getMaskedStatus());
            // The click listener is replaced on each bind so the row always reports the ticket it
            // now shows.
            supportTicketBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SupportTicketAdapter.TicketViewHolder.handleRootClick(supportTicketAdapter, t, view);
                }
            });
        }

        @Override
        public void setData(Object t2) {
            // The cast throws ClassCastException for any item that is not a SupportTicket.
            bind((SupportTicket) t2);
        }

        @Override
        public void setListeners() {
        }

        public TicketViewHolder(SupportTicketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SupportTicketAdapter(TicketCallback supportTicketListAdapterListener) {
        this.listener = supportTicketListAdapterListener;
    }

    @Override
    public BaseViewHolder createViewHolder(int i, View viewType, ViewGroup parent) {
        SupportTicketBinding supportTicketBindingInflate = SupportTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        supportTicketBindingInflate.composeView.setContent(SupportTicketComposables.INSTANCE.getListLambda());
        return new TicketViewHolder(supportTicketBindingInflate);
    }

    @Override
    public int getItemLayoutId(int position) {
        return LayoutIds.support_ticket;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }
}
