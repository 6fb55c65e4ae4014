/*
 * Runs the splash screen's startup chain and decides where the app goes next. onCreate injects
 * dependencies and shows the layout. It then either shows a blocking dialog that logs the user out
 * or starts the flow: store the last known location, refresh the cluster if needed, refresh entity
 * branding when stale, fetch version info and open AppUpdateActivity. That activity's result code
 * sends a logged-out user to the alert details screen and a logged-in one through onboarding
 * routing and a session check toward the dashboard. An event bus event can also open the
 * dashboard; both paths share navigateToHomeCallback, and the steps pass state through
 * PrefsManager keys and LogoutManager.cluster.
 */
package com.ixlevio.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseToolbarActivity
import app.binding.SplashBinding
import app.cache.expiry.SessionManager
import app.config2.ReInitializeComponentListener
import app.config2.ServerConfig
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.provider.ActivityNavigator
import app.ui.extensions.registerEventBus
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.util.DateTimeUtils
import app.util.DeviceUtils
import app.util.LogoutManager
import app.util.OnboardingNavigator
import app.util.ToastUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.landing.landingdashboard.model.EntityBrandingDetailModel
import com.ixlevio.landing.updater.model.VersionInfoResponse
import com.ixlevio.user.login.SubLoginActivity
import contact2.ContactRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import prefs.PrefsManager
import app.network.ApiResult
import remote.LandingRepository
import app.di.SharedPrefs
import ui.dialog.StatusDialogFragment
import updater.VersionInfoRepository

class SplashActivity : BaseToolbarActivity() {


    /**
     * ContactRepository used only to fetch entity branding in fetchEntityBrandingOrVersion.
     */
    @Inject
    lateinit var landingHttpApiService: ContactRepository

    /**
     * Used only for the cluster refetch in checkClusterUpdate.
     */
    @Inject
    lateinit var loginHttpApiService: LoginRepository

    @Inject
    lateinit var userUtil: LogoutManager

    /**
     * Dispatcher on which fetchVersionInfo runs its network call.
     */
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Receives the fetched VersionInfoResponse under the VERSION_INFO_RESPONSE key.
     */
    @Inject
    lateinit var sharedNonDeletingPref: SharedPrefs
    /**
     * Set when a logged-in user gets past the update screen, just before onboarding routing.
     */
    private var startTimeMillis: Long = 0L

    /**
     * Handed to ServerConfig.reInitialize so that dependencies are injected into this activity
     * again after the server configuration changes.
     */
    private inner class SplashActivityCallback : ReInitializeComponentListener {
        override fun onReInitialize() {
            injectDependencies()
        }
    }
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var splashViewBinding: SplashBinding
    /**
     * One instance reused for every cluster re-initialisation.
     */
    private val callback = SplashActivityCallback()
    /**
     * Request code matched in onActivityResult to recognise the result from AppUpdateActivity.
     */
    private val appUpdateRequestCode = 1
    /**
     * Stored as last_known_location in place of coordinates when fine location is not granted.
     */
    private val noLocationPermissionMessage = "No Location Permission Granted"
    /**
     * Compared with a fixed package name in showDefaultPopupIfNeeded; the dialog needs both that
     * check and DeviceUtils.isCompromised to hold.
     */
    private val expectedPackageName = "com.msdfdc1"

    /**
     * Runs after AppUpdateActivity returns. A logged-out user gets the login flag cleared and the
     * alert details screen, and the splash finishes so Back does not return to it.
     */
    private fun proceedAfterCheck() {
        val isLoggedIn = userUtil.isLoggedIn()
        if (!isLoggedIn) {
            LogoutManager.setLoginFlag(false)
            ActivityNavigator.AlertDetailsLauncher.launch(
                activity = this
            )
            finish()

        } else {
            startTimeMillis = System.currentTimeMillis()
            checkPlayUpdate()

        }
    }

    private fun showDefaultPopupIfNeeded() {
        // The dialog path and startSplashFlow exclude each other: while the dialog shows, no
        // location, cluster, branding or version step runs. The user is logged out first, the
        // positive button only finishes the activity, and the other two buttons do nothing.
        if (DeviceUtils.isCompromised(this)
            && "com.example.whitelabel1" == expectedPackageName ){
        userUtil.logout(false)
        val dialog = StatusDialogFragment.newInstance(
            "default",
            getString(AppResourceIds.defaultPopupTitle),
            getString(AppResourceIds.defaultPopupMessage),
            false
        )
        dialog.setButtonClickListener(object : StatusDialogFragment.ButtonClickListener {
            override fun onPositiveClick() {
                finish()
            }

            override fun onSecondaryClick() {}
            override fun onPrimaryClick() {}
        })
        dialog.show(supportFragmentManager, "DEFAULT_POPUP_DIALOG_TAG")
    }else {
            startSplashFlow()
        }
}



    private fun startSplashFlow() {
        fetchLastKnownLocation()
        // Dispatchers.Main posts this block instead of running it in place, so the cluster is
        // cleared only after resetClusterUpdateFlag and checkClusterUpdate below have read its
        // current value.
        lifecycleScope.launch(Dispatchers.Main) {
            LogoutManager.cluster = null
        }
        // Must run before checkClusterUpdate, which reads the is_cluster_updated flag that this
        // may set to false.
        resetClusterUpdateFlag()
        checkClusterUpdate()
    }

    private fun fetchVersionInfo() {
        // A null VersionInfoRepository instance ends the chain silently, with no toast and no
        // update screen.
        lifecycleScope.launch(defaultDispatcher) {
            val versionInfoRepository =
                VersionInfoRepository.getInstance() ?: return@launch
            when (val result = versionInfoRepository.fetchVersionInfo()) {
                is ApiResult.ResourceSuccess -> {
                    val response: VersionInfoResponse = result.data
                    sharedNonDeletingPref.get()
                        .putObject(response, "VERSION_INFO_RESPONSE")
                    // Any successful fetch leads straight to AppUpdateActivity; what happens next
                    // depends on that screen's result code.
                    handleUpdateRequired()
                }

                is ApiResult.Failure -> {
                    // Prefers the failure's own message and falls back to text parsed from the
                    // error body.
                    val errorMsg = result.message ?: ErrorParser.extractErrorMessage(result.body)
                    ToastUtils.showShortToast(errorMsg)
                }

                is ApiResult.ApiError ->
                    result.messageRes?.let { ToastUtils.showShortToast(getString(it)) }

                else -> {}
            }
        }
    }

    private fun handleUpdateRequired() {
        onUpdateCheckDone()
        launchAppUpdateActivity()
    }


    /**
     * Branding is fetched only when needsEntityBranding says so; otherwise version info is fetched
     * at once. The version fetch follows only a success with non-null nested data, so an empty
     * success, an ApiError or a Failure ends the chain after at most a toast.
     */
    private fun fetchEntityBrandingOrVersion() {
       if (needsEntityBranding()) {
            lifecycleScope.launch(Dispatchers.Main) {
                val brandingResult = landingHttpApiService.fetchContactInfoWithDefaults()
                when (brandingResult) {
                    is ApiResult.ResourceSuccess -> {
                        brandingResult.data?.data?.let {
                            saveEntityBranding(it)

                            fetchVersionInfo()
                        }
                    }
                    is ApiResult.ApiError -> {
                        brandingResult.messageRes?.let { ToastUtils.showShortToastRes(it) }
                    }
                    is ApiResult.Failure -> {

                 val errorMsg = brandingResult.message
                    ?: ErrorParser.extractErrorMessage(brandingResult.body)
                ToastUtils.showShortToast(errorMsg)
                    }
                    else -> { }
                }
            }
        } else {
            fetchVersionInfo()
        }
    }
    private fun onUpdateCheckDone() {}
    /**
     * A true result from OnboardingNavigator means it has taken over navigation, so the session
     * check is skipped.
     */
    private fun checkPlayUpdate() {
        val shouldRoute = OnboardingNavigator.instance.routeOnboarding(this)
        if (shouldRoute) {
            return
        }
        routeAfterLoginCheck()
    }

    /**
     * Called from onCreate and again through callback after a cluster re-initialisation.
     */
    private fun injectDependencies() {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }
    /**
     * An active session goes home at once. Otherwise the session is reset on the main thread and
     * nothing navigates here, though onInitialisableEvent can still open the dashboard later.
     */
    private fun routeAfterLoginCheck() {
        if (SessionManager.getInstance().isSessionActive) {
            navigateToHomeCallback()
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                SessionManager.getInstance().resetSession()
            }
        }
    }
    /**
     * Logged-out users never need branding. For a logged-in user it is needed when no logo URL is
     * stored, or when DateTimeUtils.isBeforeTomorrow holds for the stored fetch time, which reads
     * as 0 when absent.
     */
    private fun needsEntityBranding(): Boolean {
        if (!userUtil.isLoggedIn()) {
            return false
        }

        val url =
            PrefsManager.getInstance().getString("ENTITY_BRANDING_URL", "")

        return url.isEmpty() || DateTimeUtils.isBeforeTomorrow(
            PrefsManager.getInstance().getLong("ENTITY_BRANDING_URL_TIME", 0L)
        )
    }
    /**
     * Unregistering first stops a second initialised event from navigating again before onDestroy
     * runs. A splash that has already gone home (the update check returning after the initialised
     * event) goes nowhere again, so the home opens once.
     */
    private fun navigateToHomeCallback() {
        if (isFinishing) return
        unregisterEventBus(this)
        // Marks the user as no longer new in the non-deleting store before leaving.
        PrefsManager.getNonDeletingInstance()
            .putBooleanNonDeleting("is_new_user", false)
        finish()
        activityNavigator.navigateToDashboard(this)
    }

    /**
     * DeviceUtils.isSupported picks exactly one logo: the Lottie view when false, the image view
     * when true.
     */
    private fun updateLogoVisibility() {
        val isSupported = DeviceUtils.isSupported()
        splashViewBinding.ixlevioLogoLottie.setVisibilityOrHide(!isSupported, false)
        splashViewBinding.wlpLogoIv.setVisibilityOrHide(isSupported, false)
    }

    /**
     * The result arrives in onActivityResult under appUpdateRequestCode, and code 2 from that
     * screen opens it again.
     */
    private fun launchAppUpdateActivity() {
       startActivityForResult(
            Intent(this, AppUpdateActivity::class.java),
            appUpdateRequestCode
        )
    }

    /**
     * Writes the values needsEntityBranding reads. emoji_unicode is written only when non-null, so
     * a null leaves any earlier value in place. The fetch time is now in epoch milliseconds, the
     * value later passed to DateTimeUtils.isBeforeTomorrow.
     */
    private fun saveEntityBranding(model: EntityBrandingDetailModel) {
        val pref = PrefsManager.getInstance()

        pref.putString("ENTITY_BRANDING_NAME", model.name)

        model.emoji_unicode?.let {
            pref.putString("ENTITY_BRANDING_UNICODE", it)
        }

        pref.putString("ENTITY_BRANDING_URL", model.logo)
        pref.putLong(
            "ENTITY_BRANDING_URL_TIME",
            DateTime.now().millis
        )
    }

    /**
     * A cluster refetch runs only when logged in, a cluster is set and is_cluster_updated is
     * false. On success, ServerConfig is re-initialised with callback, whose onReInitialize injects
     * dependencies again, and then branding or version info is fetched. On failure the user is
     * logged out and the flow goes no further.
     */
    private fun checkClusterUpdate() {
        if (userUtil.isLoggedIn() && !LogoutManager.cluster.isNullOrEmpty() &&
            PrefsManager.getInstance()
                .getBoolean("is_cluster_updated", false) == false
        ) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The callback's boolean reports whether the cluster fetch succeeded.
                loginHttpApiService.fetchCluster {
                    if (it) {
                        ServerConfig.getInstance().reInitialize(callback)
                        fetchEntityBrandingOrVersion()
                    } else {
                        userUtil.logout()
                    }
                }
            }
        } else {
            // With no refetch pending, the flow goes straight on to branding or version info.
            fetchEntityBrandingOrVersion()
        }
    }

    /**
     * When logged in with a cluster set and IS_PLAIN_CLUSTER_URL false, forces is_cluster_updated
     * to false so checkClusterUpdate refetches the cluster on this launch. Otherwise the stored
     * flag stays as it is.
     */
    private fun resetClusterUpdateFlag() {
        if (userUtil.isLoggedIn() && !LogoutManager.cluster.isNullOrEmpty() &&
            PrefsManager.getInstance()
                .getBoolean("IS_PLAIN_CLUSTER_URL", false) == false
        ) {
            PrefsManager.getInstance()
                .putBoolean("is_cluster_updated", false)
        }
    }

    private fun fetchLastKnownLocation() {
        // Without fine location permission, the message is stored in place of coordinates. With
        // permission, the lookup is asynchronous, so the value may be saved after later splash
        // steps have run, or not at all if the task fails.
        if (ContextCompat.checkSelfPermission(
                baseContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PrefsManager.getNonDeletingInstance().putString(
                "last_known_location",
                noLocationPermissionMessage
            )
        } else {
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                saveLastKnownLocation(location)
            }
        }

        SubLoginActivity().finish()
        SubLoginActivity().setResult(RESULT_OK)
    }

    /**
     * Writes "latitude,longitude", so 12.97 and 77.59 give "12.97,77.59". A null location, which
     * the fused provider returns when it has none cached, stores the localized unavailable text
     * instead.
     */
    private fun saveLastKnownLocation(location: Location?) {
        if (location != null) {
            val locationString = "${location.latitude},${location.longitude}"
            PrefsManager.getNonDeletingInstance().putString("last_known_location", locationString)
        } else {
            PrefsManager.getNonDeletingInstance().putString(
                "last_known_location",
                getString(AppResourceIds.locationUnavailable)
            )
        }
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the update screen's request code is handled here.
        if (requestCode == appUpdateRequestCode) {
            // RESULT_CANCELED (0) and any unlisted code, such as RESULT_OK (-1), continue through
            // proceedAfterCheck. RESULT_FIRST_USER (1) closes the splash, and 2 reopens the update
            // screen.
            when (resultCode) {
                RESULT_CANCELED -> {
                    proceedAfterCheck()
                }

                RESULT_FIRST_USER -> {
                    finish()
                }

                2 -> {
                    launchAppUpdateActivity()
                }

                else -> {
                    proceedAfterCheck()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location client must exist before showDefaultPopupIfNeeded can reach
        // fetchLastKnownLocation.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        registerEventBus(this)
        // Injection must come before showDefaultPopupIfNeeded, which uses userUtil, and before the
        // rest of the splash flow.
        injectDependencies()
        // The binding is inflated before updateLogoVisibility touches its views.
        splashViewBinding = SplashBinding.inflate(layoutInflater)

        setContentView(splashViewBinding.root)
        setToolbarVisible(false)
        updateLogoVisibility()
        showDefaultPopupIfNeeded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate for the case where navigateToHomeCallback never
        // ran.
        unregisterEventBus(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitialisableEvent(event: BaseEvent) {
        // Only this message triggers navigation; other BaseEvent messages are ignored. The launch
        // is tied to lifecycleScope, so it is cancelled if the activity is destroyed first.
        if (event.message == "app_initialiser_initialised_success") {
            lifecycleScope.launch {
                navigateToHomeCallback()
            }
        }
    }
    companion object {
        /**
         * lazy creates the LandingRepository once, on the first read of
         * landingRepositoryLazy.value, under lazy's default synchronized initialisation.
         */
        private val landingRepositoryLazy = lazy { createLandingRepository() }
        private fun createLandingRepository(): LandingRepository {
            return LandingRepository()
        }
    }
}
