/*
 * A RecyclerView row holder that opens a location picker dialog when its row is tapped. The
 * constructor attaches one click listener to the item view, and every tap goes through
 * handleClick. Subclasses supply the place's coordinates, its search text and the FragmentManager
 * through the three abstract getters, which handleClick reads each time the row is clicked. A row
 * whose search text or coordinates are null gets a short toast instead of the dialog.
 */
package locationpicker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import dialog.LocationPickerDialog;

import app.image.AppResourceIds;

import app.util.ToastUtils;

public abstract class PlaceClickViewHolder extends RecyclerView.ViewHolder {
    private final View.OnClickListener clickListener;

    public PlaceClickViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // The lambda captures this holder, so the static handler always works on the holder whose
        // view was clicked.
        this.clickListener = clickedView -> handleClick(this, clickedView);
        view.setOnClickListener(this.clickListener);
    }

    // Opens the location picker for the clicked item, or shows a toast when its place data is missing.
    private static final void handleClick(PlaceClickViewHolder placeClickViewHolder, View view) {
        // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to an adapter position,
        // so clicks on such a row are ignored.
        if (placeClickViewHolder.getAdapterPosition() != -1) {
            String searchString = placeClickViewHolder.getSearchString();
            LatLng latLng = placeClickViewHolder.getLatLng();
            if (searchString == null || latLng == null) {
                ToastUtils.showShortToastRes(AppResourceIds.location_unavailable);
                return;
            }
            FragmentManager fragmentManager = placeClickViewHolder.getFragmentManager();
            // With no FragmentManager the click does nothing, and no toast is shown.
            if (fragmentManager != null) {
                LocationPickerDialog.Companion companion = LocationPickerDialog.INSTANCE;
                // The dialog's fragment tag is the concrete subclass's simple name, so each
                // subclass shows its dialog under its own tag.
                String simpleName = placeClickViewHolder.getClass().getSimpleName();
                companion.newInstance(latLng, searchString).show(fragmentManager, simpleName);
            }
        }
    }

    public abstract LatLng getLatLng();

    public abstract String getSearchString();

    public abstract FragmentManager getFragmentManager();
}
