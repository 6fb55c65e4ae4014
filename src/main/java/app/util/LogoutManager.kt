/*
 * Ends a user session and answers account questions from stored preferences, feature flags, remote
 * config and the vehicle manager. logout, on an injected instance, runs its cleanup on a
 * background coroutine. It cancels HTTP calls, sends pending notification events, then wipes the
 * database, session, tables, caches and web storage, and can open the login screen. The companion
 * caches three remote-config numbers in private fields that change only through its refresh
 * functions. Its other functions read their sources again on every call.
 */
package app.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.webkit.WebStorage
import app.cache.expiry.SessionManager
import app.callback.Action
import app.common.Labels
import app.config2.CrashReporter
import app.config2.ServerConfig
import app.dashboard.feature.FeatureGatingManager
import app.notification.NotificationSyncManager
import app.provider.ActivityNavigator
import app.injection6.VehicleManager
import app.user.sync.CacheManager
import accesscontrol.NavigationPermissionsManager
import accesscontrol.PartnerPreferencesManager
import analytics.EventParams
import analytics.FirebaseAnalyticsWrapper
import prefs.PrefsManager
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.user.data.model.RegionsModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every lateinit field must be injected before logout or its private helpers run; reading one
 * earlier throws UninitializedPropertyAccessException.
 */
class LogoutManager {

    /**
     * Through dagger.Lazy the client is only obtained on the first get(), which here happens
     * inside logout.
     */
    @Inject
    lateinit var okHttpClient: dagger.Lazy<okhttp3.OkHttpClient>

    @Inject
    lateinit var context: Context

    /**
     * Resolved lazily on the first get(). logout and clearCaches use it to send notification
     * events and device status and to reset its timestamps.
     */
    @Inject
    lateinit var fcmHttpApiService: dagger.Lazy<NotificationSyncManager>

    @Inject
    lateinit var database: SQLiteDatabase

    /**
     * The logout coroutine's scope is built on this dispatcher and is tied to no lifecycle, so its
     * work keeps going after the caller is gone.
     */
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    private fun clearTables() {
        // Raw SQL on the injected SQLiteDatabase, which is separate from the AppDatabase that
        // clearDatabase empties.
        database.execSQL("delete from miscellaneous")
        database.execSQL("delete from api_response")
    }

    private fun clearCaches() {
        CacheManager.clear()
        FeatureGatingManager.getInstance().clearFeatures()
        fcmHttpApiService.get().setLastFcmUpdateTimestamp(0)
    }

    /**
     * Only a stored "true" counts, in any letter case. This is the same check as the companion's
     * isLoggedIn.
     */
    fun isLoggedIn(): Boolean =
        PrefsManager.getInstance().getData("login", "false").equals("true", ignoreCase = true)

    fun logout(shouldStartLoginActivity: Boolean = true) {
        val loginStatus = PrefsManager.getInstance().getData("login", "false")
        // The test is against "false", not for "true". A missing flag reads as "false" and skips
        // logout, while any other stored text, such as "yes", goes ahead.
        if (!loginStatus.equals("false", ignoreCase = true)) {
            // A fresh scope for each call: logout returns at once, before any cleanup is done, and
            // nothing ever cancels this coroutine.
            CoroutineScope(defaultDispatcher).launch {
                // Cancels every queued and running call of the client before anything is cleared.
                okHttpClient.get().dispatcher.cancelAll()
                val dao = AppDatabase.companion.getDatabase(context).notificationEventDao
                // Pending notification events are read from the database and sent before
                // clearDatabase wipes them. The empty Action ignores the outcome of the send.
                fcmHttpApiService.get().sendNotificationEvents(
                    Action { },
                    NotificationEventDTO(
                        DeviceUtils.getDeviceId(),
                        dao.getAll()
                    )
                )
                // From here the order matters: the database and session are cleared first, then
                // the notification timestamp and device status, then tables, caches and analytics
                // data.
                clearDatabase()
                SessionManager.getInstance().clearSession()
                fcmHttpApiService.get().setNotificationEventsTimestamp(System.currentTimeMillis())
                fcmHttpApiService.get().sendDeviceStatus()
                ServerConfig.getInstance().reinitComponents()
                clearTables()
                clearCaches()
                FirebaseAnalyticsWrapper.INSTANCE.resetData()

                // Removes all data the app's WebViews stored through the Web Storage APIs.
                WebStorage.getInstance().deleteAllData()

                // Pass false to clear the session without navigating. The login screen is started
                // from the background coroutine with the injected context.
                if (shouldStartLoginActivity) {
                    ActivityNavigator.startLoginActivity(context, true)
                }

            }
        }
    }

    private fun clearDatabase() {
        // Fetches the database through the companion on each call. Only logout calls this.
        AppDatabase.companion.getDatabase(context).clearAllData()
    }

    companion object {
        /**
         * This value is read once when the companion is first initialised. After that, only
         * refreshVehicleOffset changes it.
         */
        private var vehicleUpdateOffset = LocoApplication.getInstance().getRemoteConfig()
            .getLong("vehicle_last_updated_offset")

        private var maxGpsCount = LocoApplication.getInstance().getRemoteConfig()
            .getLong("gps_customer_max_gps_count")

        private var minGpsCount = LocoApplication.getInstance().getRemoteConfig()
            .getLong("gps_customer_min_gps_count")

        fun setTruecallerLoginShown(isShown: Boolean) {
            PrefsManager.getInstance().putBoolean("IS_TRUECALLER_LOGIN_SHOWN", isShown)
        }

        fun storeUsername(userName: String?) {
            // A null argument falls back to the stored username. The !! throws only if that lookup
            // itself gives null.
            val username = userName ?: PrefsManager.getInstance().getData("username", "")
            CrashReporter.instance.setUserId(username!!)
        }

        fun refreshGpsCounts() {
            maxGpsCount = LocoApplication.getInstance().getRemoteConfig()
                .getLong("gps_customer_max_gps_count")

            minGpsCount = LocoApplication.getInstance().getRemoteConfig()
                .getLong("gps_customer_min_gps_count")
        }

        fun getMaxGpsCount(): Long = maxGpsCount

        fun refreshVehicleOffset() {
            vehicleUpdateOffset = LocoApplication.getInstance().getRemoteConfig()
                .getLong("vehicle_last_updated_offset")
        }

        fun hasVehicleRenewal() = FeatureGatingManager.getInstance()
            .isFeatureEnabled("general_vehicle_renewal") || hasFmsSubscriptions()

        /**
         * Returns an empty string when no token is stored. setAuthToken writes the same key.
         */
        fun getAuthToken(): String = PrefsManager.getInstance().getData("authentication_token", "")

        fun getUserProperties(): EventParams {
            // props is handled as nullable: if it were null, each ?. call would give null and
            // toString would send the text "null".
            val props = PrefsManager.getInstance()
            return EventParams().apply {
                // Numbers and booleans are converted with toString, so a missing user_id is sent
                // as "-1" and a missing verification flag as "false".
                putString("user_id", props?.getData("user_id", -1).toString())
                putString("otp_verified", props?.getData("is_phone_no_verified", false).toString())
                putString("contact_number", props?.getData("user_number", ""))
                putString("login_id", props?.getData("username", ""))
                putString("name", props?.getData("name", ""))
                putString("entity_name", props?.getData("entity_name", ""))
                putString("entity", props?.getData("entity_type", ""))
                putString("vehicles_count", props?.getData("vehicles_count", 0).toString())
                putString("fleet_size", props?.getData("fleet_size", 0).toString())
                putString("fleet_type", props?.getData("fleet_type", -1).toString())
                putString("transporter_role", props?.getData("transporter_role", ""))
                putString("transporter_type", props?.getData("TRANSPORTER_TYPE", ""))
                putString("client_id", props?.getData("client_id", ""))
                putString("parent_id", props?.getData("parentId", ""))
                putString("distance_unit", props?.getData("distance_unit", ""))
                putString("region_name", props?.getData("USER_REGION_NAME", ""))
                putString("country_code", props?.getData("country_code", ""))
                putString("asset_type", props?.getData("ASSET_TYPE", ""))
                putString(
                    "language",
                    LocaleHelper.INSTANCE.getSavedLanguage(LocoApplication.getInstance().applicationContext)
                )
                putString("partner_kind", props?.getData("partner_kind", ""))
                // The same user id is sent a second time under another event key.
                putString("user_id_dimension", props?.getData("user_id", -1).toString())
                putString("partner_id", props?.getData("partner_id", "").toString())
            }
        }

        fun getDistanceUnit(): String = PrefsManager.getInstance().getData("distance_unit", "")

        /**
         * Like isOnboardingComplete, these read the non-deleting store rather than getInstance,
         * and default to null.
         */
        fun getPhoneNumber(): String? =
            PrefsManager.getNonDeletingInstance().getData("phone_number", null)

        fun getEmailId(): String? =
            PrefsManager.getNonDeletingInstance().getData("email_id", null)

        fun getVehicleUpdateOffset(): Long {
            return vehicleUpdateOffset
        }

        fun hasBaseEndpoint(): Boolean {
            // Only an absent value counts as missing, so any stored string, even an empty one,
            // returns true.
            val baseUrl = PrefsManager.getInstance().getData<String?>("base_server_endpoint", null)
            return (baseUrl != null)
        }

        fun hasDeviceFeature(): Boolean = PartnerPreferencesManager.getOrCreate().isDeviceAdditionEnabled()

        fun hasBillingProfile(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("billing_profile")

        // True when the stored asset type is anything other than "vehicle".
        fun isAssetVehicle(): Boolean =
            !PrefsManager.getInstance().getData("ASSET_TYPE", "vehicle").equals("vehicle")

        fun isVehicleWithinOffset(): Boolean {
            val count = VehicleManager.getInstance().countGpsVehicles()
            // The range is inclusive and uses the cached bounds. With min 1 and max 5, counts 1 to
            // 5 pass and 0 or 6 fail. If min exceeds max, no count passes. The bounds change only
            // after refreshGpsCounts.
            return (minGpsCount <= count && count <= maxGpsCount)
        }

        fun getRegions(): List<RegionsModel>? {
            val regionsJson = PrefsManager.getInstance().getData("KEY_REGIONS", "")
            return try {
                // Any exception while parsing or copying the stored JSON is caught below and
                // yields null instead of a list.
                val baseRegions = Gson().fromJson(regionsJson, Array<RegionsModel>::class.java)
                return listOf(*baseRegions)
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Short-circuit: DeviceUtils.isSupported is only called when no GPS vehicle is present.
         */
        suspend fun checkVehicleAccess(): Boolean =
            VehicleManager.getInstance().hasGpsVehicle() || DeviceUtils.isSupported()

        fun isParentTransporter(): Boolean {
            val prefs = PrefsManager.getInstance()
            // The match is case-sensitive, so "Parent" gives false, unlike isIndiaRegion, which
            // ignores case.
            return prefs.getData("TRANSPORTER_TYPE", "").equals("parent")
        }

        fun hasEmailLoginOnly(): Boolean = FeatureGatingManager.getInstance()
            .isFeatureEnabled("email_login_only")

        fun isIndiaRegion(): Boolean = PrefsManager.getInstance()
            .getData("USER_REGION_NAME", "").equals("India", ignoreCase = true)

        fun isBillingEnabled(): Boolean = PrefsManager.getInstance()
            .getData("is_billing_enabled", false)

        fun hasTroubleshootFms(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("troubleshoot_fms")

        fun hasNotificationCenter(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("app_notification_center")

        fun hasAlertSound(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("app_alert_sound")

        fun isNotSpecialEntity(): Boolean {
            val entityType = PrefsManager.getInstance().getData("entity_type", "")
            // Both label comparisons are case-sensitive equals. An empty or unknown stored type
            // counts as not special.
            return !(entityType.equals(Labels.INSTANCE.company) || entityType.equals(Labels.INSTANCE.onlooker))
        }
        /**
         * This is the same GPS-vehicle check that shouldSkipBenefitsCard returns.
         */
        fun isDeviceSettingEnabled(): Boolean = VehicleManager.getInstance().hasGpsVehicle()

        /** The support contact card (customer care phone or e-mail), for accounts with "support_contact_info". */
        fun isContactInfoEnabled(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("support_contact_info")

        /** The dashboard's benefits card is for accounts still without a GPS vehicle. */
        fun shouldSkipBenefitsCard(): Boolean = VehicleManager.getInstance().hasGpsVehicle()

        /** Whether the phone verification is asked for on the dashboard ("verify_number_required"). */
        fun isSubscriptionRequired(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("verify_number_required")

        /**
         * isIdleFilterEnabled and isIdlingTimeEnabled both delegate here, so this one flag turns
         * both on.
         */
        fun hasIdleState(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("vehicle_idle_state")

        /** The all-vehicles map's search box is hidden for accounts with "hide_map_search". */
        fun isSearchHidden(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("hide_map_search")

        /** The e-lock (evvelin) panel of the live view is hidden for accounts with "hide_evvelin". */
        fun isEvvelinHidden(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("hide_evvelin")

        /** The passbook's idle-only checkbox, for accounts whose vehicles report an idle state. */
        fun isIdleFilterEnabled(): Boolean = hasIdleState()

        /** The history summary's first-ignition idling time, where vehicles report an idle state. */
        fun isIdlingTimeEnabled(): Boolean = hasIdleState()

        /** The passbook with only its Stopped and Alerts tabs, for accounts with that feature. */
        fun isStoppedOnlyMode(): Boolean =
            FeatureGatingManager.getInstance().isFeatureEnabled("passbook_stopped_only")

        fun hasFmsSubscriptions(): Boolean {
            // Both conditions are needed: the feature flag is checked first, and a null
            // permissions object counts as no permission because only == true passes.
            val hasManageSubscriptionPermission =
                FeatureGatingManager.getInstance()
                    .isFeatureEnabled("fms_subscriptions_newui") &&
                        (NavigationPermissionsManager.getOrderManagementPermissions()?.manageSubscriptions == true)
            return hasManageSubscriptionPermission
        }

        /**
         * Returns -1 when no id is stored, the same default that getUserProperties sends as text.
         */
        fun getUserId(): Int = PrefsManager.getInstance().getData("user_id", -1)

        fun setAuthToken(token: String?) {
            PrefsManager.getInstance().putString("authentication_token", token)
        }

        /** The cluster the splash checks before it refetches the server endpoint. */
        var cluster: String? = null

        /** Whether the signed-in user's id may go to the crash reports: only while signed in. */
        fun getFcmHttpApiService(): Boolean = isLoggedIn()

        /** The push token goes to the server unless remote config turns the upload off. */
        fun isFcmUploadEnabled(): Boolean =
            LocoApplication.getInstance().getRemoteConfig().getLong("disable_fcm_token_upload") != 1L

        /** Signed in: the "login" flag is "true". */
        fun isLoggedIn(): Boolean =
            PrefsManager.getInstance().getData("login", "false").equals("true", ignoreCase = true)

        /** A user is through onboarding once the dashboard has opened for them ("is_new_user" cleared). */
        fun isOnboardingComplete(): Boolean =
            PrefsManager.getNonDeletingInstance().getBooleanOrDefault("is_new_user", false) != true

        /** Stores the "login" flag that isLoggedIn reads. */
        fun setLoginFlag(isLoggedIn: Boolean) {
            // The flag is stored as the text "true" or "false", which is what isLoggedIn and
            // logout compare against.
            PrefsManager.getInstance().putString("login", isLoggedIn.toString())
        }
    }
}
