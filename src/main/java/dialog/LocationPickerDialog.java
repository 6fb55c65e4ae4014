package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.image.AppResourceIds;

import com.google.android.gms.maps.model.LatLng;

/**
 * Shows a place of a report row (its text and coordinates) and lets the user pick the maps app that
 * opens it.
 */
public class LocationPickerDialog extends DialogFragment {
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public LocationPickerDialog newInstance(LatLng latLng, String searchString) {
            Bundle args = new Bundle();
            args.putParcelable("lat_lng", latLng);
            args.putString("search_string", searchString);
            LocationPickerDialog dialog = new LocationPickerDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LatLng latLng = requireArguments().getParcelable("lat_lng");
        String searchString = requireArguments().getString("search_string");
        String point = latLng.latitude + "," + latLng.longitude;
        return new AlertDialog.Builder(requireContext())
                .setTitle(searchString)
                .setMessage(point)
                .setPositiveButton(AppResourceIds.open_in_maps, (dialog, which) -> {
                    Uri uri = Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(searchString) + ")");
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), getString(AppResourceIds.open_in_maps)));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
