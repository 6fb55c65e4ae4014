package app.provider

import android.app.Activity
import android.content.Context
import android.content.Intent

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

    companion object AlertDetailsLauncher {
        @JvmField
        val Companion = this

        @JvmField
        val alertDetailsLauncher = this

        private const val DASHBOARD = "com.ixlevio.dashboard.activity.DashboardActivity"
        private const val SUB_LOGIN = "com.ixlevio.user.login.SubLoginActivity"
        private const val USER_RESTRICTION = "com.ixlevio.userRestriction.UserRestrictionActivity"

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
