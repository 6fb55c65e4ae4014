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

    companion object AlertDetailsLauncher {
        @JvmField
        val Companion = this

        @JvmField
        val alertDetailsLauncher = this

        private const val VEHICLE_DETAIL = "com.ixlevio.vehicle1.activity.VehicleDetailActivity"
        private const val VEHICLE_ASSET = "com.ixlevio.vehicle1.VehicleAssetActivity"
        private const val LANDING = "com.ixlevio.newNavigation.landing.V3LandingNavigationActivity"
        private const val SUB_LOGIN = "com.ixlevio.user.login.SubLoginActivity"
        private const val USER_RESTRICTION = "com.ixlevio.userRestriction.UserRestrictionActivity"
        private const val RESET_PASSWORD = "com.ixlevio.user.resetPassword.ResetPasswordActivity"
        private const val ENTER_OTP = "com.ixlevio.user.data.EnterOtpActivityLight"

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
