/*
 * Feeds a RecyclerView exactly five fixed rows, one per speed range from low to highest. Each row
 * shows a coloured circle, the range name and that range's distance taken from the current
 * SpeedReportRequestResponse. The adapter owns the report, and every RangeViewHolder reads it back
 * through getReport when it binds. A call to setReport therefore refreshes all rows at once
 * through notifyDataSetChanged. Two helpers also format header labels, using string resources and
 * units from the same report.
 */
package reports.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import com.ixlevio.reports.speed.SpeedReportRequestResponse;
import com.ixlevio.user.data.model.UnitModel;

import databinding.SpeedRangeItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class SpeedRangeAdapter extends RecyclerView.Adapter<SpeedRangeAdapter.RangeViewHolder> {

    private Context context;
    /**
     * Shared by every view holder. Rows read it only while binding, so a replacement report
     * appears only after the rows are rebound.
     */
    private SpeedReportRequestResponse report;

    public SpeedRangeAdapter( Context context,
                                     SpeedReportRequestResponse speedReportRequestResponse) {
        // Kotlin intrinsic checks: a null context or report throws here instead of failing later
        // during binding.
        Intrinsics.checkNotNullParameter(context, "contextl");
        Intrinsics.checkNotNullParameter(speedReportRequestResponse, "speedReportRequestResponse");
        this.context = context;
        this.report = speedReportRequestResponse;
    }

    /**
     * Fills the single format argument of rangeLabel with the unit of the low-range distance. Only
     * the low range's unit is used for this label. If the report has no low-range distance, null
     * is passed as the argument.
     */
    public final String getLowRangeLabel() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String range = context.getString(R.string.rangeLabel);
        Intrinsics.checkNotNullExpressionValue(range, "getString(...)");
        Object[] objArr = new Object[1];
        UnitModel lowRangeDistance = report.getLowRangeDistance();
        objArr[0] = lowRangeDistance != null ? lowRangeDistance.getUnit() : null;
        String format = String.format(range, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Fills the single format argument of speedUnitLabel with the report's speed unit.
     */
    public final String getSpeedUnitLabel() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String speedunit = context.getString(R.string.speedUnitLabel);
        Intrinsics.checkNotNullExpressionValue(speedunit, "getString(...)");
        Object[] objArr = new Object[1];
        objArr[0] = report.getSpeedUnit();
        String format = String.format(speedunit, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NonNull
    public RangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToParent leaves it to the RecyclerView to attach the row view
        // itself.
        SpeedRangeItemBinding itemBinding = SpeedRangeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new RangeViewHolder(itemBinding);
    }

    public void onBindViewHolder(RangeViewHolder holder, int position) {
         holder.bind(position);
    }

    /**
     * Fixed at five to match cases 0 to 4 in bind. A larger count would produce rows that hit the
     * default branch, and a recycled holder in such a row would keep its previous content.
     */
    public int getItemCount() {
        return 5;
    }

    public final SpeedReportRequestResponse getReport() {
        return this.report;
    }

    /**
     * Swaps the report and redraws every row. The holders pick up the new values because they read
     * the report through getReport at bind time.
     */
    public final void setReport(SpeedReportRequestResponse speedReportRequestResponse) {
        Intrinsics.checkNotNullParameter(speedReportRequestResponse, "speedReportRequestResponse");
        this.report = speedReportRequestResponse;
        notifyDataSetChanged();
    }

    /**
     * This is an inner, non-static class so that bind can reach the adapter's current report
     * through SpeedRangeAdapter.this.
     */
    public final class RangeViewHolder extends RecyclerView.ViewHolder {
        private SpeedRangeItemBinding binding;

        public RangeViewHolder(SpeedRangeItemBinding speedRangeItemBinding) {
            super(speedRangeItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(speedRangeItemBinding, "itemBinding");
            this.binding = speedRangeItemBinding;
        }



        /**
         * Maps each position to one range: 0 is low, 1 is mid, 2 is high, 3 is higher and 4 is
         * highest. Each case sets the circle drawable, the localized name and the distance text.
         * For example, position 2 shows circle_high_range, the high_range string and the formatted
         * high-range distance. A null distance passes null to setText, which leaves the distance
         * view empty.
         */
        public final void bind(int position) {
           switch (position) {
               case 0: {
                   this.binding.rangeColorView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),
                           R.drawable.circle_low_range));
                   this.binding.rangeName.setText(binding.getRoot().getContext().getString(R.string.low_range));
                   UnitModel lowRangeDistance = SpeedRangeAdapter.this.getReport().getLowRangeDistance();
                   this.binding.rangeDistance.setText(lowRangeDistance != null
                           ? lowRangeDistance.getValueUptoOneDecimalWithUnit() : null);
                   break;
               }
               case 1: {
                   this.binding.rangeColorView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),
                           R.drawable.circle_mid_range));
                   this.binding.rangeName.setText(binding.getRoot().getContext().getString(R.string.mid_range));
                   UnitModel midRangeDistance = SpeedRangeAdapter.this.getReport().getMidRangeDistance();
                   this.binding.rangeDistance.setText(midRangeDistance != null
                           ? midRangeDistance.getValueUptoOneDecimalWithUnit() : null);
                    break;
               }
               case 2: {
                   this.binding.rangeColorView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),
                           R.drawable.circle_high_range));
                   this.binding.rangeName.setText(binding.getRoot().getContext().getString(R.string.high_range));
                   UnitModel highRangeDistance = SpeedRangeAdapter.this.getReport().getHighRangeDistance();
                   this.binding.rangeDistance.setText(highRangeDistance != null
                           ? highRangeDistance.getValueUptoOneDecimalWithUnit() : null);
                    break;
               }
               case 3: {
                   this.binding.rangeColorView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),
                           R.drawable.circle_higher_range));
                   this.binding.rangeName.setText(binding.getRoot().getContext().getString(R.string.higher_range));
                   UnitModel higherRangeDistance = SpeedRangeAdapter.this.getReport().getHigherRangeDistance();
                   this.binding.rangeDistance.setText(higherRangeDistance != null
                           ? higherRangeDistance.getValueUptoOneDecimalWithUnit() : null);
                   break;
               }
               case 4: {
                   this.binding.rangeColorView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),
                           R.drawable.circle_highest_range));
                   this.binding.rangeName.setText(binding.getRoot().getContext().getString(R.string.highest_range));
                   UnitModel highestRangeDistance = SpeedRangeAdapter.this.getReport().getHighestRangeDistance();
                   this.binding.rangeDistance.setText(highestRangeDistance != null
                           ? highestRangeDistance.getValueUptoOneDecimalWithUnit() : null);
                   break;
               }
               // Positions outside 0 to 4 leave the row untouched.
               default:
                    break;
           }

        }
    }
}
