package app.util

import com.ixlevio.userRestriction.UserRestrictionResponseModel
import user.restriction.UserRestrictionManager

/** What the screens ask about the signed-in user. */
object UserUtil {
    /** A user whose access schedule (as UserRestrictionManager saved it) keeps the app closed to him now. */
    @JvmStatic
    fun isRestrictedUser(): Boolean {
        val prefs = UserRestrictionManager.getInstance().sharedPref.get()
        val saved = try {
            prefs.gson.fromJson(prefs.getStringValue("user_restriction_access_control", ""), UserRestrictionResponseModel::class.java)
        } catch (e: Exception) {
            null
        }
        return saved?.accessSchedule?.isAccessible == false
    }

    /** A user browsing without being signed in. */
    @JvmStatic
    fun isGuestUser(): Boolean = !LogoutManager.isLoggedIn()
}
