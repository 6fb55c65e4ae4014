/*
 * Checks and requests Android runtime permissions for single permissions, permission arrays,
 * camera, storage and location. Below API 23 (M) there are no runtime grants, so
 * isPermissionGranted and requestPermission count everything as granted there. hasPermission,
 * hasCameraPermission and hasAllPermissions query without that version check. Storage is counted
 * as granted from API 29 (Q) on and is only requested below it. Requests are answered later
 * through the activity's permission-result callback, and allGranted reads the int array that
 * callback delivers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.ixlevio.common.application.LocoApplication;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    public static final String[] locationPermissions;
    public static final PermissionHelper instance;

    private PermissionHelper() {
    }

    /**
     * Differs from hasPermission only by returning true below M without asking ContextCompat.
     */
    public final boolean isPermissionGranted(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        boolean granted;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            granted = true;
        } else if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }

        return granted;
    }

    public final boolean hasPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCameraPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when no request is needed (below M, or already granted). Returns false once a
     * single-permission request has been issued, whichever rationale branch ran. The answer then
     * arrives with the same requestCode.
     */
    public final boolean requestPermission(Activity activity, String permission, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission((Context)activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            } else {
                activity.requestPermissions(new String[]{permission}, requestCode);
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Below Q both read and write external storage must be granted, and either one missing gives
     * false.
     */
    public static final boolean hasStoragePermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            granted = true;
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }

        return granted;
    }

    /**
     * Does nothing from Q on, which matches hasStoragePermissions reporting true there.
     */
    public static final void requestStoragePermissions(Activity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
        }

    }

    /**
     * An empty array gives false, so a result with no entries never counts as granted. A 0 entry
     * is PERMISSION_GRANTED. For example, [0, 0] returns true and [0, -1] stops at index 1 and
     * returns false.
     */
    public final boolean allGranted(int[] grantResults) {
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        int index = 0;
        if (grantResults.length == 0) {
            return false;
        } else {
            int[] results = grantResults;
            int count = grantResults.length;

            while(true) {
                if (index >= count) {
                    return true;
                }

                int result = results[index];
                if (result != 0) {
                    break;
                }

                ++index;
            }

            return false;
        }
    }

    static {
        PermissionHelper helper = new PermissionHelper();
        instance = helper;
        // Fine then coarse location, in a shared public array that can be passed to
        // hasAllPermissions.
        locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    }

    /**
     * Returns at the first permission not granted. An empty array returns true, and there is no
     * pre-M shortcut here.
     */
    public static final boolean hasAllPermissions(Context context, String[] permissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        String[] permissionList = permissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String permission = permissionList[index];
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * The condition inside the loop checks the camera permission through the application instance
     * and not the activity, whatever permission is being visited.
     */
    public static final void showRationale(Activity activity, String[] permissions) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        String[] permissionList = permissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String permission = permissionList[index];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !instance.hasPermission(LocoApplication.Companion.getInstance(), "android.permission.CAMERA")) {
                activity.shouldShowRequestPermissionRationale(permission);
            }
        }

    }
}
