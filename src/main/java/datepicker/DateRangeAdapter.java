/*
 * Recycler adapter that lists DateRangeHolder options, each with a title and a check box ticked
 * only for the row at selectedPosition. getItemViewType chooses between two layouts. Most rows use
 * the single-row layout. A selected row labelled "Custom_Date" or "Custom_Time" uses the range
 * layout, which also writes start and end as a coloured label followed by a formatted date. Both
 * holder types send each tap to the clickListener given at construction, passing position and
 * item. The adapter only changes selectedPosition through its setter.
 */
package datepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.DateRangeItemBinding;
import app.binding.SingleItemBinding;
import app.callback.AlertSourceFilter;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.dates.DateRangeHolder;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;

import java.util.Date;

public final class DateRangeAdapter extends BaseRecyclerAdapter {
    public static final Companion Companion = new Companion(null);
    public static final int stableFlag = 8;
    private final Function2<Integer, DateRangeHolder, Unit> clickListener;
    /**
     * −1 matches no position, so no check box is ticked and every row takes view type 1.
     */
    private int selectedPosition = -1;

    /**
     * Holder for view type 2. It shows the title, the check box and the start and end label lines.
     */
    public final class DateRangeViewHolder extends BaseViewHolder {
        private final DateRangeItemBinding binding;

        public DateRangeViewHolder(DateRangeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
            this.binding = binding;
            DateRangeViewHolder holder = this;
            // The listener is set once per holder. The position is read when the tap happens, not
            // at bind time, so it follows the row if items move.
            binding.getRoot().setOnClickListener(view -> onItemClick(DateRangeAdapter.this, holder, view));
        }

        private static void onItemClick(DateRangeAdapter dateRangeAdapter, DateRangeViewHolder holder, View view) {
            // Both the reported index and the looked-up item come from the absolute position at
            // tap time. A holder that has no position (−1) makes the list lookup throw.
            dateRangeAdapter.getClickListener().invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), (DateRangeHolder) dateRangeAdapter.mConfigList.get(holder.getAbsoluteAdapterPosition()));
        }

        /**
         * Listeners are already attached in the constructor, so nothing is set here.
         */
        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object o) {
            // The cast holds only while mConfigList contains DateRangeHolder values.
            bind((DateRangeHolder) o);
        }

        public void bind(DateRangeHolder t) {
            Intrinsics.checkNotNullParameter(t, "t");
            DateRangeItemBinding itemBinding = this.binding;
            DateRangeAdapter adapter = DateRangeAdapter.this;
            itemBinding.title.setText(t.getTitle());
            // Each date line is written only when both the range and its timestamp are present. A
            // null at either level leaves that view as it was.
            AlertSourceFilter start = t.getStart();
            if (start != null) {
                Long startTime = (Long) start.getFirst();
                if (startTime != null) {
                    long startMillis = startTime.longValue();
                    String title = itemBinding.getRoot().getContext().getResources().getString(AppResourceIds.startDateLabel);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String value = formatDate(startMillis);
                    Context context = itemBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    LocoTextView startDateTv = itemBinding.startDateTv;
                    Intrinsics.checkNotNullExpressionValue(startDateTv, "startDateTv");
                    setLabelText(title, value, context, startDateTv);
                }
            }
            AlertSourceFilter end = t.getStart();
            if (end != null) {
                // The pair's second element is read as epoch milliseconds, the same way formatDate
                // reads the first.
                Long endTime = (Long) end.getSecond();
                if (endTime != null) {
                    long endMillis = endTime.longValue();
                    String title2 = itemBinding.getRoot().getContext().getResources().getString(AppResourceIds.endDateLabel);
                    Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                    String value2 = formatDate(endMillis);
                    Context context2 = itemBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    LocoTextView endDateTv = itemBinding.endDateTv;
                    Intrinsics.checkNotNullExpressionValue(endDateTv, "endDateTv");
                    setLabelText(title2, value2, context2, endDateTv);
                }
            }
            // Ticked only when the stored selection equals this row's binding position. For
            // example, selectedPosition 2 ticks only the third row.
            itemBinding.checkBox.setChecked(adapter.selectedPosition == getBindingAdapterPosition());
        }

        private final String formatDate(long millis) {
            // The timestamp is wrapped in a Date and formatted with the shared date-time formatter
            // from DateFormats.
            String format = DateFormats.INSTANCE.getDateTime().format(new Date(millis));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }

        /**
         * The view ends up showing the label, coloured with labelColor through applyTextStyle,
         * followed directly by the date. No separator is added here, and the appended date keeps
         * the TextView's own styling.
         */
        private final void setLabelText(String text, String date, Context context, TextView tv) {
            SpannableString title = new SpannableString(text);
            tv.setText(ViewUtilsKt.applyTextStyle(title, ContextCompat.getColor(context, ColorRes.labelColor), null, null));
            tv.append(date);
        }
    }

    public DateRangeAdapter(Function2<Integer, DateRangeHolder, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.clickListener = onItemClickListener;
    }

    public final Function2<Integer, DateRangeHolder, Unit> getClickListener() {
        return this.clickListener;
    }

    /**
     * Nothing is notified here, so rows already on screen change only after they are rebound.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 needs both a custom label and selection. A "Custom_Time" item at position 3 gives
        // 2 when selectedPosition is 3, and 1 when selectedPosition is 0.
        if ((Intrinsics.areEqual(((DateRangeHolder) this.mConfigList.get(position)).getLabel(), "Custom_Date") || Intrinsics.areEqual(((DateRangeHolder) this.mConfigList.get(position)).getLabel(), "Custom_Time")) && position == this.selectedPosition) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Forwards to the BaseViewHolder overload. The cast holds because onCreateViewHolder
        // returns only BaseViewHolder subclasses.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.mConfigList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // setData passes the item to the holder's bind, which casts it to DateRangeHolder.
        holder.setData(obj);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 gets the single-row layout. Any other value, which getItemViewType can only make
        // 2, gets the range layout.
        if (viewType == 1) {
            SingleItemBinding singleItemBinding = SingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Compose content is set once per holder at creation, not on each bind, so every row
            // of a type shows the same composable.
            singleItemBinding.composeView.setContent(DatePickerComposables.instance.getDateSelectorLambda());
            Intrinsics.checkNotNullExpressionValue(singleItemBinding, "apply(...)");
            return new SingleItemViewHolder(singleItemBinding);
        }
        DateRangeItemBinding dateRangeItemBinding = DateRangeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        dateRangeItemBinding.composeView.setContent(DatePickerComposables.instance.getStartEndLambda());
        Intrinsics.checkNotNullExpressionValue(dateRangeItemBinding, "apply(...)");
        return new DateRangeViewHolder(dateRangeItemBinding);
    }

    /**
     * Holder for view type 1. It shows only the title and the check box, using the same tap and
     * selection rules as the range holder.
     */
    public final class SingleItemViewHolder extends BaseViewHolder {
        private final SingleItemBinding binding;

        public SingleItemViewHolder(SingleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
            this.binding = binding;
            SingleItemViewHolder holder = this;
            binding.getRoot().setOnClickListener(view -> onItemClick(DateRangeAdapter.this, holder, view));
        }

        private static void onItemClick(DateRangeAdapter dateRangeAdapter, SingleItemViewHolder holder, View view) {
            dateRangeAdapter.getClickListener().invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), (DateRangeHolder) dateRangeAdapter.mConfigList.get(holder.getAbsoluteAdapterPosition()));
        }

        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object o) {
            bind((DateRangeHolder) o);
        }

        public void bind(DateRangeHolder t) {
            Intrinsics.checkNotNullParameter(t, "t");
            SingleItemBinding itemBinding = this.binding;
            DateRangeAdapter adapter = DateRangeAdapter.this;
            itemBinding.title.setText(t.getTitle());
            // Same selection rule as the range holder: ticked only when selectedPosition equals
            // this row's binding position.
            itemBinding.checkBox.setChecked(adapter.selectedPosition == getBindingAdapterPosition());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
