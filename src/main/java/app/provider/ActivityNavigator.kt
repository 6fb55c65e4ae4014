package app.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.cache.expiry.SessionManager
import app.util.LogoutManager
import deeplink.DeeplinkNavigator
import android.os.Bundle
import android.os.Parcelable

/**
 * Starts the app's screens with the extras each target reads. Screens are named by class name,
 * so that this class does not tie every part of the app into one compile unit.
 */
class ActivityNavigator {

    /** The signed-in home: the landing screen with its tabs, the only screen of its task (back leaves the app). */
    fun navigateToDashboard(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, LANDING).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun navigateToLogin(activity: Activity) {
        startLoginActivity(activity, true)
        activity.finish()
    }

    /** The access restriction screen; with clearTask the task's only screen, the caller finished with it (a splash goes no further home). */
    fun navigateToRestricted(activity: Activity, clearTask: Boolean) {
        val intent = Intent().setClassName(activity, USER_RESTRICTION)
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
        if (clearTask) activity.finish()
    }

    /** Starts the app again from its splash, which reads the account's state afresh (the session's loaded data dropped, its access restriction too). */
    fun refresh(activity: Activity) {
        SessionManager.getInstance().clearSession()
        activity.startActivity(
            Intent().setClassName(activity, SPLASH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /** A signed-in screen opened while signed out (BaseActivity2.redirectIfNotLoggedIn, which keeps its link): the sign-in. */
    fun navigate(activity: Activity, intent: Intent) {
        startLoginActivity(activity, true)
    }

    /** The devices screens, opened at the step that entry_source names (scanner, vehicle choice, details). */
    fun navigate(context: Context, deviceId: Int?, deviceNumber: String?, source: String) {
        val intent = Intent().setClassName(context, DEVICE_NAVIGATION).putExtra("entry_source", source)
        deviceId?.let { intent.putExtra("device_id", it) }
        deviceNumber?.let { intent.putExtra("device_number", it) }
        context.startActivity(intent)
    }

    /** A camera vehicle's live stream (the live-stream icon on the vehicle's location). */
    fun openVideoTelematics(context: Context, vehicleId: Long?) {
        context.startActivity(Intent().setClassName(context, VT_LIVE_STREAM).putExtra("vehicle_id", vehicleId ?: 0L))
    }

    /** The signed-in start: the dashboard. */
    fun openHome(activity: Activity) {
        navigateToDashboard(activity)
    }

    fun launchLogin(activity: Activity) {
        startLoginActivity(activity, false)
    }

    /** Opens the reset-password screen at the named step ("forgot_password", ...) with the extras given. */
    fun openDeepLink(activity: Activity, destination: String, extras: Bundle) {
        activity.startActivity(
            Intent().setClassName(activity, RESET_PASSWORD)
                .putExtras(extras)
                .putExtra("reset_password_fragments", destination)
        )
    }

    /** Same as openDeepLink: the reset-password screen at the named step. */
    fun navigate(activity: Activity, destination: String, extras: Bundle) {
        openDeepLink(activity, destination, extras)
    }

    /** After the region is chosen: on to the dashboard. */
    fun navigateNext(activity: Activity) {
        navigateToDashboard(activity)
        activity.finish()
    }

    /** Opens the home with a link for it to route: the link goes to its tab or screen there. The home already open takes its place (one home). */
    fun handleDeeplink(activity: Activity, uri: Uri?, decodedLink: Boolean?) {
        activity.startActivity(
            Intent().setClassName(activity, LANDING).setData(uri).putExtra("DECODED_LINK", decodedLink == true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    fun openLoginFlow(activity: Activity) {
        startLoginActivity(activity, true)
    }

    /** The OTP screen for a number just added or sent a code (the profile's phone verification). */
    fun navigateToResult(activity: Activity, number: String?, phoneId: Long?, source: String) {
        openOtpVerification(activity, number, phoneId, source)
    }

    /** Sign-in by code: the OTP screen for the number that the code was sent to. */
    fun openOtpVerification(activity: Activity, number: String?, phoneId: Long?, source: String) {
        activity.startActivity(
            Intent().setClassName(activity, ENTER_OTP)
                .putExtra("number", number)
                .putExtra("phone_id", phoneId ?: 0L)
                .putExtra("source", source)
        )
    }

    /** A vehicle's detail screen, on its live view. */
    fun openVehicleDetails(activity: Activity, vehicleId: Long?) {
        open(activity, vehicleId ?: 0L)
    }

    /** The vehicle's device health (troubleshoot) screen, with its movement status and since when. */
    fun openTroubleshoot(context: Context, vehicleId: Long?, movementStatus: Int?, movementSince: Long?) {
        val intent = Intent().setClassName(context, DEVICE_HEALTH).putExtra("vehicle_id", vehicleId ?: 0L)
        movementStatus?.let { intent.putExtra("motion_status", it) }
        movementSince?.let { intent.putExtra("motion_since", it) }
        context.startActivity(intent)
    }

    /** From the vehicle list's troubleshoot line: the same device health screen. */
    fun openVehicleLocation(context: Context, vehicleId: Long?, movementStatus: Int?, movementSince: Long?) {
        openTroubleshoot(context, vehicleId, movementStatus, movementSince)
    }

    /** Vehicles near this one, on the vehicle screen's nearest-vehicles tab. */
    fun openNearestVehicle(activity: Activity, vehicleId: Long) {
        activity.startActivity(Intent().setClassName(activity, VEHICLE_ASSET).putExtra("vehicle_detail_nal", vehicleId))
    }

    /** The ETA of the vehicle to the picked place, on the vehicle screen's ETA tab. */
    fun setPlace(activity: Activity, vehicleId: Long, place: Parcelable, vehicleIcon: Parcelable?) {
        activity.startActivity(
            Intent().setClassName(activity, VEHICLE_ASSET)
                .putExtra("eta_fragment", vehicleId)
                .putExtra("place", place)
                .putExtra("vehicle_icon_details", vehicleIcon)
        )
    }

    /** Place search; the picked place comes back to the caller's onActivityResult (request 2779). */
    fun openPlacePicker(activity: Activity) {
        activity.startActivityForResult(Intent().setClassName(activity, PLACE_SEARCH), 2779)
    }

    /** The add/edit geofence screen (titleRes tells which); RESULT_OK comes back once it is saved. */
    fun openGeofence(context: Context, geofence: Parcelable?, titleRes: Int, launcher: androidx.activity.result.ActivityResultLauncher<Intent>) {
        launcher.launch(
            Intent().setClassName(context, USER_PROPERTY)
                .putExtra("active_fragment", "add_geofence_fragment")
                .putExtra("title", titleRes)
                .putExtra("geofence", geofence)
        )
    }

    /** A message under a title with an OK button (the renewal sheet's order-created summary). */
    fun showInfoDialog(activity: Activity, message: String, title: String) {
        androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** The system share sheet for a piece of text, under the given title. */
    fun shareText(activity: Activity, text: String, title: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, title))
    }

    /** Onboarding: the region choice. */
    fun openRegionSelection(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, SELECT_REGION))
    }

    /** Onboarding: the fleet-info input at its step ("frag_vehicle_type"). */
    fun openFragment(activity: Activity, fragmentTag: String) {
        activity.startActivity(
            Intent().setClassName(activity, FLEET_INFO_INPUT).putExtra("onboarding_user_input_frag", fragmentTag)
        )
    }

    /** Onboarding: the introduction screens. */
    fun openOnboarding(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, ONBOARDING))
    }

    /** A link inside the app (a push message's, an in-app campaign's button): DeeplinkNavigator opens the screen it names. */
    fun openDeepLink(context: Context?, link: String?, decodedLink: Boolean = false) {
        DeeplinkNavigator(context ?: return).navigate(link)
    }

    /** A deep link: DeeplinkNavigator opens the app's screen that it names; other apps only when openExternally is set. */
    fun openDeeplink(context: Context, url: String?, openExternally: Boolean) {
        if (url.isNullOrEmpty()) return
        if (!openExternally) return DeeplinkNavigator(context).navigate(url)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * A web page: in the app's own web view, or in the browser when openExternally is set. The general web view is a
     * signed-in screen (it shows nothing without a session); signed out (the sign-in screen's FAQ articles) the page
     * opens in the web view that needs no sign-in. A title heads the web view (an FAQ article's).
     */
    @JvmOverloads
    fun openUrl(context: Context?, url: String?, openExternally: Boolean = false, title: String? = null) {
        val ctx = context ?: return
        val intent = if (openExternally) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
        } else {
            Intent().setClassName(ctx, if (LogoutManager.isLoggedIn()) GENERAL_WEB_VIEW else WEB_VIEW).putExtra("url", url).putExtra("title", title)
        }
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** A WhatsApp chat with support, the message typed in; title heads the app chooser. */
    fun openWhatsAppChat(message: String?, title: String?, context: Context) {
        val number = LogoutManager.getPhoneNumber().orEmpty().filter { it.isDigit() }
        val uri = Uri.parse("https://wa.me/" + number + "?text=" + Uri.encode(message ?: ""))
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), title))
    }

    /** The phone app, with the number filled in. */
    fun openDialer(context: Context, number: String?) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number ?: ""))))
    }

    /** The e-mail app, addressed to the given address. */
    fun openEmail(context: Context, address: String?) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (address ?: ""))))
    }

    /** A fuel sensor's statistics for the vehicle. */
    fun openSensorDetails(context: Context, vehicleId: Long?, sensorId: Long?) {
        val intent = Intent().setClassName(context, FUEL_STATISTICS)
            .putExtra("vehicle_id", vehicleId ?: 0L)
            .putExtra("sensor_id", sensorId ?: 0L)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The fuel chart in landscape, drawn from the statistics already loaded. */
    fun openFuelStatisticsDetails(context: Context, statistics: android.os.Parcelable?) {
        context.startActivity(Intent().setClassName(context, FUEL_STATISTICS_LANDSCAPE).putExtra("fuel_statistic", statistics))
    }

    /** A battery (BMS) sensor's row opens the vehicle's EV statistics ("vehicle_id", "vehicle_number"). */
    fun navigateToSensorDetails(context: Context, vehicleNumber: String?, sensorData: com.ixlevio.sensor.model.SensorData?, vehicleId: Long?) {
        val intent = Intent().setClassName(context, EV_STATISTICS)
            .putExtra("vehicle_id", vehicleId ?: -1L)
            .putExtra("vehicle_number", vehicleNumber)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The EV battery level chart in landscape ("BATTERY_LEVE_CHART_TYPE"): the model, its day range key and the range's label. */
    fun openBatteryLevel(context: Context, model: android.os.Parcelable, rangeOfDays: String, batteryLevelDateRangeLabel: String) {
        context.startActivity(Intent().setClassName(context, EV_LANDSCAPE_CHART).putExtra("CHART_TYPE", "BATTERY_LEVE_CHART_TYPE")
            .putExtra("LANDSCAPE_ACTIVITY_DATA", model).putExtra("SELECTED_DAY", rangeOfDays).putExtra("CHART_BOTTOM_DATE", batteryLevelDateRangeLabel))
    }

    /** The EV battery usage chart in landscape ("BATTERY_USAGE_CHART_TYPE"). */
    fun openBatteryUsage(context: Context, data: android.os.Parcelable, dateRangeLabel: String) {
        context.startActivity(Intent().setClassName(context, EV_LANDSCAPE_CHART).putExtra("CHART_TYPE", "BATTERY_USAGE_CHART_TYPE")
            .putExtra("LANDSCAPE_ACTIVITY_DATA", data).putExtra("CHART_BOTTOM_DATE", dateRangeLabel))
    }

    /** The EV battery temperature chart in landscape ("BATTERY_TEMP_CHART_TYPE"). */
    fun openBatteryTemp(context: Context, data: android.os.Parcelable, dateRangeLabel: String) {
        context.startActivity(Intent().setClassName(context, EV_LANDSCAPE_CHART).putExtra("CHART_TYPE", "BATTERY_TEMP_CHART_TYPE")
            .putExtra("LANDSCAPE_ACTIVITY_DATA", data).putExtra("CHART_BOTTOM_DATE", dateRangeLabel))
    }

    /** All the sensors of the vehicle. */
    fun openAllSensors(context: Context, vehicleId: Long) {
        val intent = Intent().setClassName(context, SENSOR_INFORMATION).putExtra("vehicle_id", vehicleId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A map app at the point. */
    fun openMap(activity: Activity, latLng: com.google.android.gms.maps.model.LatLng) {
        val point = "${latLng.latitude},${latLng.longitude}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$point")))
    }

    /** Directions in a map app from source to destination (a nearby vehicle's window). */
    fun openDirections(activity: Activity, source: com.google.android.gms.maps.model.LatLng, destination: com.google.android.gms.maps.model.LatLng) {
        val uri = "https://www.google.com/maps/dir/?api=1&origin=${source.latitude},${source.longitude}" +
            "&destination=${destination.latitude},${destination.longitude}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /** The language screen; source says where it was opened from ("profile", "login", "onboarding"). */
    fun openLanguageSettings(context: Context, source: String) {
        context.startActivity(Intent().setClassName(context, SELECT_LANGUAGE).putExtra("source", source))
    }

    /** The single sign-on page; isLogout has the provider sign the user out first. */
    fun openSsoLogin(context: Context, isLogout: Boolean) {
        context.startActivity(Intent().setClassName(context, SSO_LOGIN).putExtra("is_logout_key", isLogout))
    }

    /**
     * The help screen's FAQ, opened from the named screen ("login", ...): the FAQ sheet (FaqFragment) lists the
     * knowledge base's articles for its CATEGORY_NAME, here none named (a search for every article).
     */
    fun openFaq(context: Context, source: String) {
        val intent = Intent().setClassName(context, HELPDESK_HOST)
            .putExtra("support_fragment", "faq").putExtra("entry_source", source).putExtra("CATEGORY_NAME", "")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Sign-up: a new account is made by signing in with a phone number, so this opens the
     * phone-number sign-in.
     */
    fun openRegistration(context: Context, source: String) {
        val intent = Intent().setClassName(context, SUB_LOGIN)
            .putExtra("sub_login_fragments", "number_login")
            .putExtra("source", source)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The alert subscription form: a new subscription of the given alert (filter), or the
     * subscription subscriptionId to edit.
     */
    fun openAlertSubscription(context: Context, subscriptionId: Long?, alertName: String?, alertKind: String?, alertId: Long?, filter: Parcelable? = null) {
        val intent = Intent().setClassName(context, ALERT_AND_SUBSCRIPTION)
            .putExtra("entry_source", "create_subscription")
            .putExtra("key_subscription_id", subscriptionId ?: 0L)
            .putExtra("key_subscription_name", alertName)
            .putExtra("key_subscription_kind", alertKind)
            .putExtra("key_alert_id", alertId ?: 0L)
        if (filter != null) intent.putExtra("key_alert_name", filter)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** One alert's events (an alerts home row): listed for the range picked there (seconds), with filters and comments. */
    fun openAlertEvents(context: Context, alertId: Long?, alertName: String?, startTime: Long?, endTime: Long?) {
        val intent = Intent().setClassName(context, ALERT_AND_SUBSCRIPTION)
            .putExtra("key_alert_id", alertId ?: 0L)
            .putExtra("key_alert_title", alertName)
            .putExtra("key_selected_start_time", startTime ?: 0L)
            .putExtra("key_selected_end_time", endTime ?: 0L)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** One alert's subscriptions (an alerts home row's "Settings"): listed, opened for editing, deleted, and a new one. */
    fun openAlertSettings(context: Context, alertId: Long?, alertName: String?, alertKind: String?, isSensorBased: Boolean?) {
        val intent = Intent().setClassName(context, ALERT_AND_SUBSCRIPTION)
            .putExtra("entry_source", "alert_settings")
            .putExtra("key_alert_id", alertId ?: 0L)
            .putExtra("key_alert_title", alertName)
            .putExtra("key_alert_kind", alertKind)
            .putExtra("key_is_sensor_based", isSensorBased == true)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The place on a map app: a geo link to the point, labelled. */
    fun openLocationOnMap(latLng: com.google.android.gms.maps.model.LatLng, context: Context, label: String?) {
        val point = "${latLng.latitude},${latLng.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$point(${Uri.encode(label ?: "")})"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openSubscriptionEditor(context: Context, subscriptionId: Long, alertName: String?, alertKind: String?, alertId: Long) =
        openAlertSubscription(context, subscriptionId, alertName, alertKind, alertId)

    /** The app's start screen (the launcher), for a signed-out user; it signs in and goes on from there. */
    fun openDefault(context: Context?) {
        val ctx = context ?: return
        val intent = Intent().setClassName(ctx, SPLASH)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** An order placed with a partner (after its payment page): the home routes its link. */
    fun openPartnerOrder(orderId: String?, context: Context?) {
        val ctx = context ?: return
        val intent = Intent().setClassName(ctx, LANDING)
            .setData(Uri.parse("https://" + ctx.getString(com.ixlevio.R.string.deeplinkHost) + "/partner_orders/" + (orderId ?: "")))
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** Subscription renewal; source ("renew_subscription", "order_list") picks the screen it opens on. */
    fun openRenewSubscription(context: Context, source: String) {
        val intent = Intent().setClassName(context, RENEW_SUBSCRIPTION).putExtra("entry_source", source)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** One order of the renewal screens (its detail page), by the order's id. */
    fun openOrderDetails(orderId: String?, context: Context) {
        val intent = Intent().setClassName(context, RENEW_SUBSCRIPTION).putExtra("entry_source", "order_detail").putExtra("order_id", orderId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The documents flow; the bundle carries nav_graph_res, entry_source and the entity it opens. */
    fun navigateToDocuments(context: Context, bundle: Bundle) {
        val intent = Intent().setClassName(context, DOCUMENT_NAVIGATION).putExtras(bundle)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The service schedule screens: the record list (entry_source SOURCE_DASHBOARD_SERVICE_RECORD_LIST) or a schedule's detail. */
    fun openServiceRecord(context: Context, bundle: Bundle) {
        val intent = Intent().setClassName(context, SERVICE_SCHEDULE).putExtras(bundle)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A reminder's service record screens: its record, or the form that marks it done (KEY_ACTION in the bundle). */
    fun openServiceReminderDetails(context: Context?, bundle: Bundle) {
        context ?: return
        val intent = Intent().setClassName(context, SERVICE_RECORD).putExtras(bundle)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The add-schedule form; its result (request 2000, result 100) comes back to the schedule screens. */
    fun openServiceScheduleForm(activity: Activity, bundle: Bundle) {
        activity.startActivityForResult(Intent().setClassName(activity, ADD_SERVICE_SCHEDULE).putExtras(bundle), 2000)
    }

    /** A document's attachments, full screen from the one at position; isEditable offers delete. */
    fun showAttachments(attachments: java.util.ArrayList<*>, position: Int, isEditable: Boolean, activity: Activity) {
        activity.startActivity(
            Intent().setClassName(activity, DOCUMENT_ATTACHMENT_DISPLAY)
                .putParcelableArrayListExtra("attachment_list", java.util.ArrayList(attachments.filterIsInstance<Parcelable>()))
                .putExtra("attachment_position", position)
                .putExtra("is_editable", isEditable)
        )
    }

    /** The profile editor: the user settings screen at its "edit_profile" page. */
    fun openEditProfile(context: Context) {
        context.startActivity(Intent().setClassName(context, USER_PROPERTY).putExtra("active_fragment", "edit_profile"))
    }

    /** The profile's settings row: the user settings screen at its icon choice ("select_icon"). */
    fun openSettings(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, USER_PROPERTY).putExtra("active_fragment", "select_icon"))
    }

    /** Feedback from the profile: the helpdesk, opened from "profile". */
    fun openFeedback(activity: Activity) {
        openHelpdesk(activity, "support", "profile")
    }

    /** Adding or verifying the account's phone number: the "verify_phone" screen of the dashboard host. */
    fun openPhoneVerification(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, HELPDESK_HOST).putExtra("verify_phone", "verify_phone"))
    }

    /** An account screen by its key ("change_password", ...): as openDeepLink. */
    fun openScreen(activity: Activity, destination: String, extras: Bundle) {
        openDeepLink(activity, destination, extras)
    }

    /** The driver form (DriverEditFragment): a new driver when driver is null, else that driver's details. */
    fun openAddDriver(activity: Activity, driver: com.ixlevio.drivers.model.base.DriverModel?) {
        activity.startActivity(Intent().setClassName(activity, HELPDESK_HOST).putExtra("driver_edit_fragment", driver))
    }

    /** The vehicle choice for a driver (VehicleNameListFragment), marked with the driver's current vehicle. */
    fun openSelectVehicle(activity: Activity, vehicleId: Long?, isFirstTimeCreation: Boolean) {
        activity.startActivity(
            Intent().setClassName(activity, HELPDESK_HOST)
                .putExtra("vehicle_name_list_fragment", vehicleId ?: 0L)
                .putExtra("isFirstTimeCreation", isFirstTimeCreation)
        )
    }

    fun makeCall(activity: Activity, number: String?) {
        openDialer(activity, number)
    }

    fun callNumber(context: Context, number: String?) {
        openDialer(context, number)
    }

    /** The driver choice for the live view's driver card (DriverNameListDialog); editing also offers "no driver". */
    fun openDriverAssignment(context: Context, isEdit: Boolean, driverId: Long?) {
        context.startActivity(
            Intent().setClassName(context, VEHICLE_ASSET).putExtra("driver_name_list", driverId ?: 0L)
                .putExtra("add_unselect_driver", isEdit)
        )
    }

    /** The drivers page, in the dashboard host. */
    fun openDriverPage(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, HELPDESK_HOST).putExtra("driver_fragment", "driver_fragment"))
    }

    /** Driving-licence verification, in its web screen under the given title, on the lookup page the sign-in stored ("jankari_url"). */
    fun openVerifyDriver(activity: Activity, title: String, subtitle: String) {
        activity.startActivity(Intent().setClassName(activity, DRIVING_LICENSE).putExtra("title", title)
            .putExtra("url", app.config2.ServerConfig.getInstance().vahaanWebUrl))
    }

    /** Adding a device (the dashboard's add-device card): its code scanned and verified, then its vehicle. */
    fun openAddDevice(context: Context) {
        context.startActivity(Intent().setClassName(context, ADD_DEVICE))
    }

    /** A device type's installation guide (after a device is added); clearTask starts it afresh. */
    fun openInstallInstructions(context: Context, source: String, deviceType: String?, category: String?, clearTask: Boolean) {
        val intent = Intent().setClassName(context, INSTALLATION_GUIDE).putExtra("entry_source", source)
            .putExtra("install device type", deviceType).putExtra("device category", category)
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** How to install a device (the dashboard's pending-installation card): the installation guide at its device choice. */
    fun openSelectDevice(context: Context, source: String) {
        context.startActivity(Intent().setClassName(context, INSTALLATION_GUIDE).putExtra("entry_source", source))
    }

    companion object AlertDetailsLauncher {
        @JvmField
        val Companion = this

        @JvmField
        val alertDetailsLauncher = this

        /** A web page in the app's own web view, under the given title. */
        fun openWebView(context: Context, url: String?, title: String?) {
            val intent = Intent().setClassName(context, GENERAL_WEB_VIEW).putExtra("url", url).putExtra("title", title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The phone's contacts, to pick one phone number (the answer goes to [launcher]). */
        fun openContactPicker(launcher: androidx.activity.result.ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        }

        /** The e-lock (evvelin) actions of a vehicle: generate a PIN, then monitor it. */
        fun openVehicleAction(context: Context, vehicleId: Long) {
            context.startActivity(Intent().setClassName(context, EVVELIN_NAVIGATION).putExtra("vehicle_id", vehicleId))
        }

        /** The vehicle's fault codes (DTC) screen. */
        fun openFaultCodes(context: Context, vehicleId: Long?) {
            context.startActivity(Intent().setClassName(context, VEHICLE_FAULTS).putExtra("vehicle_id", vehicleId ?: 0L))
        }

        /** The push disclaimer of the notification centre: this app's notification settings, where push can be turned on. */
        fun openPushNotifDisclaimer(context: Context) {
            context.startActivity(Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName))
        }

        /** The helpdesk's support page about a vehicle (the offline fuel sensor sheet's button), opened from [source]. */
        fun launch(launcher: androidx.activity.result.ActivityResultLauncher<Intent>?, context: Context, source: String?, vehicleId: Long?) {
            val intent = Intent().setClassName(context, HELPDESK_HOST).putExtra("support_fragment", "support")
                .putExtra("entry_source", source).putExtra("vehicle_id", vehicleId ?: 0L)
            if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
        }

        /** The video full screen, for a result: the inline player's state goes over and comes back to VideoPlayerFragment. */
        fun launch(
            launcher: androidx.activity.result.ActivityResultLauncher<Intent>, context: Context, videoUrl: String?,
            playing: Boolean?, muted: Boolean?, position: Int?, coverFrameMs: Int, completed: Boolean?, source: String?,
            showAudioButton: Boolean, showPlayPauseButton: Boolean,
        ) {
            launcher.launch(
                Intent().setClassName(context, VIDEO_LANDSCAPE).putExtra("video_url", videoUrl)
                    .putExtra("is_video_playing", playing == true).putExtra("is_video_muted", muted == true)
                    .putExtra("video_current_position", position ?: 0).putExtra("video_cover_image_frame_ms", coverFrameMs)
                    .putExtra("is_video_competed", completed == true).putExtra("video_source", source)
                    .putExtra("show_audio_button", showAudioButton).putExtra("show_play_pause_button", showPlayPauseButton)
            )
        }

        private const val VIDEO_LANDSCAPE = "com.ixlevio.landing.landingdashboard.VideoPlayerLandscapeActivity"

        private const val INSTALLATION_GUIDE = "com.ixlevio.syleTia.activity.DeviceInstallationGuideActivity"
        private const val ADD_DEVICE = "com.ixlevio.syleTia.activity.SyleTiaActivity"
        private const val RENEW_SUBSCRIPTION = "com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity"
        private const val REPORT_DOWNLOAD = "com.ixlevio.newReports.service.ReportDownloadService"
        private const val REPORT_NAVIGATION = "com.ixlevio.newReports.ReportNavigationActivity"
        private const val REPORT_GENERATED = "com.ixlevio.newReports.reportDialog.ReportGeneratedDialogActivity"
        private const val REPORT_CHANNEL = "reports"
        private const val SELECT_REGION = "com.ixlevio.onboarding.activities.SelectRegionActivity"
        private const val FLEET_INFO_INPUT = "com.ixlevio.onboarding.activities.FleetInfoInputActivity"
        private const val ONBOARDING = "com.ixlevio.onboarding.activities.OnBoardingActivityLight"
        private const val GENERAL_WEB_VIEW = "com.ixlevio.webview.generalWebView.GeneralWebViewActivity"
        private const val WEB_VIEW = "com.ixlevio.webview.WebViewActivity"
        private const val FUEL_STATISTICS = "com.ixlevio.sensor.activities.FuelStatisticsActivity"
        private const val FUEL_STATISTICS_LANDSCAPE = "com.ixlevio.sensor.activities.FuelStatisticsChartLandscapeActivity"
        private const val SENSOR_INFORMATION = "com.ixlevio.sensor.activities.SensorInformationActivity"
        private const val EV_STATISTICS = "com.ixlevio.sensor.activities.EvStatisticsActivity"
        private const val EV_LANDSCAPE_CHART = "com.ixlevio.sensor.activities.EvLandscapeChartActivity"
        private const val VEHICLE_DETAIL = "com.ixlevio.vehicle1.activity.VehicleDetailActivity"
        private const val EVVELIN_NAVIGATION = "com.ixlevio.vehicle1.evvelin.EvvelinNavigationActivity"
        private const val VEHICLE_FAULTS = "com.ixlevio.vehicle1.activity.VehicleFaultsDetailActivity"
        private const val VEHICLE_ASSET = "com.ixlevio.vehicle1.VehicleAssetActivity"
        private const val DEVICE_HEALTH = "com.ixlevio.vehicle1.deviceHealth.DeviceHealthActivity"
        private const val VT_LIVE_STREAM = "com.ixlevio.vt.liveStream.activity.VtLiveStreamActivity"
        private const val DEVICE_NAVIGATION = "com.ixlevio.device.DeviceNavigationActivity"
        private const val LANDING = "com.ixlevio.newNavigation.landing.V3LandingNavigationActivity"
        private const val ALERT_AND_SUBSCRIPTION = "com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity"
        private const val SUB_LOGIN = "com.ixlevio.user.login.SubLoginActivity"
        private const val SPLASH = "com.ixlevio.splash.SplashActivity"
        private const val SELECT_LANGUAGE = "com.ixlevio.language.activity.SelectLanguageActivity"
        private const val SSO_LOGIN = "com.ixlevio.webview.ssoLogin.SsoLoginWebViewActivity"
        private const val USER_RESTRICTION = "com.ixlevio.userRestriction.UserRestrictionActivity"
        private const val RESET_PASSWORD = "com.ixlevio.user.resetPassword.ResetPasswordActivity"
        private const val ENTER_OTP = "com.ixlevio.user.data.EnterOtpActivityLight"
        private const val SERVICE_SCHEDULE = "com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity"
        private const val SERVICE_RECORD = "com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity"
        private const val ADD_SERVICE_SCHEDULE = "com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity"
        private const val DOCUMENT_ATTACHMENT_DISPLAY = "com.ixlevio.documents.DocumentAttachmentDisplayActivity"
        private const val DOCUMENT_NAVIGATION = "com.ixlevio.documents.DocumentNavigationActivity"
        private const val HELPDESK_HOST = "com.ixlevio.dashboard.activity.DashboardActivity"
        private const val DATE_TIME_PICKER = "com.ixlevio.datetimepicker.DateTimePickerActivity"
        private const val PLACE_SEARCH = "com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity"
        private const val DRIVING_LICENSE = "com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity"
        private const val USER_PROPERTY = "com.ixlevio.user.data.UserPropertyActivity"
        private const val NOTIFICATION_CENTRE = "com.ixlevio.notificationCentre.NotificationCentreActivity"
        private const val VT_VIDEO = "com.ixlevio.vt.activities.VtVideoActivity"
        private const val REQUEST_DVR = "com.ixlevio.vt.dvr.RequestDvrActivity"

        /**
         * Downloads a generated report's file in the background (the report download service);
         * shouldFinish keeps the file in the app's own storage for the screen that asked.
         */
        fun startReportDownload(context: Context, reportId: String?, downloadType: String, shouldFinish: Boolean, parentTab: String?) {
            context.startService(
                Intent().setClassName(context, REPORT_DOWNLOAD)
                    .putExtra("report_token", reportId)
                    .putExtra("file type", downloadType)
                    .putExtra("download_to_internal_storage", shouldFinish)
            )
        }

        /** The reports screen at a destination ("report_email_destination", ...) for one report. */
        fun navigateToReport(context: Context, reportId: Int?, reportName: String?, destination: String, token: String?, filePath: String? = null) {
            val intent = Intent().setClassName(context, REPORT_NAVIGATION)
                .putExtra("report_destination", destination)
                .putExtra("report_id", reportId ?: 0)
                .putExtra("report_name", reportName)
                .putExtra("report_token", token)
                .putExtra("report_pdf_path", filePath)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Fetches a just generated report's file in the background (the report download service), named for its notification. */
        fun openPdf(context: Context, token: String?, fileType: String, toInternalStorage: Boolean, reportName: String?) {
            context.startService(
                Intent().setClassName(context, REPORT_DOWNLOAD)
                    .putExtra("report_token", token)
                    .putExtra("file type", fileType)
                    .putExtra("download_to_internal_storage", toInternalStorage)
                    .putExtra("report_name", reportName)
            )
        }

        /** The report generation screen for one report; its result goes to resultLauncher when one is given. */
        fun openGenerateReport(context: Context, reportId: Int?, reportName: String?, destination: String,
                               resultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>? = null) {
            val intent = Intent().setClassName(context, REPORT_NAVIGATION)
                .putExtra("report_destination", destination)
                .putExtra("report_id", reportId ?: 0)
                .putExtra("report_name", reportName)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (resultLauncher != null) resultLauncher.launch(intent) else context.startActivity(intent)
        }

        /** A report's status as a system notification; state "success" or another for a failure. */
        fun showNotification(context: Context?, state: String, title: String?, message: String?) {
            val ctx = context ?: return
            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    android.app.NotificationChannel(REPORT_CHANNEL, title ?: state, android.app.NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            val notification = androidx.core.app.NotificationCompat.Builder(ctx, REPORT_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
            // A ready report's notification opens the generated-report dialog, which leads to the app's reports.
            if (state == "success") {
                val dialog = Intent().setClassName(ctx, REPORT_GENERATED).putExtra("dialog_title", title)
                    .putExtra("dialog_description", message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                notification.setContentIntent(android.app.PendingIntent.getActivity(ctx, 0, dialog,
                    android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT))
            }
            manager.notify(state.hashCode(), notification.build())
        }

        /** The notification centre. */
        fun openNotifications(context: Context) {
            context.startActivity(Intent().setClassName(context, NOTIFICATION_CENTRE))
        }

        /** A vehicle's detail screen ("vehicle_id" is what it reads). */
        fun open(context: Context, vehicleId: Long) {
            val intent = Intent().setClassName(context, VEHICLE_DETAIL).putExtra("vehicle_id", vehicleId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Leaves onboarding for the dashboard. */
        fun navigate(activity: Activity) {
            ActivityNavigator().navigateToDashboard(activity)
            activity.finish()
        }

        /** The phone-number sign-in, which the user-name sign-in's cancel returns to. */
        fun openLanding(activity: Activity) {
            activity.startActivity(
                Intent().setClassName(activity, SUB_LOGIN).putExtra("sub_login_fragments", "number_login")
            )
        }

        /** The help screen: the helpdesk host, which reads the extras as its start arguments. */
        fun openSupportScreen(activity: Activity?) {
            activity?.let { openHelpdesk(it, "support", "login") }
        }

        private fun openHelpdesk(context: Context, page: String, source: String) {
            val intent = Intent().setClassName(context, HELPDESK_HOST)
                .putExtra("support_fragment", page)
                .putExtra("entry_source", source)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The date-time picker; its choice comes back on the event bus (DateTimePickerEventBus
         * "date_selected"). minDate and maxDate are offsets from now; without minDate the picker's own.
         */
        /** The DVR request form for one vehicle (0 when none is chosen); its result comes back to the launcher. */
        fun launchDvrSubmit(launcher: androidx.activity.result.ActivityResultLauncher<Intent>, context: Context, vehicleId: Long?) {
            launcher.launch(Intent().setClassName(context, REQUEST_DVR).putExtra("vehicle_id", vehicleId ?: 0L))
        }

        fun openDateTimePicker(activity: Activity, defaultDate: Long, minDate: Long? = null, maxDate: Long, showTimePicker: Boolean) {
            val now = System.currentTimeMillis()
            activity.startActivity(
                Intent().setClassName(activity, DATE_TIME_PICKER)
                    .putExtra("default_time_in_millis", defaultDate)
                    .putExtra("time_zone", app.util.DateTimeUtils.getUserTimeZoneId())
                    .putExtra("min_date_in_millis", minDate?.let { now + it })
                    .putExtra("max_date_in_millis", now + maxDate)
                    .putExtra("show_time_picker", showTimePicker)
            )
        }

        /** A requested DVR clip's video screen (video telematics): its title, start and request times, URL and upload status. */
        fun showAlertDetails(context: Context, startTime: Long?, title: String?, videoUrl: String?, videoStatus: String?, createdOn: Long?) {
            val intent = Intent().setClassName(context, VT_VIDEO)
                .putExtra("title", title)
                .putExtra("start_date", startTime ?: 0L)
                .putExtra("created_on", createdOn ?: 0L)
                .putExtra("video_url", videoUrl)
                .putExtra("video_status", videoStatus)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** An alert's recorded video (video telematics), with what the passbook row knows of it. */
        fun launchAlertDetails(
            alertId: Int, alertType: String, context: Context, startLocation: String?, startDate: Long?, title: String?,
            driverName: String?, driverNumber: String?, endDate: Long?, endLocation: String?
        ) {
            val intent = Intent().setClassName(context, VT_VIDEO)
                .putExtra("alert_id", alertId)
                .putExtra("alert_type", alertType)
                .putExtra("title", title)
                .putExtra("driver_name", driverName)
                .putExtra("driver_number", driverNumber)
                .putExtra("start_date", startDate ?: 0L)
                .putExtra("end_date", endDate ?: 0L)
                .putExtra("start_location", startLocation)
                .putExtra("end_location", endLocation)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * A page in a browser tab (custom tab) over the app; where no browser can show one, the
         * browser itself. newTask starts the tab in its own task.
         */
        fun openInChrome(context: Context?, newTask: Boolean?, url: String?, toolbarColor: Int?) {
            val ctx = context ?: return
            val listener = object : app.browser.tabs.ChromeTabListener {
                override fun openInBrowser(context: Context, url: String) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

                override fun onInvalidUrl() = app.util.ToastUtils.showShortToast(ctx.getString(com.ixlevio.R.string.something_wrong))

                override fun onEmptyUrl() = onInvalidUrl()
            }
            app.browser.tabs.ChromeTabLauncher.INSTANCE.openUrl(
                ctx, url ?: "", listener, ctx.getString(com.ixlevio.R.string.deeplinkHost), true, 0, false,
                newTask == true || ctx !is Activity, toolbarColor
            )
        }

        /**
         * The outcome of a vehicle's mobilization, charging or discharging request (route "success"
         * or "failure"): the vehicle's screen, which shows its current state.
         */
        fun openMobilizationStatusFullScreenNotification(
            context: Context, route: String, title: String, subTitle: String, vehicleId: Long?, showOnLockScreen: Boolean
        ) {
            open(context, vehicleId ?: 0L)
        }

        /** The entry for a signed-out user: the sign-in screen. */
        fun launch(activity: Activity) {
            startLoginActivity(activity, false)
        }

        /** Opens sign-in with the user-name form; clearTask drops every screen behind it. */
        fun startLoginActivity(context: Context, clearTask: Boolean) {
            val intent = Intent().setClassName(context, SUB_LOGIN)
                .putExtra("sub_login_fragments", "username_login")
            if (clearTask || context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }
}
