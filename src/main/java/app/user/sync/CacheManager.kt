package app.user.sync

import com.google.gson.Gson
import com.ixlevio.user.data.model.UserDataResponse
import prefs.PrefsManager

/**
 * Keeps the signed-in user: the whole response as JSON under "user_data", and the fields that the
 * rest of the app reads one by one (login flag, token, ids, entity) under their own keys.
 */
class CacheManager {
    companion object {
        private var userData: UserDataResponse? = null

        fun cacheUser(user: UserDataResponse?, isSignUpFlow: Boolean) {
            saveUser(user, isSignUpFlow)
        }

        /** A null user saves nothing. isSignUpFlow marks the user as new until the dashboard opens. */
        fun saveUser(user: UserDataResponse?, isSignUpFlow: Boolean) {
            user ?: return
            userData = user
            val prefs = PrefsManager.getInstance()
            prefs.putString("user_data", Gson().toJson(user))
            prefs.putString("login", "true")
            user.authenticationToken?.let { prefs.putString("authentication_token", it) }
            user.id?.let { prefs.putInt("user_id", it) }
            user.vehiclesCount?.let { prefs.putInt("vehicles_count", it) }
            prefs.putString("username", user.loginId)
            prefs.putString("name", user.name)
            prefs.putString("user_number", user.phoneNumber?.number ?: user.contactNumber)
            prefs.putBoolean("is_phone_no_verified", user.phoneNumber?.otpVerified == true)
            prefs.putString("entity_name", user.entityName)
            prefs.putString("entity_type", user.entity)
            prefs.putString("transporter_role", user.transporterRole)
            prefs.putString("TRANSPORTER_TYPE", user.transporterType)
            prefs.putString("client_id", user.clientId)
            prefs.putString("parentId", user.parentId)
            prefs.putString("distance_unit", user.distanceUnit)
            prefs.putString("user_currency", user.userCurrency)
            prefs.putString("USER_REGION_NAME", user.regionName)
            prefs.putString("country_code", user.countryCode)
            prefs.putString("ASSET_TYPE", user.assetType)
            prefs.putString("partner_kind", user.partnerKind)
            prefs.putString("partner_id", user.partnerId)
            // only a sign-up sets the flags; a later save (the background refresh) leaves them to the home, which clears them
            if (isSignUpFlow) {
                PrefsManager.getNonDeletingInstance()?.putBooleanNonDeleting("is_new_user", true)
                prefs.putBoolean("IS_SIGN_UP", true)
            }
        }

        /** The cached user, read back from preferences after a restart; null when none is saved. */
        fun getUserData(): UserDataResponse? {
            userData?.let { return it }
            val json = PrefsManager.getInstance().getString("user_data", null) ?: return null
            return Gson().fromJson(json, UserDataResponse::class.java).also { userData = it }
        }

        /** Drops the cached user and the session preferences that saveUser wrote (the non-deleting file stays). */
        fun clear() {
            userData = null
            PrefsManager.getInstance().clear()
        }
    }
}
