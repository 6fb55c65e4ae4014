/*
 * Shows a list of geofences, each row with a name and a last-updated time, and highlights one
 * selected row. A tap stores the row's position in selectedPosition and passes the geofence and
 * position to the listener. It then rebinds every row so that only the stored position gets the
 * accent background. The list is kept as the same reference the caller passes in.
 */
package app.geofence;

import app.binding.ItemGeofenceBinding;
import app.common.DateFormats;
import app.geofence.ui.GeofenceSelectionListener;
import app.util.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.user.geofence.model.Geofence;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public final class GeofenceAdapter extends BaseRecyclerAdapter {

    /**
     * The caller's list itself, read directly for count and binding. Changes the caller makes
     * appear only after a notify call.
     */
    private final List<Geofence> geofences;
    private final GeofenceSelectionListener onItemSelected;
    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    private int selectedPosition;

    public GeofenceAdapter(List<Geofence> vehicleLocations, GeofenceSelectionListener onItemSelected) {
        super();
        Intrinsics.checkNotNullParameter(vehicleLocations, "vehicleLocations");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.geofences = vehicleLocations;
        this.onItemSelected = onItemSelected;
        this.selectedPosition = -1;
    }

    public final List getGeofences() {
        return geofences;
    }

    public void bindGeofence(GeofenceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.geofences.get(position));
        // 0 is a fully transparent colour. Rows are recycled, so every unselected row must be
        // reset, or a reused holder would keep an old highlight.
        holder.itemView.setBackgroundColor((this.selectedPosition != position) ? 0 : ThemeColors.loadAccentOverlay());
    }

    public GeofenceViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // false leaves attaching the view to RecyclerView, which adds it itself.
        ItemGeofenceBinding inflate = ItemGeofenceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new GeofenceViewHolder(inflate);
    }

    /**
     * Only stores the value; the highlight does not change until the rows are rebound.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getItemCount() {
        return this.geofences.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from onCreateViewHolder in this adapter.
        bindGeofence((GeofenceViewHolder) viewHolder, i);
    }

    public final class GeofenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemGeofenceBinding binding;

        public GeofenceViewHolder(ItemGeofenceBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
            // Each holder is its own click listener, registered once; the position is read at
            // click time, not at bind time.
            itemBinding.getRoot().setOnClickListener(this);
        }

        public final void bind(Geofence geofence) {
            Intrinsics.checkNotNullParameter(geofence, "geofence");

            // Set name
            String name = geofence.getName$app_whitelabelRelease();
            this.binding.name.setText(name);

            // Set updatedAt as a formatted date/time string
            TextView textView = this.binding.date;
            DateFormat dateTimeDoubleSpace = DateFormats.INSTANCE.getDateTimeDoubleSpace();
            Long l = geofence.getUpdatedAt$app_whitelabelRelease();
            // A geofence without updatedAt throws during bind.
            Intrinsics.checkNotNull(l);

            // Convert milliseconds to Date and format it
            Date date = new Date(l.longValue());
            String formattedDate = dateTimeDoubleSpace.format(date);
            textView.setText(formattedDate);
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder no longer maps to
            // an item, so such taps are ignored.
            if (getBindingAdapterPosition() > -1) {
                GeofenceAdapter.this.setSelectedPosition(getBindingAdapterPosition());
                GeofenceAdapter.this.onItemSelected.onGeofenceSelected(GeofenceAdapter.this.geofences.get(getBindingAdapterPosition()), getBindingAdapterPosition());
                // A full rebind is needed because the row that was highlighted before must also be
                // redrawn to clear its background.
                GeofenceAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
