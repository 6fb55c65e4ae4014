package app.image;

import com.ixlevio.R;

/** String ids read by the all-vehicles map under names, from the R that aapt makes. */
public final class StringResources {
    public static int no_vehicles_found = R.string.no_vehicles_found;
    public static int location_permission_denied = R.string.location_permission_denied;
}
