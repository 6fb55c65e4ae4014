package app.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

/**
 * Starts the app's screens with the extras each target reads. Screens are named by class name,
 * so that this class does not tie every part of the app into one compile unit.
 */
class ActivityNavigator {

    /** The signed-in home: the landing screen with its tabs. */
    fun navigateToDashboard(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, LANDING))
    }

    fun navigateToLogin(activity: Activity) {
        startLoginActivity(activity, true)
        activity.finish()
    }

    fun navigateToRestricted(activity: Activity, clearTask: Boolean) {
        val intent = Intent().setClassName(activity, USER_RESTRICTION)
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
    }

    fun navigate(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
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

    /** Opens the home with a link for it to route: the link goes to its tab or screen there. */
    fun handleDeeplink(activity: Activity, uri: Uri?, decodedLink: Boolean?) {
        activity.startActivity(
            Intent().setClassName(activity, LANDING).setData(uri).putExtra("DECODED_LINK", decodedLink == true)
        )
    }

    fun openLoginFlow(activity: Activity) {
        startLoginActivity(activity, true)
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

    /** A link inside the app (an in-app campaign's button): the home routes it. */
    fun openDeepLink(context: Context?, link: String?, decodedLink: Boolean) {
        val ctx = context ?: return
        val intent = Intent().setClassName(ctx, LANDING).setData(link?.let { Uri.parse(it) })
            .putExtra("DECODED_LINK", decodedLink)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** A web page: in the app's own web view, or in the browser when openExternally is set. */
    @JvmOverloads
    fun openUrl(context: Context?, url: String?, openExternally: Boolean = false) {
        val ctx = context ?: return
        val intent = if (openExternally) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
        } else {
            Intent().setClassName(ctx, GENERAL_WEB_VIEW).putExtra("url", url)
        }
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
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

    /** The help screen's FAQ, opened from the named screen ("login", ...). */
    fun openFaq(context: Context, source: String) {
        openHelpdesk(context, "faq", source)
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

    companion object AlertDetailsLauncher {
        @JvmField
        val Companion = this

        @JvmField
        val alertDetailsLauncher = this

        private const val REPORT_DOWNLOAD = "com.ixlevio.newReports.service.ReportDownloadService"
        private const val REPORT_NAVIGATION = "com.ixlevio.newReports.ReportNavigationActivity"
        private const val REPORT_CHANNEL = "reports"
        private const val SELECT_REGION = "com.ixlevio.onboarding.activities.SelectRegionActivity"
        private const val FLEET_INFO_INPUT = "com.ixlevio.onboarding.activities.FleetInfoInputActivity"
        private const val ONBOARDING = "com.ixlevio.onboarding.activities.OnBoardingActivityLight"
        private const val GENERAL_WEB_VIEW = "com.ixlevio.webview.generalWebView.GeneralWebViewActivity"
        private const val FUEL_STATISTICS = "com.ixlevio.sensor.activities.FuelStatisticsActivity"
        private const val VEHICLE_DETAIL = "com.ixlevio.vehicle1.activity.VehicleDetailActivity"
        private const val VEHICLE_ASSET = "com.ixlevio.vehicle1.VehicleAssetActivity"
        private const val LANDING = "com.ixlevio.newNavigation.landing.V3LandingNavigationActivity"
        private const val SUB_LOGIN = "com.ixlevio.user.login.SubLoginActivity"
        private const val USER_RESTRICTION = "com.ixlevio.userRestriction.UserRestrictionActivity"
        private const val RESET_PASSWORD = "com.ixlevio.user.resetPassword.ResetPasswordActivity"
        private const val ENTER_OTP = "com.ixlevio.user.data.EnterOtpActivityLight"
        private const val HELPDESK_HOST = "com.ixlevio.dashboard.activity.DashboardActivity"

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

        /** Opens a downloaded file in an app that shows its type. */
        fun openFile(context: Context, filePath: String?, format: String?, newTask: Boolean, title: String?) {
            filePath ?: return
            val file = java.io.File(filePath)
            val uri = app.util.FileUtils.getUriForFile(file, context)
            val type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(format ?: file.extension)
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(Intent.createChooser(intent, title))
        }

        /** A report's status as a system notification; state "success" or another for a failure. */
        fun showNotification(context: Context?, state: String, title: String?, message: String?) {
            val ctx = context ?: return
            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(
                    android.app.NotificationChannel(REPORT_CHANNEL, title ?: state, android.app.NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            val notification = androidx.core.app.NotificationCompat.Builder(ctx, REPORT_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .build()
            manager.notify(state.hashCode(), notification)
        }

        /** A vehicle's detail screen ("vehicle_id" is what it reads). */
        fun open(context: Context, vehicleId: Long) {
            val intent = Intent().setClassName(context, VEHICLE_DETAIL).putExtra("vehicle_id", vehicleId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Leaves onboarding for the dashboard. */
        fun navigate(activity: Activity) {
            activity.startActivity(Intent().setClassName(activity, LANDING))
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
