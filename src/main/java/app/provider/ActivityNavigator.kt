package app.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts the app's screens with the extras each target reads. Screens are named by class name,
 * so that this class does not tie every part of the app into one compile unit.
 */
class ActivityNavigator {

    fun navigateToDashboard(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, DASHBOARD))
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

    /** Sign-in by code: the OTP screen for the number that the code was sent to. */
    fun openOtpVerification(activity: Activity, number: String?, phoneId: Long?, source: String) {
        activity.startActivity(
            Intent().setClassName(activity, ENTER_OTP)
                .putExtra("number", number)
                .putExtra("phone_id", phoneId ?: 0L)
                .putExtra("source", source)
        )
    }

    companion object AlertDetailsLauncher {
        @JvmField
        val Companion = this

        @JvmField
        val alertDetailsLauncher = this

        private const val DASHBOARD = "com.ixlevio.dashboard.activity.DashboardActivity"
        private const val SUB_LOGIN = "com.ixlevio.user.login.SubLoginActivity"
        private const val USER_RESTRICTION = "com.ixlevio.userRestriction.UserRestrictionActivity"
        private const val RESET_PASSWORD = "com.ixlevio.user.resetPassword.ResetPasswordActivity"
        private const val ENTER_OTP = "com.ixlevio.user.data.EnterOtpActivityLight"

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
