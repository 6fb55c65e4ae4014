/*
 * Binds a list of WelvoTixRequestResponse rows into RecyclerView items, each showing an address, a
 * distance, an average speed, and start and end times and dates. The adapter keeps the list in the
 * inherited mConfigList and reads the distance and speed units once, from the first row, at
 * construction. Each ViewHolder reads its own row back through its current adapter position. That
 * row supplies the address and coordinates PlaceClickViewHolder asks for, and the holder also
 * passes on the adapter's fragment manager.
 */
package welvotix;

import app.binding.WelvoTixItemBinding;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.MapMarkerHelper;
import app.util.NumberFormatUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.reports.hourly.WelvoTixRequestResponse;
import com.ixlevio.reports.model.ReportLocation;
import com.ixlevio.user.data.model.UnitModel;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import locationpicker.PlaceClickViewHolder;

public final class WelvoTixAdapter extends BaseRecyclerAdapter {

    /**
     * Handed to every ViewHolder through getFragmentManager.
     */
    private FragmentManager fragmentManager;
    /**
     * Like distanceUnit, this is set only in the constructor, from the first row. It stays null
     * for an empty list, a null first row or a missing unit model.
     */
    private String speedUnit;
    private MapMarkerHelper mapUtils;
    private String distanceUnit;

    public WelvoTixAdapter(MapMarkerHelper mapUtils, List<WelvoTixRequestResponse> welvoTixRequestResponses, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(mapUtils, "mapUtils");
        Intrinsics.checkNotNullParameter(welvoTixRequestResponses, "welvoTixRequestResponses");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.mapUtils = mapUtils;
        this.fragmentManager = fragmentManager;
        // The list is kept as given, so getItems and getItemCount read this same list object.
        this.mConfigList = welvoTixRequestResponses;
        // Only the first row decides the units. For example, a first row whose distance unit is
        // "km" gives distanceUnit "km" even if later rows carry other units.
        if (!welvoTixRequestResponses.isEmpty()) {
            UnitModel distanceTravelled;
            UnitModel avgSpeed;
            WelvoTixRequestResponse welvoTixRequestResponse = welvoTixRequestResponses.get(0);
            this.distanceUnit = (welvoTixRequestResponse == null || (distanceTravelled = welvoTixRequestResponse.getDistanceTravelled()) == null) ? null : distanceTravelled.getUnit();
            WelvoTixRequestResponse welvoTixRequestResponse2 = welvoTixRequestResponses.get(0);
            this.speedUnit = welvoTixRequestResponse2 != null && (avgSpeed = welvoTixRequestResponse2.getAvgSpeed()) != null ? avgSpeed.getUnit() : null;
        }
    }

    private List<WelvoTixRequestResponse> getItems() {
        return this.mConfigList;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final String getSpeedUnit() {
        return this.speedUnit;
    }

    /**
     * Indexes straight into the list, so the position must be below getItemCount. A null row is
     * passed on, and bindDetails fills in placeholders for it.
     */
    public void bindItem(ViewHolder holder, int i10) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(getItems().get(i10));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i10) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent with attachToParent false, because RecyclerView attaches
        // item views itself.
        WelvoTixItemBinding inflate = WelvoTixItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        bindItem(viewHolder2, i10);
    }

    public final class ViewHolder extends PlaceClickViewHolder {
        private final WelvoTixItemBinding binding;

        public ViewHolder(WelvoTixItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        /**
         * The location row is always shown, with a fallback text when there is no address. For
         * distance, speed and times, a missing value clears the view's text.
         */
        private final void bindDetails(WelvoTixRequestResponse welvoTixRequestResponse) {
            UnitModel avgSpeed;
            Number endTs;
            Number startTs;
            Number value;
            UnitModel distanceTravelled;
            Number value2;
            ReportLocation location;
            TextView textView = this.binding.location;
            Intrinsics.checkNotNullExpressionValue(textView, "location");
            ViewUtilsKt.makeVisible(textView);
            TextView textView2 = this.binding.location;
            String address = (welvoTixRequestResponse == null || (location = welvoTixRequestResponse.getLocation()) == null) ? null : location.getAddress();
            if (address == null) {
                address = this.binding.getRoot().getContext().getString(AppResourceIds.address_not_available);
                Intrinsics.checkNotNullExpressionValue(address, "getString(...)");
            }
            textView2.setText(address);
            if (welvoTixRequestResponse != null && (distanceTravelled = welvoTixRequestResponse.getDistanceTravelled()) != null && (value2 = distanceTravelled.getValue()) != null) {
                // The formatted number and the row's own unit fill the hourly_distance string.
                // This unit is per row, unlike the adapter-wide distanceUnit.
                this.binding.distanceText.setText(this.binding.getRoot().getContext().getString(com.ixlevio.R.string.hourly_distance, NumberFormatUtils.formatAdaptive(value2.doubleValue()), distanceTravelled.getUnit()));
            } else {
                this.binding.distanceText.setText("");
            }
            if (welvoTixRequestResponse != null && (avgSpeed = welvoTixRequestResponse.getAvgSpeed()) != null && (value = avgSpeed.getValue()) != null) {
                this.binding.speedText.setText(this.binding.getRoot().getContext().getString(com.ixlevio.R.string.hourly_avg_speed, NumberFormatUtils.formatAdaptive(value.doubleValue()), avgSpeed.getUnit()));
            } else {
                this.binding.speedText.setText("");
            }
            if (welvoTixRequestResponse != null && (startTs = welvoTixRequestResponse.getStartTs()) != null) {
                // The timestamp is treated as epoch milliseconds for java.util.Date, and the same
                // instant feeds both the time-only format and the slash-date format.
                long longValue = startTs.longValue();
                this.binding.startTimeText.setText(DateFormats.INSTANCE.getTimeOnly().format(new Date(longValue)));
                this.binding.startDateText.setText(DateFormats.INSTANCE.getSlashDateDefault().format(new Date(longValue)));
            } else {
                this.binding.startTimeText.setText("");
                this.binding.startDateText.setText("");
            }
            // Without an end time, only the end time and end date are cleared before returning.
            if (welvoTixRequestResponse == null || (endTs = welvoTixRequestResponse.getEndTs()) == null) {
                this.binding.endTimeText.setText("");
                this.binding.endDateText.setText("");
                return;
            }
            long longValue2 = endTs.longValue();
            this.binding.endTimeText.setText(DateFormats.INSTANCE.getTimeOnly().format(new Date(longValue2)));
            this.binding.endDateText.setText(DateFormats.INSTANCE.getSlashDateDefault().format(new Date(longValue2)));
        }

        @Override
        public String getSearchString() {
            ReportLocation location;
            // The row is looked up by the holder's current adapter position, so it is the item
            // this holder shows now.
            WelvoTixRequestResponse welvoTixRequestResponse = WelvoTixAdapter.this.getItems().get(getAdapterPosition());
            if (welvoTixRequestResponse == null || (location = welvoTixRequestResponse.getLocation()) == null) {
                return null;
            }
            return location.getAddress();
        }

        @Override
        public LatLng getLatLng() {
            ReportLocation location;
            WelvoTixRequestResponse welvoTixRequestResponse = WelvoTixAdapter.this.getItems().get(getAdapterPosition());
            // Returns null when the row or its location is missing, the same as getSearchString.
            if (welvoTixRequestResponse == null || (location = welvoTixRequestResponse.getLocation()) == null) {
                return null;
            }
            return location.getLatLng();
        }

        @Override
        public FragmentManager getFragmentManager() {
            // Returns the adapter's manager, which the presenter supplies when it builds the
            // adapter.
            return WelvoTixAdapter.this.getFragmentManager();
        }

        public final void bind(WelvoTixRequestResponse welvoTixRequestResponse) {
            bindDetails(welvoTixRequestResponse);
        }
    }
}
