/*
 * Turns a URL string into navigation. Dial links go to a dialer, web URLs on other hosts go to an
 * external browser, and URLs on the app's deeplink host go either to a web handler (when the path
 * equals the web-link path) or to an in-app screen picked by which configured path fragment the
 * path contains. The constructor captures the context and the application instance. navigate reads
 * the path strings from resources on each call and passes the chosen class to launchActivity.
 * launchActivity sets DECODED_LINK, so DeeplinkHandler.dispatchIntent, when given such an intent,
 * passes its data on directly instead of resolving it as a dynamic link.
 */
package deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;

import app.image.AppResourceIds;

import app.provider.ActivityNavigator;

import kotlin.text.StringsKt;

import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import com.ixlevio.common.activity.DeeplinkLandingActivity;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity;
import com.ixlevio.reports.activity.SubReportActivity;
import com.ixlevio.sensor.activities.FuelStatisticsActivity;
import com.ixlevio.sensor.activities.SensorInformationActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.webview.WebViewActivity;

/**
 * A utility class for managing deeplink navigation within the application.
 * Provides methods to process URLs and navigate to appropriate activities or external URLs.
 */
public final class DeeplinkNavigator {

    // Companion instance of the navigator
    public static final Companion Companion = new Companion(null);

    public static final int VERSION = 8;

    // Application instance used for resource resolution
    private final LocoApplication app;

    // Context used for navigating within the application
    private final Context context;

    /**
     * Launches an activity for the given deeplink.
     * This method is a utility for constructing and starting an activity
     * with associated data and flags.
     *
     * @param uri            The deeplink URI containing data for the activity.
     * @param cls            The target activity class to be launched.
     * @param bundle         The bundle to pass extra data to the activity.
     */
    private final void launchActivity(Uri uri, Class<?> cls, Bundle bundle) {
        // Setting this flag makes DeeplinkHandler.dispatchIntent hand intent.getData() straight to
        // its callback and skip the Firebase dynamic-link lookup. The bundle is changed in place;
        // every caller in navigate passes a fresh Bundle.
        bundle.putBoolean("DECODED_LINK", true); // Mark the link as decoded.
        Intent intent = new Intent(this.context, cls); // Create an intent for navigation.
        intent.setData(uri); // Set the deeplink URI as data.
        intent.putExtras(bundle); // Attach additional data.
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags set earlier rather than adding to
        // them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /**
     * Constructor for the DeeplinkNavigator class.
     *
     * @param context The context used to start activities.
     */
    public DeeplinkNavigator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Resource strings (hosts and path fragments) are read through the application singleton,
        // not through the passed context.
        this.app = LocoApplication.Companion.getInstance();
    }

    /**
     * Navigates to the given URL based on its scheme and path.
     * Handles tel:, web URLs, and deeplinks for different modules in the application.
     *
     * @param url The URL to navigate to.
     */
    public final void navigate(String url) {
        Intent intent;
        // A null or empty URL does nothing: no intent is built and nothing is logged.
        if (url == null || url.length() == 0) {
            return; // Exit if URL is null or empty.
        }
        // The prefix check is case-sensitive, so "tel:123" opens the dialer while "TEL:123" falls
        // through to the web URL test.
        if (StringsKt.startsWith(url, "tel:", false)) {
            intent = new Intent("android.intent.action.DIAL"); // Create intent for calling.
            intent.setData(Uri.parse(url));
            // If no app handles ACTION_DIAL, the call is dropped silently and navigate returns.
            if (intent.resolveActivity(this.context.getPackageManager()) != null) {
                this.context.startActivity(intent);
                return;
            }
            return;
        }
        // matches() requires the whole string to be a web URL. Strings that are neither "tel:"
        // links nor web URLs are ignored.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            Uri parse = Uri.parse(url);
            // The host must equal the deeplinkHost resource exactly. Any other host, including a
            // null host, is treated as an external link.
            if (!Intrinsics.areEqual(parse.getHost(), this.app.getString(AppResourceIds.deeplinkHost))) {
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW"); // Create intent for viewing a URL.
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                // If an activity resolves, it is started. On API 31 (S) and above the intent is
                // started even when resolveActivity returns null. Below that, an unresolved
                // external URL is dropped.
                if (intent.resolveActivity(this.context.getPackageManager()) != null) {
                    this.context.startActivity(intent);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    this.context.startActivity(intent);
                    return;
                } else {
                    return;
                }
            }
            // Equality, not substring matching, is used here, so only the exact web-link path
            // reaches the handler branch. Longer paths that contain it go to the screen routing
            // below.
            if (Intrinsics.areEqual(parse.getPath(), this.app.getString(AppResourceIds.webLinkPath))) {
                // The "handler" query value picks how the target is opened. The "url" and "title"
                // values are read only inside this branch.
                String queryParameter = parse.getQueryParameter("handler");
                if (queryParameter != null) {
                    String queryParameter2 = parse.getQueryParameter("url");
                    String queryParameter3 = parse.getQueryParameter("title");
                    // Handler names are compared case-sensitively: "chrome" and "webview" get
                    // special handling and any other value opens WebViewActivity.
                    if (Intrinsics.areEqual(queryParameter, "chrome")) {
                        ActivityNavigator.Companion.openInChrome(this.context, Boolean.FALSE, queryParameter2, null); // Open in Chrome.
                        return;
                    } else if (Intrinsics.areEqual(queryParameter, "webview")) {
                        ActivityNavigator.Companion.openWebView(this.context, queryParameter2, queryParameter3); // Open in WebView.
                        return;
                    } else {
                        // For any other handler value, the whole deeplink URI, not the "url"
                        // parameter, becomes the intent data for WebViewActivity, with
                        // DECODED_LINK set by launchActivity.
                        Intrinsics.checkNotNull(parse);
                        launchActivity(parse, WebViewActivity.class, new Bundle()); // Launch WebView activity.
                        return;
                    }
                }
                // A web-link URL without a "handler" parameter opens nothing.
                return;
            }
            // A URL on the deeplink host with a null path opens nothing. Every non-null path
            // launches some activity, because the class has a default.
            String path = parse.getPath();
            if (path != null) {
                Bundle bundle = new Bundle();
                // The landing screen is used unless a more specific path matches.
                Class<?> cls = DeeplinkLandingActivity.class;
                Intrinsics.checkNotNull(parse);
                // The checks run in a fixed order and the first fragment the path contains wins,
                // since each later test sits in the previous else. For example, a path containing
                // both the sensorPath and the documentPath strings opens
                // SensorInformationActivity, because sensorPath is tested first.
                String string = this.app.getString(AppResourceIds.landingPath);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // contains is a case-sensitive substring test, so the fragment may appear anywhere
                // in the path, not only as a whole segment.
                if (StringsKt.contains(path, string, false)) {
                    cls = DeeplinkLandingActivity.class;
                } else {
                    String string2 = this.app.getString(AppResourceIds.sensorPath);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    if (StringsKt.contains(path, string2, false)) {
                        cls = SensorInformationActivity.class;
                    } else {
                        String string3 = this.app.getString(AppResourceIds.subReportPath);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        if (StringsKt.contains(path, string3, false)) {
                            cls = SubReportActivity.class;
                        } else {
                            String string4 = this.app.getString(AppResourceIds.fuelStatisticsPath);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            if (StringsKt.contains(path, string4, false)) {
                                cls = FuelStatisticsActivity.class;
                            } else {
                                String string5 = this.app.getString(AppResourceIds.firstVehicleDetailPath);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                if (StringsKt.contains(path, string5, false)) {
                                    // Five vehicle-detail path variants, tested one after another,
                                    // all map to VehicleDetailActivity.
                                    cls = VehicleDetailActivity.class;
                                } else {
                                    String string6 = this.app.getString(AppResourceIds.secondVehicleDetailPath);
                                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                    if (StringsKt.contains(path, string6, false)) {
                                        cls = VehicleDetailActivity.class;
                                    } else {
                                        String string7 = this.app.getString(AppResourceIds.thirdVehicleDetailPath);
                                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                        if (StringsKt.contains(path, string7, false)) {
                                            cls = VehicleDetailActivity.class;
                                        } else {
                                            String string8 = this.app.getString(AppResourceIds.fourthVehicleDetailPath);
                                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                            if (StringsKt.contains(path, string8, false)) {
                                                cls = VehicleDetailActivity.class;
                                            } else {
                                                String string9 = this.app.getString(AppResourceIds.fifthVehicleDetailPath);
                                                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                                                if (StringsKt.contains(path, string9, false)) {
                                                    cls = VehicleDetailActivity.class;
                                                } else {
                                                    String string10 = this.app.getString(AppResourceIds.firstDashboardPath);
                                                    Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                                                    if (StringsKt.contains(path, string10, false)) {
                                                        // Two dashboard path variants both map to
                                                        // DashboardActivity.
                                                        cls = DashboardActivity.class;
                                                    } else {
                                                        String string11 = this.app.getString(AppResourceIds.secondDashboardPath);
                                                        Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                                                        if (StringsKt.contains(path, string11, false)) {
                                                            cls = DashboardActivity.class;
                                                        } else {
                                                            String string12 = this.app.getString(AppResourceIds.maintenancePath);
                                                            Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                                                            if (StringsKt.contains(path, string12, false)) {
                                                                // Maintenance and support paths open the same
                                                                // landing screen as the default. Testing them here
                                                                // still matters: a path that also contains the
                                                                // document, alert or renew fragment opens the
                                                                // landing screen instead of those screens.
                                                                cls = DeeplinkLandingActivity.class;
                                                            } else {
                                                                String string13 = this.app.getString(AppResourceIds.supportPath);
                                                                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                                                                if (StringsKt.contains(path, string13, false)) {
                                                                    cls = DeeplinkLandingActivity.class;
                                                                } else {
                                                                    String string14 = this.app.getString(AppResourceIds.documentPath);
                                                                    Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                                                                    if (StringsKt.contains(path, string14, false)) {
                                                                        // Document paths open DocumentNavigationActivity
                                                                        // only when no earlier fragment (landing, sensor,
                                                                        // report, fuel, vehicle, dashboard, maintenance or
                                                                        // support) is present in the path.
                                                                        cls = DocumentNavigationActivity.class;
                                                                    } else {
                                                                        String string15 = this.app.getString(AppResourceIds.alertSubscriptionPath);
                                                                        Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                                                                        if (StringsKt.contains(path, string15, false)) {
                                                                            cls = AlertAndSubscriptionActivity.class;
                                                                        } else {
                                                                            String string16 = this.app.getString(AppResourceIds.renewSubscriptionPath);
                                                                            Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                                                                            if (StringsKt.contains(path, string16, false)) {
                                                                                cls = RenewSubscriptionNavigationActivity.class;
                                                                                // Only the renew-subscription route puts an extra of
                                                                                // its own into the bundle: entry_source set to
                                                                                // "renew_subscription". All other routes send just
                                                                                // DECODED_LINK.
                                                                                bundle.putString("entry_source", "renew_subscription");
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A path that matches none of the fragments still launches
                // DeeplinkLandingActivity, with the parsed URI as data and DECODED_LINK set.
                launchActivity(parse, cls, bundle); // Launch the corresponding activity.
            }
        }
    }

    /**
     * Companion class of the DeeplinkNavigator class.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Constructor taking the default constructor marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            // Companion has no members. The marker argument is ignored and construction delegates
            // to the private constructor.
            this();
        }
    }
}
