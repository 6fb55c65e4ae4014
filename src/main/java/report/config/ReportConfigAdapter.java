/*
 * RecyclerView adapter that shows one row for each entry of the inherited mConfigList, with each
 * row bound through an inner view holder that wraps a ReportConfigItemBinding. onCreateViewHolder
 * inflates the row binding, and onBindViewHolder forwards to bindHolder, which casts the list item
 * to ReportConfig and passes it to the holder's bindValues. Because the holder is an inner class,
 * it reads the outer adapter's reportType to pick the unit and then builds the value text from the
 * value_with_unit template.
 */
package report.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.binding.ReportConfigItemBinding;
import app.image.AppResourceIds;
import app.util.NumberFormatUtils;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import reports.ReportConfig;

import android.support.v4.media.session.b_2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public final class ReportConfigAdapter extends BaseRecyclerAdapter {

    /**
     * Fixed at construction; the holders compare it against report type strings to choose the
     * unit.
     */
    private final String reportType;

    public ReportConfigAdapter(List mConfigList, String reportType) {
        this.reportType = reportType;
        this.mConfigList = mConfigList;
    }

    public final String getReportType() {
        return this.reportType;
    }

    public void bindHolder(ReportConfigViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        b_2.a(this.mConfigList.get(position));
        // Every list entry must be a ReportConfig, or this cast throws ClassCastException during
        // binding.
        holder.bindValues((ReportConfig) this.mConfigList.get(position));
    }

    @Override
    public ReportConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ReportConfigItemBinding inflate = ReportConfigItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ReportConfigViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<?> list = this.mConfigList;
        // A null list counts as zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes back only holders made by onCreateViewHolder, which creates nothing
        // but ReportConfigViewHolder.
        bindHolder((ReportConfigViewHolder) holder, position);
    }

    public final class ReportConfigViewHolder extends RecyclerView.ViewHolder {

        private final ReportConfigItemBinding binding;

        public ReportConfigViewHolder(ReportConfigItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        private final double computeFuelValue(ReportConfig config) {
            Intrinsics.areEqual(ReportConfigAdapter.this.getReportType(), "fuel_report");
            return 0.0;
        }

        public final void bindValues(ReportConfig config) {
            // areEqual tolerates null, so "°C" is used only for temperature_report, and every
            // other type, including fuel_report or a null type, gets "%".
            String unit = Intrinsics.areEqual("temperature_report", ReportConfigAdapter.this.getReportType()) ? "°C" : "%";
            binding.headerText.setText(binding.getRoot().getContext().getString(AppResourceIds.config_title));
            // Both value fields always show the empty_value string, whatever the config holds.
            binding.firstValueText.setText(binding.getRoot().getContext().getString(AppResourceIds.empty_value));
            binding.secondValueText.setText(binding.getRoot().getContext().getString(AppResourceIds.empty_value));
            TextView textView = this.binding.valueText;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = this.binding.getRoot().getContext().getString(AppResourceIds.value_with_unit);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The value_with_unit template receives two arguments in order: the adaptively
            // formatted number, then the unit chosen above.
            String format = String.format(string, Arrays.copyOf(new Object[]{NumberFormatUtils.formatAdaptive(computeFuelValue(config)), unit}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);
        }
    }
}
