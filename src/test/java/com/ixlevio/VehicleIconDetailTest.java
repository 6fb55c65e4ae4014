package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import app.dialog2.CheckboxDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity;
import org.junit.Test;

/** The vehicle's details from its screen's bar: a new display number and icon are saved on the backend, and the number titles the vehicle's screen. */
public class VehicleIconDetailTest extends FleetWalk {
    @Test
    public void aSavedDisplayNumberTitlesTheVehicleScreen() throws Exception {
        openVehicle("Running", "KA01AB1234");
        Toolbar bar = top().findViewById(R.id.toolbar);
        assertTrue(waitUntil(() -> bar.getMenu().findItem(R.id.vehicle_details_menu) != null));
        clickMenu(R.id.vehicle_details_menu);
        assertTrue(top() instanceof VehicleIconDetailActivity);

        // its values labelled; the name can be edited once the vehicle's permissions are read
        assertTrue(shows("Odometer") && shows("Device serial number"));
        assertTrue(waitUntil(() -> view(R.id.edit_display_number_iv) != null && view(R.id.edit_display_number_iv).hasOnClickListeners()));
        click(R.id.edit_display_number_iv);
        ((EditText) view(R.id.display_number_edit_text)).setText("Rao Truck 1");
        click(R.id.save_button);
        JsonObject vehicle = server.collection("vehicles").get(0);
        assertTrue(waitUntil(() -> vehicle.has("display_number")));
        assertEquals("Rao Truck 1", vehicle.get("display_number").getAsString());
        // the details screen's own bar is titled with the saved name
        assertTrue(waitUntil(() -> "Rao Truck 1".equals(String.valueOf(((Toolbar) top().findViewById(R.id.toolbar)).getTitle()))));

        // another icon, for this vehicle only (the current one is listed first)
        RecyclerView icons = (RecyclerView) view(R.id.icons_recycler);
        assertTrue(waitUntil(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 1));
        // under them page dots, not more choices
        assertNull(((ViewGroup) view(R.id.indicators_layout)).getChildAt(0).findViewById(R.id.radio_button));
        icons.scrollToPosition(1);
        assertTrue(waitUntil(() -> frame() && icons.findViewHolderForAdapterPosition(1) != null));
        tap(icons.findViewHolderForAdapterPosition(1).itemView);
        CheckboxDialogFragment dialog = (CheckboxDialogFragment) ((VehicleIconDetailActivity) top()).getSupportFragmentManager()
                .findFragmentByTag("vehicle_icon_change_dialog");
        tap(dialog.getBinding().dialogPositiveTv);
        assertTrue(waitUntil(() -> !"truck".equals(vehicle.get("icon_kind").getAsString())));
        // the icon choices show their pictures, served by the backend: each kind its own shape
        assertTrue(waitUntil(() -> frame() && picture(icons, 0) != null && picture(icons, 1) != null));
        assertFalse(picture(icons, 0).sameAs(picture(icons, 1)));

        back();
        assertEquals("Rao Truck 1", ((Toolbar) top().findViewById(R.id.toolbar)).getTitle().toString());
    }

    /** The picture loaded into the choice at this position, once it has come. */
    private static Bitmap picture(RecyclerView icons, int position) {
        RecyclerView.ViewHolder row = icons.findViewHolderForAdapterPosition(position);
        Drawable d = row == null ? null : ((ImageView) row.itemView.findViewById(R.id.icon)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
}
