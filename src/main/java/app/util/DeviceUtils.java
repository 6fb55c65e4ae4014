/*
 * Static helpers for device facts, screen sizes, unit conversion, map-marker bitmaps, a persistent
 * device identifier and root checks, plus opening links or the store page. Many methods read
 * either a Context passed in or LocoApplication.getInstance(). Screen sizes come from
 * Resources.getSystem() display metrics or the WindowManager's default display. The one instance
 * method, buildVersionInfo, reads the logged-in state from the store field, so the store field
 * must be set before it is called.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import app.config2.ServerConfig;
import app.image.AppResourceIds;
import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.ixlevio.common.application.LocoApplication;

import java.io.File;
import java.util.Currency;
import java.util.List;
import java.util.UUID;

import prefs.PrefsManager;

public class DeviceUtils {

    /**
     * Read only by buildVersionInfo; if it is null, that call throws NullPointerException.
     */
    LogoutManager store;

    DeviceUtils() {
    }

    /**
     * Width in pixels of the window manager's default display.
     */
    public static float getDisplayWidthFloat(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return (float)display.getWidth();
    }

    /**
     * Looks up the framework's config_showNavigationBar boolean by name. An identifier of 0 means
     * no such resource exists, which is read as no navigation bar.
     */
    private static boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        } else {
            return false;
        }
    }

    /**
     * A null or empty code gives the app's default_currency_symbol resource. Otherwise
     * Currency.getInstance, which throws IllegalArgumentException for a code that is not an ISO
     * 4217 currency, supplies the symbol for the default locale.
     */
    public static String getCurrencySymbol(String currencyCode) {
        if (currencyCode == null || currencyCode.isEmpty()) {
            return LocoApplication.getInstance().getString(AppResourceIds.default_currency_symbol);
        } else {
            return Currency.getInstance(currencyCode).getSymbol();
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the URL. Unlike openPlayStore, it does not catch an
     * ActivityNotFoundException when nothing handles the intent.
     */
    public static void openUrl(String Url, Context context){
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(Url));
        context.startActivity(intent);
    }

    /**
     * Converts scaled pixels with the application's display metrics, so the result follows the
     * user's font scale.
     */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, LocoApplication.getInstance().getResources().getDisplayMetrics());
    }

    public static BitmapDescriptor getMarkerIcon(int drawableId) {
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(drawableId,false));
    }

    /**
     * Same as getMarkerIcon, but the drawable is tinted before it is rendered.
     */
    public static BitmapDescriptor getTintedMarkerIcon(int drawableId) {
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(drawableId,true));
    }

    /**
     * Renders the drawable into an ARGB_8888 bitmap at its intrinsic size, applying the tint first
     * when requested. The drawable needs a positive intrinsic width and height, because
     * createBitmap rejects any other size.
     */
    public static Bitmap drawableToBitmap(int drawableResource,boolean tint) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(LocoApplication.getInstance(), drawableResource);
        if (tint)
        UiExtensionsKt.tintWithPrimary(drawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    /**
     * Adds the navigation bar height to the screen height when the framework reports that a
     * navigation bar exists.
     */
    public static int getScreenHeightWithNav(Context context) {
        if (hasNavigationBar(context.getResources())) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int navBarHeight = getNavigationBarHeight(windowManager);
            return getScreenHeight() + navBarHeight;
        } else {
            return getScreenHeight();
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns how much taller the real display is than the usable area reported by getMetrics, or
     * 0 when the usable area is not smaller.
     */
    private static int getNavigationBarHeight(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // The same metrics object is refilled here, so usableHeight must be read before this call.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static float dpToPx(float valueInDp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }


    /**
     * Divides before multiplying, so the height is truncated to whole hundredths first: with 2340
     * px, 50 percent gives 23 × 50 = 1150 rather than 1170.
     */
    public static int percentOfScreenHeight(int percentage) {
        return getScreenHeight() / 100 * percentage;
    }

    // Maps a two-letter country code to its regional indicator symbols
    public static String flagEmojiFromCode(String code) {
        // Shifts each ASCII capital into the Unicode regional indicator range: A (0x41) maps to
        // 0x1F1E6, so U becomes 0x1F1FA. Both characters must be capitals A to Z to form a flag,
        // and a code shorter than two characters throws.
        final int firstChar = Character.codePointAt(code, 0) - 0x41 + 0x1F1E6;
        final int secondChar = Character.codePointAt(code, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
    }

    /**
     * A fixed string that does not depend on the installed package; getApplicationId reads the
     * real one.
     */
    public static String getAppPackageName() {
        return "com.example.vehicleapp";
    }

    /**
     * The installed version code of this app, or -1 when the package manager cannot tell.
     */
    public static int getVersionCode() {
        try {
            Context context = LocoApplication.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static int getDefaultSheetHeight() {
        return 429;
    }

    public static String getApplicationId() {
        return LocoApplication.getInstance().getPackageName();
    }

    /**
     * Returns the same value as getScreenWidth, taken from the system resources' display metrics.
     */
    public static int getSystemWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * True when an su binary exists at any of the three listed paths.
     */
    private static boolean isRooted() {
        String[] possibleFiles = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};
        for (String possibleFile : possibleFiles) {
            if (new File(possibleFile).exists())
                return true;
        }
        return false;
    }

    /**
     * True when Build.TAGS contains test-keys; null tags count as no match.
     */
    private static boolean hasTestKeys() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * The checks short-circuit in order, so the installed-package scan runs only when no su file
     * and no test-keys tag were found.
     */
    public static boolean isCompromised(Context context) {
        return isRooted() || hasTestKeys()|| hasSuperUserApp(context);
    }

    /**
     * Scans every installed application the package manager returns for one exact package name.
     */
    private static boolean hasSuperUserApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo applicationInfo : applications) {
            if (applicationInfo.packageName.equals("com.noshufou.android.su")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the logged-out or logged-in resource format from store.isLoggedIn() and fills it
     * with ServerConfig values and environmentTitle.
     */
    public String buildVersionInfo(Context context, String environmentTitle) {
        String versionInfo;

        // The address of a file on the app's server: under the base endpoint when logged out, under
        // the endpoint origin when logged in (the logged-out format leaves the package name unused).
        if(!store.isLoggedIn())
            versionInfo =String.format(ViewUtilsKt.getAppString(context,AppResourceIds.version_info_logged_out_format),ServerConfig.Companion.getInstance().getBaseServerEndpoint(),environmentTitle,DeviceUtils.getAppPackageName());
        else
            versionInfo =String.format(ViewUtilsKt.getAppString(context,AppResourceIds.version_info_logged_in_format),ServerConfig.Companion.getInstance().getEndpointOrigin(),environmentTitle);
        return versionInfo;
    }

    /**
     * Returns the id cached in the non-deleting preferences. When none is cached, it tries
     * ANDROID_ID, then the Wi-Fi MAC address, then a random UUID. The first non-null value is
     * stored, so later calls return the same id.
     */
    public static String getDeviceId() {
        PrefsManager prefsManager = PrefsManager.getNonDeletingInstance();
        String deviceId = prefsManager.getStringWithDefault("device_id", "");

        // An empty stored value counts as missing, so the lookup chain runs again.
        if (deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(LocoApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (deviceId == null) {
                WifiManager wifiManager = (WifiManager)LocoApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                deviceId = wifiManager.getConnectionInfo().getMacAddress();
            }

            if (deviceId == null)
                 deviceId = UUID.randomUUID().toString();

            prefsManager.putStringNonDeleting("device_id", deviceId);
        }

        return deviceId;
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no activity handles
     * it. A failure of the second attempt is swallowed, and a null context does nothing.
     */
    public static void openPlayStore(Context context) {
        if (context != null) {
            final String appPackageName = LocoApplication.getInstance().getPackageName();
            try{
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ appPackageName)));
            }catch(ActivityNotFoundException e){
                try{
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ appPackageName)));
                }catch(Exception e2){
                }
            }
        }
    }
}
