/*
 * Shows a list of BmsMobilizationRequestData rows in a RecyclerView. onCreateViewHolder inflates
 * an ItemRequestDetailsBinding for each row, and onBindViewHolder passes the item at a position to
 * MobilizationViewHolder.bind. bind fills in the email and the formatted dates, then calls
 * bindStatus through the static updateStatusView bridge. bindStatus picks a status color and text
 * from the command status, the item type and the on/off value.
 */
package app.vehicle.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ItemRequestDetailsBinding;
import app.bms.BmsCommandStatus;
import app.bms.BmsMobilizationType;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.vehicle1.model.BmsMobilizationRequestData;
import java.text.Format;
import java.util.List;

public final class MobilizationAdapter extends BaseRecyclerAdapter {

    /**
     * Chooses one of three color groups from str, then one of four texts within the group from
     * type and bool. Pending covers SENT, SUBMITTED, QUEUED or a null status; error covers
     * FAILURE, CANCELLED or ERROR; success covers SUCCESS. A CHARGING type picks the charging
     * texts and any other type, null included, the mobilization texts. bool true picks the On
     * text, while false or null picks the Off text.
     */
    private final void bindStatus(String str, String type, LocoTextView locoTextView, Context context, Boolean bool) {
        int textRes;

        int color;
        // z starts true and each path clears it at most once, so it ends equal to bool == true.
        boolean z = true;
        // A null status matches none of the three comparisons, since areEqual accepts null, and
        // the final null test then sends it to the pending branch.
        if (!Intrinsics.areEqual((Object) str, (Object) BmsCommandStatus.SENT.getValue()) && !Intrinsics.areEqual((Object) str, (Object) BmsCommandStatus.SUBMITTED.getValue()) && !Intrinsics.areEqual((Object) str, (Object) BmsCommandStatus.QUEUED.getValue()) && str != null) {
            if (!Intrinsics.areEqual((Object) str, (Object) BmsCommandStatus.FAILURE.getValue()) && !Intrinsics.areEqual((Object) str, (Object) BmsCommandStatus.CANCELLED.getValue()) && !Intrinsics.areEqual((Object) str, (Object) BmsCommandStatus.ERROR.getValue())) {
                // For example, status SUCCESS with type CHARGING and bool true gives the success
                // color and chargingOnSuccess, while bool null would give chargingOffSuccess.
                if (Intrinsics.areEqual((Object) str, (Object) BmsCommandStatus.SUCCESS.getValue())) {

                    color = ColorRes.success;
                    if (Intrinsics.areEqual((Object) BmsMobilizationType.CHARGING.getValue(), (Object) type)) {
                        if (!Intrinsics.areEqual(bool, (Object) true)) {
                            z = false;
                        }

                        textRes = z ? AppResourceIds.chargingOnSuccess : AppResourceIds.chargingOffSuccess;
                    } else{
                        if (!Intrinsics.areEqual(bool, (Object) true)) {
                             z = false;
                        }

                        textRes = z ? AppResourceIds.mobilizationOnSuccess : AppResourceIds.mobilizationOffSuccess;
                    }
                } else {
                    // Any other non-null status returns before touching the view, so a recycled
                    // row keeps the text and color of the item it showed before.
                    return;
                }
            } else {
                color = ColorRes.error;
                if (Intrinsics.areEqual((Object) BmsMobilizationType.CHARGING.getValue(), (Object) type)) {
                    if (!Intrinsics.areEqual(bool, (Object) true)) {
                        z = false;
                    }

                    textRes =  z ? AppResourceIds.chargingOnFailed : AppResourceIds.chargingOffFailed;
                } else{
                    if (!Intrinsics.areEqual(bool, (Object) true)) {
                        z = false;
                    }

                    textRes = z ? AppResourceIds.mobilizationOnFailed : AppResourceIds.mobilizationOffFailed;
                }
            }
        } else {
            color = ColorRes.pending;
            if (Intrinsics.areEqual((Object) BmsMobilizationType.CHARGING.getValue(), (Object) type)) {
                if (!Intrinsics.areEqual(bool, (Object) true)) {
                    z = false;
                }
               textRes =  z ? AppResourceIds.chargingOnPending: AppResourceIds.chargingOffPending;
            } else {
                if (!Intrinsics.areEqual(bool, (Object) true)) {
                    z = false;
                }

                textRes = z ? AppResourceIds.mobilizationOnPending : AppResourceIds.mobilizationOffPending;
            }
        }
        // Both the color and the string are resource ids, resolved here against the row's context.
        locoTextView.setTextColor(ContextCompat.getColor(context,color));
        locoTextView.setText((CharSequence) context.getString(textRes));
    }

    /**
     * mConfigList entries must be BmsMobilizationRequestData, or the cast in the call below throws
     * ClassCastException. A null entry fails checkNotNullExpressionValue.
     */
    public void bindItem(MobilizationViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.mConfigList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        holder.bind((BmsMobilizationRequestData) obj);
    }

    @Override
    public MobilizationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        ItemRequestDetailsBinding binding = ItemRequestDetailsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new MobilizationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        bindItem((MobilizationViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        List list = this.mConfigList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Holds one row's binding. setListeners adds nothing, and setData casts its argument and
     * forwards it to bind.
     */
    public final class MobilizationViewHolder extends BaseViewHolder {
        private final ItemRequestDetailsBinding binding;

        public MobilizationViewHolder(ItemRequestDetailsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object obj) {
            bind((BmsMobilizationRequestData) obj);
        }

        /**
         * Each label text comes from the labelFormat string with the label name as its argument.
         * Each timestamp goes through ViewUtilsKt.toMillisLong and then the shared slash date-time
         * format, and a null timestamp clears its text.
         */
        public void bind(BmsMobilizationRequestData t) {
            Intrinsics.checkNotNullParameter(t, "t");
            Context context = this.binding.getRoot().getContext();
            TextView textView = this.binding.emailLabelTv;
            textView.setText(context.getString(AppResourceIds.labelFormat, context.getString(AppResourceIds.emailLabel)));
            this.binding.emailTv.setText(t.getEmail());
            this.binding.createdAtLabelTv.setText(context.getString(AppResourceIds.labelFormat, context.getString(AppResourceIds.createdAtLabel)));
            this.binding.updatedAtLabelTv.setText(context.getString(AppResourceIds.labelFormat, context.getString(AppResourceIds.updatedAtLabel)));
            TextView textView2 = this.binding.createdAtTv;
            Format slashDateTimeComma = DateFormats.INSTANCE.getSlashDateTimeComma();
            Long createdAt = t.getCreatedAt();
            textView2.setText(createdAt != null ? slashDateTimeComma.format(ViewUtilsKt.toMillisLong(createdAt.longValue())) : null);
            TextView textView3 = this.binding.updatedAtTv;
            Format slashDateTimeComma2 = DateFormats.INSTANCE.getSlashDateTimeComma();
            Long updatedAt = t.getUpdatedAt();
            textView3.setText(updatedAt != null ? slashDateTimeComma2.format(ViewUtilsKt.toMillisLong(updatedAt.longValue())) : null);
            // titleTv receives the status text and color.
            MobilizationAdapter.updateStatusView(MobilizationAdapter.this, t.getStatus(), t.getItemType(), this.binding.titleTv, context, t.getValue());
        }
    }

    /**
     * Static bridge that lets the inner holder reach the private bindStatus on the given adapter.
     */
    public static final void updateStatusView(MobilizationAdapter mobilizationAdapter, String str, String str2, LocoTextView locoTextView, Context context, Boolean bool) {
        mobilizationAdapter.bindStatus(str, str2, locoTextView, context, bool);
    }

}
