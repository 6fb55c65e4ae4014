/*
 * RecyclerView adapter that shows one row per OBD fuel report, with location, fuel level and time.
 * The constructor keeps the given list as mConfigList, and getItemCount reports its size.
 * onBindViewHolder casts the holder and calls bindItem, which fetches the entry at that position
 * and passes it to ViewHolder.bind. bind fills three TextViews and puts the notAvailable string in
 * any field whose value is missing.
 */
package app.reports.obd;

import binding.ObdReportItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AppResourceIds;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.reports.obd_fuel.model.FuelLevel;
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse;

import app.recycler.holders.BaseViewHolder;

import kotlin.text.StringsKt;

import java.util.List;

public final class ObdReportAdapter extends BaseRecyclerAdapter {

    /**
     * Wraps one inflated row binding; rows have no click handling, so setListeners is empty.
     */
    public final class ViewHolder extends BaseViewHolder {
        private final ObdReportItemBinding binding;

        public ViewHolder(ObdReportItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        // Missing values fall back to the placeholder text
        public void bind(OBDReportResponse response) {
            // A null response fails here, before any view is touched.
            Intrinsics.checkNotNullParameter(response, "t");
            TextView locationView = this.binding.locationText;
            String location = response.getLocation();
            if (location == null) {
                location = this.itemView.getContext().getString(AppResourceIds.notAvailable);
                Intrinsics.checkNotNullExpressionValue(location, "getString(...)");
            }
            locationView.setText(location);
            TextView fuelView = this.binding.fuelLevelText;
            FuelLevel fuelLevel = response.getFuel_level();
            String value;
            // The placeholder is used both when the fuel-level object is absent and when it holds
            // no value.
            if (fuelLevel == null || (value = fuelLevel.getValue()) == null) {
                value = this.itemView.getContext().getString(AppResourceIds.notAvailable);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
            }
            fuelView.setText(value);
            TextView textView = this.binding.timeText;
            String time = response.getTime();
            String string;
            // Every space becomes a line break, so a time string with two spaces shows on three
            // lines; a null time falls back to the placeholder.
            if (time == null || (string = StringsKt.replace(time, " ", "\n", true)) == null) {
                string = this.itemView.getContext().getString(AppResourceIds.notAvailable);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
            textView.setText(string);
        }

        /**
         * Expects an OBDReportResponse; any other type throws ClassCastException at the cast.
         */
        @Override
        public void setData(Object any) {
            bind((OBDReportResponse) any);
        }

        @Override
        public void setListeners() {
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * appear on the next bind.
     */
    public ObdReportAdapter(List obdReportResponses) {
        super();
        Intrinsics.checkNotNullParameter(obdReportResponses, "obdReportResponses");
        this.mConfigList = obdReportResponses;
    }

    /**
     * Null entries are skipped, so bind is not called for them.
     */
    public void bindItem(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        OBDReportResponse obdReportResponse = (OBDReportResponse) this.mConfigList.get(position);
        if (obdReportResponse != null) {
            viewHolder.bind(obdReportResponse);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        ObdReportItemBinding obdReportItemBinding = ObdReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(obdReportItemBinding, "inflate(...)");
        return new ViewHolder(obdReportItemBinding);
    }

    @Override
    public int getItemCount() {
        return this.mConfigList.size();
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
}
