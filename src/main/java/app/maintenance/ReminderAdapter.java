/*
 * Shows service reminders as rows of a paginated recycler list. createViewHolder inflates a row
 * binding and wraps it in ReminderViewHolder, and onBindViewHolder passes the item at a position
 * to the holder's setData, which casts it to ServiceReminder and binds it. Binding hides three row
 * views, fills the description from two app strings and shows the task count. It hands the
 * conditions sub-layout to one ReminderConditionBinder held by the adapter and routes a row click
 * to the listener given to the constructor. The holder is an inner class, so every row shares the
 * adapter's formatter and listener.
 */
package app.maintenance;

import app.base.PaginatedAdapter;
import binding.ReminderItemBinding;
import app.ui.extensions.ViewUtilsKt;
import app.recycler.holders.BaseViewHolder;
import app.reminder.conditions.ReminderConditionBinder;
import databinding.ConditionLayoutBinding;
import app.image.AppResourceIds;
import app.image.LayoutIds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.maintenanceReminders.models.ServiceReminder;

import java.util.Arrays;
import java.util.List;

public final class ReminderAdapter extends PaginatedAdapter {
    /**
     * Created once in the constructor and reused by every holder this adapter makes.
     */
    private final ReminderConditionBinder reminderFormatter;
    /**
     * Receives the ServiceReminder of the clicked row. It is checked non-null at construction.
     */
    private Function1 reminderClickListener;

    public ReminderAdapter(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "reminderClickListener");
        this.reminderClickListener = function1;
        this.reminderFormatter = new ReminderConditionBinder();
    }

    /**
     * The position is ignored and the view argument only has to be non-null. The row is inflated
     * against the parent without attaching it, and the RecyclerView adds it itself.
     */
    @Override
    public BaseViewHolder createViewHolder(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(view, "viewType");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ReminderItemBinding itemBinding = ReminderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new ReminderViewHolder(itemBinding);
    }

    /**
     * Every position gets the same layout id, so all rows share one view type.
     */
    @Override
    public int getItemLayoutId(int position) {
        return LayoutIds.serviceReminderItem;
    }

    /**
     * Items must be ServiceReminder, because setData casts them and any other type throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setData(getItem(position));
    }

    /**
     * Non-static, so bind can reach the adapter's formatter and click listener through
     * ReminderAdapter.this.
     */
    public final class ReminderViewHolder extends BaseViewHolder {
        private final ReminderItemBinding binding;

        public ReminderViewHolder(ReminderItemBinding binding) {
            super(requireRoot(binding));
            this.binding = binding;
        }

        // Checks the binding and returns its root view before the super constructor runs
        private static ConstraintLayout requireRoot(ReminderItemBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        /**
         * Forwards the reminder captured when the row was bound to the adapter's listener.
         */
        private static final void onReminderClick(ReminderAdapter this$0, ServiceReminder reminder, View view) {
            this$0.reminderClickListener.invoke(reminder);
        }

        public void bind(ServiceReminder serviceReminder) {
            Intrinsics.checkNotNullParameter(serviceReminder, "t");
            ReminderItemBinding itemBinding = this.binding;
            ReminderAdapter reminderAdapter = ReminderAdapter.this;
            TextView textView = itemBinding.reminderTitleTv;
            Intrinsics.checkNotNullExpressionValue(textView, "reminderTitleTv");
            // Rows are recycled, so title, vehicle name and option menu are hidden again on every
            // bind rather than once.
            ViewUtilsKt.setGone(textView);
            TextView textView2 = itemBinding.vehicleNameTv;
            Intrinsics.checkNotNullExpressionValue(textView2, "vehicleNameTv");
            ViewUtilsKt.setGone(textView2);
            AppCompatImageButton appCompatImageButton = itemBinding.optionMenuButton;
            Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "optionMenuButton");
            ViewUtilsKt.setGone(appCompatImageButton);
            TextView textView3 = itemBinding.descriptionTv;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The description is labelFormat with labelValue as its only argument. For example, a
            // format of "Type: %s" with a value of "Oil" gives "Type: Oil".
            String appString = ViewUtilsKt.getAppString(this, AppResourceIds.labelFormat);
            Object[] objArr = new Object[1];
            String appString2 = ViewUtilsKt.getAppString(this, AppResourceIds.labelValue);
            objArr[0] = appString2;
            String format = String.format(appString, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView3.setText(format);
            List<Integer> serviceTaskIds = serviceReminder.getServiceTaskIds();
            // The count is the number of service task ids, so a list of three ids shows "3".
            itemBinding.taskCountTv.setText(String.valueOf(serviceTaskIds != null ? Integer.valueOf(serviceTaskIds.size()) : null));
            ReminderConditionBinder reminderConditionBinder = reminderAdapter.reminderFormatter;
            ConditionLayoutBinding conditionsBinding = itemBinding.layoutConditions;
            Intrinsics.checkNotNullExpressionValue(conditionsBinding, "layoutConditions");
            // Condition views are filled by the shared binder, not by this holder.
            reminderConditionBinder.bindReminder(conditionsBinding, serviceReminder);
            View root = itemBinding.getRoot();
            // The listener is replaced on each bind, so a recycled row reports the reminder it
            // shows now and not one it showed before.
            root.setOnClickListener(view -> {
                onReminderClick(reminderAdapter, serviceReminder, view);
            });
        }

        @Override
        public void setData(Object obj) {
            // Cast without a check, so a non-ServiceReminder item throws here.
            bind((ServiceReminder) obj);
        }

        /**
         * Left empty because the click listener is attached in bind.
         */
        @Override
        public void setListeners() {
        }
    }
}
