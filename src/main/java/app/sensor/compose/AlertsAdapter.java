/*
 * Shows alert records in a RecyclerView, one row per entry of mConfigList, each with a timestamp,
 * a value and, when the alert has an address, a tappable address followed by a navigation icon.
 * onBindViewHolder casts the holder and hands off to bindViewHolder, which casts the entry to
 * AlertsDataModel and calls the holder's setData. The adapter owns the navigation callback, and
 * each inner holder reaches it through the enclosing instance. A tap on the address turns the
 * location's latitude and longitude into a LatLng and passes it to that callback.
 */
package app.sensor.compose;

import app.binding.AlertsItemBinding;

import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.sensor.model.AlertLocationModel;
import com.ixlevio.sensor.model.AlertsDataModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertsAdapter extends BaseRecyclerAdapter {
    /**
     * Receives the coordinates of a tapped address; one instance serves every holder through the
     * enclosing adapter.
     */
    private final Function1<? super LatLng, Unit> navigationListener;

    public AlertsAdapter(List alertsList, Function1<? super LatLng, Unit> navigationClickListener) {
        this.navigationListener = navigationClickListener;
        // The list is kept by reference in the inherited mConfigList, and getItemCount calls
        // size() on it with no null check.
        this.mConfigList = alertsList;
    }

    public final Function1<? super LatLng, Unit> getNavigationListener() {
        return this.navigationListener;
    }

    /**
     * Each entry must be an AlertsDataModel, or the cast throws ClassCastException.
     */
    public void bindViewHolder(AlertsAdapter.AlertsViewHolder alertsViewHolder, int position) {
        Object obj = this.mConfigList.get(position);
        alertsViewHolder.setData((AlertsDataModel) obj);
    }

    @Override
    public AlertsAdapter.AlertsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AlertsItemBinding binding = AlertsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AlertsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.mConfigList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((AlertsViewHolder) viewHolder, i);
    }

    public final class AlertsViewHolder extends BaseViewHolder {
        private final AlertsItemBinding binding;
        private final Context context;

        public AlertsViewHolder(AlertsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Context context = binding.getRoot().getContext();
            this.context = context;
        }

        /**
         * The listener fires only when both latitude and longitude are non-null. A location that
         * lacks either one makes the tap do nothing.
         */
        private static final void onAddressClicked(AlertLocationModel alertLocationModel, AlertsAdapter alertsAdapter, View view) {
            Double lat = alertLocationModel.getLat();
            if (lat != null) {
                double doubleValue = lat.doubleValue();
                Double lng = alertLocationModel.getLng();
                if (lng != null) {
                    alertsAdapter.getNavigationListener().invoke(new LatLng(doubleValue, lng.doubleValue()));
                }
            }
        }

        @Override
        public void setData(Object item) {
            AlertsDataModel t = (AlertsDataModel) item;
            Long timeStamp = t.getTimeStamp();
            // A null timestamp skips the update, so timeText keeps whatever it showed before this
            // bind.
            if (timeStamp != null) {
                this.binding.timeText.setText(DateFormats.INSTANCE.getDateNewlineTime().format(Long.valueOf(TimeUnit.MILLISECONDS.toMicros(timeStamp.longValue()))));
            }
            Float value = t.getValue();
            if (value != null) {
                // The float goes in through String.valueOf, so 12.5f becomes "12.5" inside the
                // alert_value string.
                this.binding.valueText.setText(this.context.getResources().getString(AppResourceIds.alert_value, String.valueOf(value.floatValue())));
            }
            View view = binding.dividerView;
            // The divider is shown on every bind, whatever the item holds.
            ViewUtilsKt.makeVisible(view);
            AlertLocationModel eventLocation = t.getEventLocation();
            // The address text and its listener are cleared before the location check, so a
            // recycled holder never keeps the previous row's address or tap target.
            this.binding.addressText.setText("");
            this.binding.addressText.setOnClickListener(null);
            if (eventLocation != null) {
                // The enclosing adapter is captured here so the click listener can reach
                // getNavigationListener.
                AlertsAdapter alertsAdapter = AlertsAdapter.this;
                String address = eventLocation.getAddress();
                // The two trailing spaces leave room for the icon. For "Main St" (length 7) the
                // text has length 9, and the span at length+1 to length+2 covers index 8, which is
                // the second space.
                SpannableStringBuilder append = new SpannableStringBuilder(address + "  ");
                if (address != null) {
                    // The icon and click handling are only set up when there is an address. A null
                    // address leaves addressText empty in this bind.
                    int length = address.length();
                    Drawable drawable = ContextCompat.getDrawable(this.context, DrawableIds.ic_navigate);
                    // If the drawable can't be loaded, the address is still shown and still
                    // clickable, only without the icon.
                    if (drawable != null) {
                        UiExtensionsKt.tintWithPrimary(drawable);
                        // ImageSpan needs bounds to measure the icon, so it is sized to the
                        // drawable's intrinsic width and height.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        // Icon goes in the second of the two spaces after the address
                        append.setSpan(new ImageSpan(drawable), length + 1, length + 2, 18);
                    }
                    final TextView textView = this.binding.addressText;
                    textView.setText(append, TextView.BufferType.SPANNABLE);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view2) {
                            AlertsAdapter.AlertsViewHolder.onAddressClicked(eventLocation, alertsAdapter, view2);
                        }
                    });
                }
            }
        }

        /**
         * Nothing is wired up front; setData installs the address click listener on each bind.
         */
        @Override
        public void setListeners() {
        }
    }
}
