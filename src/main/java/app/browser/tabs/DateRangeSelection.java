package app.browser.tabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Picks the browser that opens custom tabs: the default browser when it supports them, else the
 * first that does; null when none does.
 */
public final class DateRangeSelection {
    public String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo preferred = pm.resolveActivity(view, 0);
        String defaultPackage = preferred != null && preferred.activityInfo != null ? preferred.activityInfo.packageName : null;
        String first = null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(view,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0);
        for (ResolveInfo browser : browsers) {
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                    .setPackage(browser.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) {
                if (browser.activityInfo.packageName.equals(defaultPackage)) {
                    return defaultPackage;
                }
                if (first == null) {
                    first = browser.activityInfo.packageName;
                }
            }
        }
        return first;
    }
}
