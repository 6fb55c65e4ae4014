/*
 * Turns a list of stoppage records into RecyclerView rows that show start and end time and date,
 * duration and address. onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder passes each position's item to the holder's bind method. The holders also
 * answer place lookups for their own row. They read the adapter's list through getConfigList at
 * the holder's current position and parse that item's address and coordinates. They also pass on
 * the fragment manager the adapter was built with.
 */
package app.brarotia;

import databinding.StoppageReportItemBinding;

import kotlin.jvm.internal.Intrinsics;

import locationpicker.PlaceClickViewHolder;

import app.common.DateFormats;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AppResourceIds;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.reports.stoppage.BraroTiaRequestResponse;

import java.util.Date;
import java.util.List;

import app.util.DateTimeUtils;

/**
 * Rows of the stoppage report. Each item of mConfigList is cast to BraroTiaRequestResponse,
 * and null items render placeholder texts.
 */
public final class BraroTiaAdapter extends BaseRecyclerAdapter {
    /**
     * Fragment manager given to the constructor; every holder returns this same instance from
     * getFragmentManager.
     */
    private final FragmentManager fragmentManager;

    /**
     * Inner, non-static class, so each holder can reach its adapter's list and fragment manager
     * through BraroTiaAdapter.this.
     */
    public final class BraroTiaViewHolder extends PlaceClickViewHolder {
        private final StoppageReportItemBinding binding;

        public BraroTiaViewHolder(StoppageReportItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            RelativeLayout root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The binding is kept so bind can write into the same text views on every rebind of
            // this recycled holder.
            this.binding = itemBinding;
        }

        @Override
        public String getSearchString() {
            // getAbsoluteAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is
            // not bound to a position, and the list is not read then.
            int absoluteAdapterPosition = getAbsoluteAdapterPosition();
            if (absoluteAdapterPosition == -1) {
                return null;
            }
            BraroTiaRequestResponse braroTiaRequestResponse = (BraroTiaRequestResponse) BraroTiaAdapter.getConfigList(BraroTiaAdapter.this)
                    .get(absoluteAdapterPosition);
            // A null item, or an item with a null address, gives a null search string.
            if (braroTiaRequestResponse != null) {
                return braroTiaRequestResponse.getAddress();
            }
            return null;
        }

        @Override
        public LatLng getLatLng() {
            int absoluteAdapterPosition = getAbsoluteAdapterPosition();
            LatLng latLng = null;
            // Same -1 guard as getSearchString; an unbound holder returns null.
            if (absoluteAdapterPosition != -1) {
                BraroTiaRequestResponse braroTiaRequestResponse = (BraroTiaRequestResponse) BraroTiaAdapter.getConfigList(BraroTiaAdapter.this)
                        .get(getAbsoluteAdapterPosition());
                String latitude;
                Double latitudeValue;
                // Coordinates arrive as strings, and Double.parseDouble throws
                // NumberFormatException on text that is not a number rather than yielding null.
                // For example, "12.5" gives 12.5, while a null latitude leaves latitudeValue null.
                if (braroTiaRequestResponse != null && (latitude = braroTiaRequestResponse.getLatitude()) != null) {
                    latitudeValue = Double.parseDouble(latitude);
                } else {
                    latitudeValue = null;
                }
                String longitude;
                Double longitudeValue;
                if (braroTiaRequestResponse != null && (longitude = braroTiaRequestResponse.getLongitude()) != null) {
                    longitudeValue = Double.parseDouble(longitude);
                } else {
                    longitudeValue = null;
                }
                // A LatLng is built only when both coordinates parsed; if either one is missing,
                // the result is null.
                if (latitudeValue != null && longitudeValue != null) {
                    latLng = new LatLng(latitudeValue, longitudeValue);
                }
            }
            return latLng;
        }

        @Override
        public FragmentManager getFragmentManager() {
            // Delegates to the outer adapter, so all holders share the fragment manager passed to
            // its constructor.
            return BraroTiaAdapter.this.getFragmentManager();
        }

        /**
         * Writes every text view of the row on each call, so a recycled holder never keeps text
         * from its previous item. Each missing field falls back to a placeholder string.
         */
        public final void bind(BraroTiaRequestResponse braroTiaRequestResponse) {
            Number startTs;
            // startTs is taken as epoch milliseconds for java.util.Date and formatted twice, once
            // as time only and once as a slash date. A null item or null startTs puts the
            // unavailable text in both views.
            if (braroTiaRequestResponse != null && (startTs = braroTiaRequestResponse.getStartTs()) != null) {
                long startMillis = startTs.longValue();
                TextView textView = this.binding.startTimeText;
                DateFormats dateFormats = DateFormats.INSTANCE;
                textView.setText(dateFormats.getTimeOnly().format(new Date(startMillis)));
                this.binding.startDateText.setText(dateFormats.getSlashDateDefault().format(new Date(startMillis)));
            } else {
                this.binding.startTimeText.setText(this.binding.getRoot().getContext().getString(AppResourceIds.valueUnavailable));
                this.binding.startDateText.setText(this.binding.getRoot().getContext().getString(AppResourceIds.valueUnavailable));
            }
            Number endTs;
            // The end fields follow the same rules as the start fields but are checked separately,
            // so a row can show a start time next to an unavailable end.
            if (braroTiaRequestResponse != null && (endTs = braroTiaRequestResponse.getEndTs()) != null) {
                long endMillis = endTs.longValue();
                TextView textView2 = this.binding.endTimeText;
                DateFormats dateFormats2 = DateFormats.INSTANCE;
                textView2.setText(dateFormats2.getTimeOnly().format(new Date(endMillis)));
                this.binding.endDateText.setText(dateFormats2.getSlashDateDefault().format(new Date(endMillis)));
            } else {
                this.binding.endTimeText.setText(this.binding.getRoot().getContext().getString(AppResourceIds.valueUnavailable));
                this.binding.endDateText.setText(this.binding.getRoot().getContext().getString(AppResourceIds.valueUnavailable));
            }
            TextView durationText = this.binding.durationText;
            String duration;
            Integer durationMinutes;
            // Example: a duration of "1.5" becomes 90 minutes, and the int cast drops any
            // fraction, so "0.01" gives 0. A null item or null duration passes null to
            // formatMinutesText, and a non-numeric string throws from parseDouble.
            if (braroTiaRequestResponse != null && (duration = braroTiaRequestResponse.getDuration()) != null) {
                // The reported duration is scaled by 60 to get minutes for display.
                durationMinutes = (int) (Double.parseDouble(duration) * 60);
            } else {
                durationMinutes = null;
            }
            durationText.setText(DateTimeUtils.formatMinutesText(durationMinutes, this.binding.getRoot().getContext()));
            TextView textView3 = this.binding.addressText;
            CharSequence address;
            String addressLabel;
            // An empty address is treated like a null one and shows the address-unavailable text.
            if (braroTiaRequestResponse != null && (address = braroTiaRequestResponse.getAddress()) != null && address.length() > 0) {
                addressLabel = braroTiaRequestResponse.getAddress();
            } else {
                addressLabel = this.binding.getRoot().getContext().getString(AppResourceIds.addressUnavailable);
                Intrinsics.checkNotNull(addressLabel);
            }
            textView3.setText(addressLabel);
        }
    }

    /**
     * The list reference is stored directly without copying, so getItemCount and the holders see
     * whatever that list holds when they read it.
     */
    public BraroTiaAdapter(List list, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.mConfigList = list;
    }

    // Lets the view holders read the adapter's item list.
    public static final List getConfigList(BraroTiaAdapter braroTiaAdapter) {
        return braroTiaAdapter.mConfigList;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public void onBindItem(BraroTiaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is cast to BraroTiaRequestResponse; an item of any other type throws
        // ClassCastException here.
        holder.bind((BraroTiaRequestResponse) this.mConfigList.get(position));
    }

    @Override
    public BraroTiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches rows itself, and parent is passed
        // so the row gets layout params from it.
        StoppageReportItemBinding itemBinding = StoppageReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new BraroTiaViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        // Read on each call, so the count follows the list that mConfigList currently points to.
        return this.mConfigList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BraroTiaViewHolder.
        onBindItem((BraroTiaViewHolder) holder, position);
    }
}
