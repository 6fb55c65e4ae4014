/*
 * Builds the dashboard tab as a stack of optional cards inside containers of the fragment binding:
 * renewal banner, promo banner, fleet status pie chart, market cards, benefits card with video,
 * verify-driver card and device onboarding cards. onViewCreated registers LiveData observers on
 * DashboardViewModel, creates the DashboardCardsViewController that inserts and removes card views
 * by string tag, and calls loadDashboard. Each observer then shows, rebinds or hides one card.
 * Before inserting a card, the code checks whether its tag is already in the container, so
 * repeated emissions rebind the existing view instead of adding another. EventBus handlers, active
 * only between onStart and onStop, refresh vehicle status, onboarding and performance cards.
 * onDestroyView drops the card bindings.
 */
package dashboard2

import accesscontrol.NavigationPermissionsManager
import analytics.AnalyticsLogger
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import app.image.ImageHelper as ResourceUtils
import app.base2.TrackedFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.ReadWriteAssignPermissions
import com.ixlevio.common.eventbus.VehicleStatusEvent
import com.ixlevio.common.newWidgets.LocoPrimaryButton
import com.ixlevio.syleTia.model.OnBoardingCardsData
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.ixlevio.landing.dashboard.DashboardCardsViewController
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.landingdashboard.model.BannerResponse
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import contact.ContactInfoBinder
import dashboard.assetlocator.AssetLocatorCardController
import dashboard.assetlocator.PerformanceCardsController
import app.binding.BenefitItemBinding
import app.binding.FleetWidgetBinding
import app.binding.FragmentDashboardBinding2
import app.binding.GpsMarketCardBinding
import app.binding.IxlevioBenefitsCardBinding
import app.binding.OnboardingCardItemBinding
import app.binding.OnboardingCardsBinding
import app.binding.OnboardingShimmerBinding
import app.binding.RenewSubscriptionBinding
import app.binding.VahanMarketCardBinding
import app.binding.VerifyDriverCardBinding
import app.devicecard.DeviceCardAction
import app.common.error.MessageException as DashboardEventBus
import app.ui.extensions.disableParentAnimation
import app.ui.extensions.loadImage
import app.ui.extensions.loadUrl
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setIconResource
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.dashboard.feature.FeatureGatingManager
import app.dashboard.feature.InAppNotificationManager
import app.injection2.AppComponentHolder
import javax.inject.Inject
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage.PrefsStore as SharedPrefs
import app.util.DeviceUtils
import app.util.LogoutManager as UserUtil
import vahan.VahanFeature
import app.injection6.VehicleManager
import videoCache.VideoPlayerFragment
import dashboard.DashboardViewModel
import dashboard.ServiceType

/**
 * Supplies TrackedFragment with its swipe layout, refresh action, content view and tracking names
 * through the overrides near the end of the class; everything else is private card wiring.
 */
class DashboardFragment : TrackedFragment() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance. It is set from outside
         * through setOnboardingRefresh and consumed by the first
         * "notify_all_vehicle_status_updated" event that reaches a registered dashboard.
         */
        private var onboardingRefresh: Boolean = false

        /**
         * Uses two rule sets, chosen by DeviceUtils.isSupported(). A false result also posts a
         * "dashboard_tab_disabled" event, so every call that ends disabled notifies subscribers
         * again, not only a change of state.
         */
        fun isDashboardEnabled(): Boolean {
            val enabled: Boolean
            if (DeviceUtils.isSupported()) {
                val isSpecialEntityPermission: Boolean = !UserUtil.isNotSpecialEntity()
                val navTabsPermissions: NavigationTabsPermissionsModel? =
                    NavigationPermissionsManager.getOrCreate().navigationTabsPermissions
                val enableDashboardTab: Boolean =
                    (navTabsPermissions?.dashboard == true) and isSpecialEntityPermission and
                        VehicleManager.getInstance().hasGpsVehicle()
                enabled =
                    UserUtil.hasDeviceFeature() or
                        FeatureGatingManager.getInstance().isFeatureEnabled("device_addition_generic") or
                        enableDashboardTab
            } else {
                val isSpecialEntity: Boolean = !UserUtil.isNotSpecialEntity()
                val navTabsPermissions: NavigationTabsPermissionsModel? =
                    NavigationPermissionsManager.getOrCreate().navigationTabsPermissions
                val enableDashboardTab: Boolean = (navTabsPermissions?.dashboard == true)
                // On this branch device features and vehicles play no part; both the
                // special-entity status and the dashboard permission must hold.
                enabled = isSpecialEntity and enableDashboardTab
            }
            if (!enabled) {
                EventBus.getDefault().post(DashboardEventBus("dashboard_tab_disabled"))
            }

            return enabled
        }

        fun createDashboardFragment(): DashboardFragment {
            return DashboardFragment()
        }

        /**
         * Writes the shared companion flag, so the next qualifying vehicle-status event in any
         * live instance acts on it, not one chosen fragment.
         */
        fun setOnboardingRefresh(onboardingRefresh: Boolean) {
            DashboardFragment.onboardingRefresh = onboardingRefresh
        }
    }

    /**
     * Bindings of cards that are inflated on demand and attached by tag. Each one stays null until
     * its card is first shown and is reset by clearBindings, so every use goes through ?. and
     * silently does nothing while null.
     */
    private var vahanMarketCardBinding: VahanMarketCardBinding? = null
    private var ixlevioBenefitsBinding: IxlevioBenefitsCardBinding? = null
    private var fleetWidgetBinding: FleetWidgetBinding? = null
    private var verifyDriverBinding: VerifyDriverCardBinding? = null
    /**
     * Created only when the request CTA container has no child with its tag yet.
     */
    private var requestNowButton: LocoPrimaryButton? = null
    /**
     * Null before initDashboardCardsController runs and after onDestroyView. Every add or remove
     * through it uses ?., so calls in those windows change nothing.
     */
    private var dashboardCardsController: DashboardCardsViewController? = null
    /**
     * Set by showSubscriptionBanner when it inflates the renewal card. bindRenewSubscription reads
     * it.
     */
    private var rewSubBindingData: RenewSubscriptionBinding? = null
    /**
     * Placeholder added to onboardingLayout by setupOnboardingCards. It is hidden once
     * showOnboardingCards builds at least one card.
     */
    private var shimmerEffectBinding: OnboardingShimmerBinding? = null

    /**
     * Filled by the inject call at the start of onCreateView; reading it earlier throws because it
     * is lateinit.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Read through get() at each use, for the stored link and customer care values.
     */
    @Inject
    lateinit var sharedPref: dagger.Lazy<SharedPrefs>

    /**
     * Only created on the new landing (initDistanceCard). When null, distance-card updates just
     * toggle visibility without binding data.
     */
    private var performanceCardController: PerformanceCardsController? = null
    /**
     * Replaced by updateAssetLocatorCard and unregistered in onDestroyView.
     */
    private var assetLocatorController: AssetLocatorCardController? = null
    /**
     * Assigned in onCreateView. Every later method, including coroutine bodies and scroll
     * listeners, reads it directly.
     */
    private lateinit var binding: FragmentDashboardBinding2
    private var gpsMarketCardBinding: GpsMarketCardBinding? = null
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    // Duration of the pie chart animation on both axes
    private val chartAnimationDuration: Int = 1400

    /**
     * Scoped to this fragment, not its view, so its LiveData and counts outlive a view recreation;
     * hence the hasObservers guards before each observe.
     */
    private val dashboardViewModel: DashboardViewModel by viewModels()

    /**
     * Created lazily with requireContext, so first access must come after attach. lazy keeps it
     * for the fragment instance, so the same layout object is reused across views: each
     * setupOnboardingCards takes it out of the last view and empties it. It holds the shimmer,
     * then the onboarding cards, and is itself inserted into dashboardCards.
     */
    private val onboardingLayout: LinearLayout by lazy {
        LinearLayout(requireContext())
    }

    /**
     * One LayoutParams object shared by every card added by tag: card_horizontal_margin on the
     * sides and card_radius above and below. Pixel sizes are truncated by toInt(), e.g. 12.75
     * becomes 12.
     */
    private val cardLayoutParams: LinearLayout.LayoutParams by lazy {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            resources.getDimension(R.dimen.card_horizontal_margin).toInt(),
            resources.getDimension(R.dimen.card_radius).toInt(),
            resources.getDimension(R.dimen.card_horizontal_margin).toInt(),
            resources.getDimension(R.dimen.card_radius).toInt()
        )
        params
    }

    // Method to handle card clicks
    private fun handleCardClick(cardType: DeviceCardAction) {
        // Maps each onboarding card action to a screen opened through activityNavigator; the card
        // click listeners set in bindCardClick route here.
        when (cardType) {
            DeviceCardAction.ADD_DEVICE_CARD -> {
                activityNavigator.openAddDevice(requireContext())
            }
            DeviceCardAction.BUY_DEVICE_CARD -> {
                // If the stored link is missing, getString returns the null default and the tap
                // does nothing.
                val amazonLink: String? =
                    sharedPref.get().getString("AMAZON_LINK_FOR_IXLEVIO_PRODUCTS", null)
                if (amazonLink != null) {
                    activityNavigator.openUrl(requireContext(), amazonLink, false)
                }
            }
            DeviceCardAction.HOW_TO_INSTALL_DEVICE_CARD -> {
                activityNavigator.openSelectDevice(requireContext(), "select device fragment")
            }
        }
    }

    private fun updateAssetLocatorCard() {
        // Both the feature gate and the new landing are required. Otherwise the card is hidden and
        // the controller is left as it was.
        if (FeatureGatingManager.getInstance().isFeatureEnabled("general_nearest_asset_locator") &&
            VehicleListFragment.isNewLanding()
        ) {
            verifyDriverBinding?.assetLocatorCard?.makeVisible()
            // If verifyDriverBinding or its card is null, the let yields null and the controller
            // reference becomes null.
            assetLocatorController = verifyDriverBinding?.assetLocatorCard
                ?.let { AssetLocatorCardController(it, requireActivity()) }
            return
        }
        verifyDriverBinding?.assetLocatorCard?.setGone()
    }

    private fun refreshVerifyDriverCard() {
        // Does nothing to visibility when the verify-driver card has not been inflated yet.
        val verifyDriverCard = verifyDriverBinding?.verifyDriverCard
        if (verifyDriverCard != null) {
            val canDisplayDriverCard: Boolean =
                if (FeatureGatingManager.getInstance().isFeatureEnabled("general_verify_driver")) {
                    val readWritePermissions: ReadWriteAssignPermissions? =
                        NavigationPermissionsManager.getDriverPermissions()
                    readWritePermissions?.isReadable == true
                } else {
                    false
                }
            verifyDriverCard.setVisibilityOrHide(canDisplayDriverCard)
        }
        // The click listener is attached whether or not the card ended up visible.
        setVerifyDriverClick()
    }

    private fun navigateToDashboardOrDefault() {
        // When shouldShowOnScreen(0) is true, openDashboardFragment is called and dismissal is
        // skipped. Otherwise any in-app notification is dismissed.
        if (InAppNotificationManager.INSTANCE.shouldShowOnScreen(0)) {
            showInAppFragment("Dashboard")
            return
        }
        dismissInAppFragment()
    }

    private fun refreshVehicleStatus() {
        dashboardViewModel.loadVehicleStats(resources)
    }

    /**
     * Picks, in a fixed order, which of the three slots in the inflated onboarding layout apply.
     * Slots that are not returned keep whatever visibility the layout gives them.
     */
    private fun getOnboardingCardList(
        onboardingCards: OnboardingCardsBinding
    ): ArrayList<Pair<OnboardingCardItemBinding, DeviceCardAction>> {
        val possibleCards = ArrayList<Pair<OnboardingCardItemBinding, DeviceCardAction>>()
        if (UserUtil.hasDeviceFeature() ||
            FeatureGatingManager.getInstance().isFeatureEnabled("device_addition_generic")
        ) {
            possibleCards.add(Pair(onboardingCards.addDeviceContainer, DeviceCardAction.ADD_DEVICE_CARD))
        }
        if (FeatureGatingManager.getInstance().isFeatureEnabled("buy_device_amazon")) {
            possibleCards.add(Pair(onboardingCards.buyDeviceCard, DeviceCardAction.BUY_DEVICE_CARD))
        }
        // hasPendingInstall may be null; == true treats null as false. Example: device feature on,
        // buy gate off, pending install true gives [add device, how to install].
        if ((dashboardViewModel.showInstallationCard == true) && UserUtil.hasDeviceFeature()) {
            possibleCards.add(
                Pair(onboardingCards.pendingInstallationLayout, DeviceCardAction.HOW_TO_INSTALL_DEVICE_CARD)
            )
        }
        return possibleCards
    }

    /**
     * Chooses one of three formats. (3,2) joins both phrases in vehicle_and_subscription_expires,
     * and (3,0) uses only the active phrase. Any other input, including (0,0), falls to the
     * expired phrase, so (0,0) reports 0 expired.
     */
    private fun buildSubtitleText(activeCount: Int, expiredCount: Int): String {
        return if (activeCount > 0 && expiredCount > 0) {
            getString(
                R.string.vehicle_and_subscription_expires,
                getString(R.string.vehicle_active_count_msg, activeCount),
                getString(R.string.expired_count_msg, expiredCount)
            )
        } else if (activeCount > 0) {
            getString(
                R.string.subscription_expires,
                getString(R.string.vehicle_active_count_msg, activeCount)
            )
        } else {
            getString(
                R.string.subscription_expires,
                getString(R.string.expired_count_msg, expiredCount)
            )
        }
    }

    private fun initDashboardCardsController() {
        // Registered on viewLifecycleOwner, so each controller made on onViewCreated is dropped
        // with its view.
        val controller = DashboardCardsViewController()
        viewLifecycleOwner.lifecycle.addObserver(controller)
        dashboardCardsController = controller
    }

    private fun initDistanceCard() {
        // On the old landing the controller stays null, so showDistanceCard and
        // receivedDashboardEvent only change visibility.
        if (VehicleListFragment.isNewLanding()) {
            performanceCardController = PerformanceCardsController(binding.distanceCardLl)
        }
    }

    private fun showVideoCard(videoUrl: String?, frameMs: Int?) {
        // Both values are needed; if either is null the video card is left untouched.
        if (videoUrl != null && frameMs != null) {
            ixlevioBenefitsBinding?.videoBenefitsCard?.makeVisible()
            val videoFragment: VideoPlayerFragment = VideoPlayerFragment.Factory(null).newInstance(
                videoUrl, frameMs, "dashboard_screen_video", true, true, false, false
            )
            // replace swaps out whatever fragment is in subscription_banner. commit() runs the
            // transaction asynchronously, after this method returns.
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.subscription_banner, videoFragment)
            transaction.commit()
            // Lets playback follow how much of the benefits card is on screen while the user
            // scrolls.
            addScrollListener(videoFragment)
        }
    }

    private fun loadVerifyDriverCard() {
        // Runs in lifecycleScope once the fragment is at least CREATED. The shimmer is hidden
        // first in both branches.
        lifecycleScope.launchWhenCreated {
            binding.nalShimmer.root.setGone()
            if (UserUtil.checkVehicleAccess()) {
                val verifyDriverContainer = binding.nalAndVerifyDriverLl
                verifyDriverContainer.makeVisible()
                // The tag check keeps the card to a single copy. verifyDriverBinding is replaced
                // only when a new view is inflated, so an existing card keeps its earlier binding.
                if (verifyDriverContainer.findViewWithTag<View>("verify_driver_and_nal_tag") == null) {
                    verifyDriverBinding = VerifyDriverCardBinding.inflate(layoutInflater)
                    dashboardCardsController?.addViewWithTag(
                        verifyDriverBinding?.root,
                        "verify_driver_and_nal_tag",
                        cardLayoutParams,
                        binding.nalAndVerifyDriverLl
                    )
                }
                refreshVerifyDriverCard()
                updateAssetLocatorCard()
            } else {
                // Without vehicle access the tagged card is removed, so regaining access later
                // inflates a fresh one.
                dashboardCardsController?.removeViewByTag(
                    "verify_driver_and_nal_tag",
                    binding.nalAndVerifyDriverLl
                )
                binding.nalAndVerifyDriverLl.setGone()
            }
        }
    }

    /**
     * Returns false when no slot applies, so the caller can hide the whole onboarding layout. Each
     * field is looked up again from OnBoardingCardsData for the action.
     */
    private fun buildOnboardingCards(onboardingCards: OnboardingCardsBinding): Boolean {
        val possibleCards = getOnboardingCardList(onboardingCards)
        if (possibleCards.isNotEmpty()) {
            for ((cardBinding, cardType) in possibleCards) {
                cardBinding.titleTv.text =
                    getString(OnBoardingCardsData.findByCardType(cardType).title)
                cardBinding.descriptionTv.text =
                    getString(OnBoardingCardsData.findByCardType(cardType).description)
                cardBinding.iconIv.setIconResource(
                    requireContext(),
                    OnBoardingCardsData.findByCardType(cardType).icon
                )
                cardBinding.root.background = ResourceUtils.getDrawable(
                    requireContext(),
                    OnBoardingCardsData.findByCardType(cardType).background
                )
                // The click uses the cardType stored in the card data, not the loop's action, so
                // the data decides what a tap opens.
                bindCardClick(cardBinding.root, OnBoardingCardsData.findByCardType(cardType).cardType)
                cardBinding.root.makeVisible()
            }
            return true
        }
        return false
    }

    private fun observeViewModel() {
        val viewModel = dashboardViewModel
        val activeFlow = viewModel.getBillingData()
        // observe must not attach a second observer while one is alive. Observers tied to
        // viewLifecycleOwner are removed when the view is destroyed, so the guard passes again for
        // the next view.
        if (!activeFlow.hasObservers()) {
            // Every emission also ends the pull-to-refresh spinner (see updateSubscriptionBanner),
            // so this flow marks the end of a refresh.
            activeFlow.observe(viewLifecycleOwner) { updateSubscriptionBanner(it) }
        }
        val expiredFlow = viewModel.getBannerData()
        if (!expiredFlow.hasObservers()) {
            expiredFlow.observe(viewLifecycleOwner) { updateBannerCard(it) }
        }
        val fetchExpired = viewModel.getVehicleStatusData()
        if (!fetchExpired.hasObservers()) {
            fetchExpired.observe(viewLifecycleOwner) { updateFleetWidget(it) }
        }
        val marketCardsVisible = viewModel.getVehicleStatsListData()
        if (!marketCardsVisible.hasObservers()) {
            marketCardsVisible.observe(viewLifecycleOwner) { updateMarketCards(it) }
        }
        val distanceCardVisible = viewModel.getDynamicCardsData()
        if (!distanceCardVisible.hasObservers()) {
            distanceCardVisible.observe(viewLifecycleOwner) { updateDistanceCard(it) }
        }
        val benefitsCardVisible = viewModel.getBenefitsData()
        if (!benefitsCardVisible.hasObservers()) {
            benefitsCardVisible.observe(viewLifecycleOwner) { updateBenefitsCards(it) }
        }
        val onboardingCardsVisible = viewModel.getInstallationCardData()
        if (!onboardingCardsVisible.hasObservers()) {
            onboardingCardsVisible.observe(viewLifecycleOwner) { updateOnboardingCards(it) }
        }
        // Unlike the flows above, the verify-driver card loads directly from here.
        loadVerifyDriverCard()
    }

    private fun updateSubscriptionBanner(showBanner: Boolean) {
        // stopRefreshing runs for both values, before the banner is shown or hidden.
        refresh()
        if (showBanner) {
            showSubscriptionBanner()
            return
        }
        binding.subscriptionBannerLl.setGone()
    }

    private fun updateBannerCard(showBanner: Boolean) {
        if (showBanner) {
            // Reads bannerData from the view model at emission time; the emitted boolean only
            // decides show or hide.
            showBanners(dashboardViewModel.getBannerList())
            return
        }
        binding.bannerCV.setGone()
    }

    private fun updateFleetWidget(isDashboardEnabled: Boolean) {
        // true shows or re-checks the fleet widget, which applies its own vehicle and gate checks;
        // false hides the container.
        if (isDashboardEnabled) {
            showFleetWidget()
            return
        }
        binding.fleetWidgetLl.setGone()
    }

    private fun updateMarketCards(isLoaded: Boolean) {
        if (isLoaded) {
            // true binds dynamicCards as it stands in the view model. false hides the shimmer and
            // all three market containers.
            bindMarketCards(dashboardViewModel.getVehicleStats() as List<DashboardMarketPlaceCardResponse?>?)
            return
        }
        binding.marketCardsShimmer.root.setGone()
        binding.marketCardsLl.setGone()
        binding.gpsMarketPlaceCardLl.setGone()
        binding.vahanMarketPlaceCardLl.setGone()
    }

    private fun updateDistanceCard(showCard: Boolean) {
        if (showCard) {
            // false hides only the container; the distance shimmer is hidden only on the show path
            // or by the performance-card event.
            showDistanceCard()
            return
        }
        binding.distanceCardLl.setGone()
    }

    private fun updateBenefitsCards(shouldBind: Boolean) {
        if (shouldBind) {
            // Passes benefits as read now. A null value makes bindBenefitsResponse return early
            // and leaves the shimmer as it is.
            bindBenefitsResponse(dashboardViewModel.getBenefits())
            return
        }
        binding.benefitCardLl.setGone()
        binding.requestNowCtaLl.setGone()
        binding.benefitCardLl.setGone()
    }

    private fun updateOnboardingCards(showCards: Boolean) {
        if (showCards) {
            showOnboardingCards()
            return
        }
        // Hides the whole onboarding container, shimmer included.
        onboardingLayout.setGone()
    }

    /**
     * Called each time showFleetWidget passes its checks. The guards stop repeated calls from
     * attaching duplicate chart observers.
     */
    private fun observeChartData() {
        val vehicleStatsLiveData = dashboardViewModel.getSummaryLiveData()
        if (!vehicleStatsLiveData.hasObservers()) {
            vehicleStatsLiveData.observe(viewLifecycleOwner) { onPieDataChanged(it) }
        }
        val vehicleStatsList = dashboardViewModel.getVehicleStatsLiveData()
        if (!vehicleStatsList.hasObservers()) {
            vehicleStatsList.observe(viewLifecycleOwner) { onVehicleStatsChanged(it) }
        }
    }

    private fun onPieDataChanged(pieData: PieData) {
        setPieChartData(pieData)
    }

    private fun onVehicleStatsChanged(vehicleStatsList: List<VehicleStatsModel>) {
        populateVehicleStats(vehicleStatsList)
    }

    private fun refreshOnboardingIfNeeded() {
        // The flag is cleared first, so a refresh runs once per request. Both tagged views are
        // removed before setupOnboardingCards, which would otherwise insert onboardingLayout into
        // dashboardCards a second time.
        if (onboardingRefresh) {
            onboardingRefresh = false
            dashboardCardsController?.removeViewByTag("device_onboarding_cards_tag", onboardingLayout)
            dashboardCardsController?.removeViewByTag(
                "device_onboarding_cards_layout_tag",
                binding.dashboardCards
            )
            setupOnboardingCards()
            // Saves the verify-number timestamp each time the onboarding cards are rebuilt.
            dashboardViewModel.saveVerifyNumberTimestamp()
        }
    }

    private fun onVehicleListUpdated() {
        // Only acts once a GPS vehicle exists. It asks the controller to remove the tracking card
        // view from marketCardsLl.
        if (VehicleManager.getInstance().hasGpsVehicle()) {
            dashboardCardsController?.removeViewByTag("tracking_market_card_tag", binding.marketCardsLl)
        }
    }

    private fun showBanners(list: List<*>?) {
        // Runs when RESUMED. If any condition fails, the banner card's visibility is left
        // unchanged rather than hidden.
        lifecycleScope.launchWhenResumed {
            if (list != null && list.isNotEmpty() && !DeviceUtils.isSupported() &&
                FeatureGatingManager.getInstance().isFeatureEnabled("dashboard_banner")
            ) {
                binding.bannerCV.makeVisible()
                // Only the first element is used, cast to BannerResponse.
                val bannerResponse = list.first() as BannerResponse?
                val imagePath = bannerResponse?.imagePath
                if (imagePath != null) {
                    binding.bannerIv.loadUrl(
                        imagePath, R.drawable.bottom_left_corner_image,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any,
                                target: Target<Drawable>, isFirstResource: Boolean
                            ): Boolean {
                                // A failed load hides the banner. Returning false in both
                                // callbacks lets Glide go on with its normal error and display
                                // handling.
                                binding.bannerCV.setGone()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?, model: Any,
                                target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                System.currentTimeMillis()
                                return false
                            }
                        }
                    )
                    binding.bannerCV.setOnClickListener {
                        // Re-reads the first element on tap. isAdded keeps requireContext from
                        // being called while detached.
                        val clickedBanner = list.firstOrNull() as BannerResponse?
                        if (clickedBanner != null && isAdded) {
                            activityNavigator.openUrl(requireContext(), clickedBanner.deepLink)
                        }
                    }
                } else {
                    binding.bannerCV.setGone()
                }
            }
        }
    }

    private fun addScrollListener(videoFragment: VideoPlayerFragment) {
        // Rect and Point are allocated once and reused by every scroll callback.
        val scrollViewRect = Rect()
        val offset = Point()
        // Looks up the benefits card by tag; this assumes inflateBenefitsCard has already inserted
        // it.
        val benefitsView = binding.dashboardCards.findViewWithTag<View>("ixlevio_benefits_card_tag")
        val listener = ViewTreeObserver.OnScrollChangedListener {
            // On each scroll the card's hit rect is recomputed, and the result of
            // getChildVisibleRect on mapContainerInnerView is passed to the video fragment.
            benefitsView.getHitRect(scrollViewRect)
            val container = ixlevioBenefitsBinding?.mapContainerInnerView
            if (container != null) {
                videoFragment.applyAutoPlay(
                    container.getChildVisibleRect(container, scrollViewRect, offset)
                )
            }
        }
        scrollChangedListener?.let { binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = listener
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    private fun bindGpsMarketCard(gpsMarketCardResponse: DashboardMarketPlaceCardResponse) {
        // A null CTA gives a null title. The click is rebound on every call, capturing the latest
        // response.
        gpsMarketCardBinding?.linkInfoImg?.text = gpsMarketCardResponse.marketPlaceCardCta?.ctaTitle
        gpsMarketCardBinding?.descrView?.text = gpsMarketCardResponse.marketPlaceCardTitle
        gpsMarketCardBinding?.subDescr?.text = gpsMarketCardResponse.marketPlaceCardSubTitle
        gpsMarketCardBinding?.iconImg?.loadImage(gpsMarketCardResponse.marketPlaceCardIcon)
        gpsMarketCardBinding?.root?.setOnClickListener {
            onGpsMarketCardClick(gpsMarketCardResponse)
        }
    }

    private fun onGpsMarketCardClick(gpsMarketCardResponse: DashboardMarketPlaceCardResponse) {
        // Logs the analytics event, then opens the CTA link as given; the link may be null when
        // the CTA is absent.
        AnalyticsLogger.INSTANCE.logEvent(
            "dashboard_gps_card_CTA_click", null,
            AnalyticsLogger.AnalyticsService.FIREBASE
        )
        activityNavigator.openUrl(
            requireContext(),
            gpsMarketCardResponse.marketPlaceCardCta?.ctaActionLink, false
        )
    }

    private fun populateVehicleStats(vehicleStatsList: List<VehicleStatsModel>) {
        // Clears old legend entries so each emission rebuilds the legend from scratch.
        fleetWidgetBinding?.legendContainer?.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // Destructuring takes the first four components of VehicleStatsModel in order: label, an
        // unused value, background color and status.
        for ((label, _, backgroundColor, status) in vehicleStatsList) {
            // attachToRoot false gives the item the parent's layout params without attaching it;
            // addView then attaches it.
            val vehicleStatusView: View = inflater.inflate(
                R.layout.fleet_widget_chart_legend_item,
                fleetWidgetBinding?.legendContainer,
                false
            )
            val text = vehicleStatusView.findViewById<TextView>(R.id.text)
            val rect: CardView = vehicleStatusView.findViewById(R.id.rect)
            text.text = label
            rect.setCardBackgroundColor(backgroundColor)
            vehicleStatusView.setOnClickListener { onVehicleStatClick(status) }
            fleetWidgetBinding?.legendContainer?.addView(vehicleStatusView)
        }
    }

    private fun onVehicleStatClick(status: Byte) {
        // Posted as sticky, so a subscriber that registers later still receives the last chosen
        // status.
        EventBus.getDefault().postSticky(VehicleStatusEvent(status))
    }

    private fun bindBenefitsCard(benefitsInfo: DashboardIxlevioBenefitsCardResponse?) {
        // The title is set at once; the item list is rebuilt in the coroutine after removing the
        // previous items.
        ixlevioBenefitsBinding?.bannerView?.text = benefitsInfo?.infoCardTitle
        lifecycleScope.launchWhenCreated {
            ixlevioBenefitsBinding?.benefitsContainer?.removeAllViews()
            val benefitsList = benefitsInfo?.infoCardBenefitsList
            if (benefitsList != null) {
                for (item in benefitsList) {
                    val benefitItemView = BenefitItemBinding.inflate(layoutInflater).apply {
                        benefitText.setContent { BenefitItemDecoration() }
                    }
                    benefitItemView.root.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    ixlevioBenefitsBinding?.benefitsContainer?.addView(benefitItemView.root)
                    benefitItemView.ixlevioBenefitItemIconIv.loadImage(item.benefitsItemIcon)
                    benefitItemView.title.text = item.benefitsItemTitle
                    benefitItemView.description.text = item.benefitsItemSubTitle
                }
            }
        }
        // Runs outside the coroutine, so the video setup can happen before the benefit items are
        // added.
        showVideoCard(benefitsInfo?.infoCardVideoUrl, benefitsInfo?.videoCoverImageFrameMs)
    }

    private fun setPieChartData(pieData: PieData) {
        val pieChart: PieChart? = fleetWidgetBinding?.pieChart
        if (pieChart != null) {
            // Center text comes from the view model. setData then replaces the chart's data, and
            // invalidate forces a redraw.
            pieChart.setCenterText(dashboardViewModel.getVehicleCountText(pieChart.resources))
        }
        pieChart?.setData(pieData)
        pieChart?.invalidate()
    }

    private fun bindRenewSubscription() {
        val renewBinding = rewSubBindingData
        // Does nothing until showSubscriptionBanner has inflated the renewal card.
        if (renewBinding != null) {
            renewBinding.licensePlateImage.text =
                buildSubtitleText(dashboardViewModel.isWithoutInvoice, dashboardViewModel.pieCount)
            renewBinding.cvTruckContainer.text = getString(
                if (UserUtil.isBillingEnabled()) R.string.renew_subscrip else R.string.renew_subscrip_basic
            )
            renewBinding.cvTruckContainer.setOnClickListener { onRenewClick() }
        }
    }

    private fun onRenewClick() {
        activityNavigator.openRenewSubscription(requireContext(), "renew_subscription")
    }

    private fun configurePieChart() {
        // Every call is null-safe on the chart, so it does nothing until the fleet widget is
        // inflated.
        val pieChart: PieChart? = fleetWidgetBinding?.pieChart
        pieChart?.description?.isEnabled = false
        pieChart?.viewPortHandler?.fitScreen()
        pieChart?.setDragDecelerationFrictionCoef(0.95f)
        pieChart?.setDrawHoleEnabled(true)
        pieChart?.setHoleColor(-1)
        // The library reads this as a percent of the chart radius, giving a ring with a large
        // center for the text.
        pieChart?.setHoleRadius(60.0f)
        pieChart?.setDrawCenterText(true)
        pieChart?.setHighlightPerTapEnabled(false)
        // The built-in legend and entry labels are off because populateVehicleStats builds its own
        // clickable legend.
        pieChart?.legend?.isEnabled = false
        pieChart?.setDrawEntryLabels(false)
        pieChart?.highlightValues(null)
        // post defers the first animation until the chart has been laid out.
        pieChart?.post { animateChart(pieChart) }
    }

    private fun animateChart(pieChart: PieChart) {
        // Requests fresh status data, then animates both axes over chartAnimationDuration
        // milliseconds each.
        dashboardViewModel.loadVehicleStats(pieChart.resources)
        pieChart.animateXY(chartAnimationDuration, chartAnimationDuration)
    }

    private fun showFleetWidget() {
        val hasGpsVehicle: Boolean = VehicleManager.getInstance().hasGpsVehicle()
        // Needs a GPS vehicle, the "dashboard_motion_status_chart" gate and the new landing.
        // Otherwise the tagged widget is removed and its container hidden.
        if (hasGpsVehicle &&
            FeatureGatingManager.getInstance().isFeatureEnabled("dashboard_motion_status_chart") &&
            VehicleListFragment.isNewLanding()
        ) {
            val fleetWidgetLl = binding.fleetWidgetLl
            fleetWidgetLl.makeVisible()
            // fleetWidgetBinding is replaced only on first insertion, so the chart calls below
            // reach the widget already on screen.
            if (fleetWidgetLl.findViewWithTag<View>("fleet_widget_tag") == null) {
                val fleetWidget = FleetWidgetBinding.inflate(layoutInflater)
                fleetWidgetBinding = fleetWidget
                dashboardCardsController?.addViewWithTag(
                    fleetWidget.root,
                    "fleet_widget_tag",
                    cardLayoutParams,
                    binding.fleetWidgetLl
                )
            }
            observeChartData()
            configurePieChart()
        } else {
            dashboardCardsController?.removeViewByTag("fleet_widget_tag", binding.fleetWidgetLl)
            binding.fleetWidgetLl.setGone()
        }
        // primaryView is hidden on both paths.
        binding.primaryView.root.setGone()
    }

    private fun bindTrackingMarketCard(marketCardResponse: DashboardMarketPlaceCardResponse) {
        // Shown only on the new landing, with no GPS vehicle, when DeviceUtils.isSupported() is
        // false.
        val isValidCard: Boolean = VehicleListFragment.isNewLanding() &&
            !VehicleManager.getInstance().hasGpsVehicle() && !DeviceUtils.isSupported()
        if (isValidCard) {
            binding.gpsMarketPlaceCardLl.makeVisible()
            val gpsMarketContainer = binding.gpsMarketPlaceCardLl
            // Inflated once per container. The content is rebound from the response on every call.
            if (gpsMarketContainer.findViewWithTag<View>("tracking_market_card_tag") == null) {
                val gpsMarketCard = GpsMarketCardBinding.inflate(layoutInflater)
                gpsMarketCardBinding = gpsMarketCard
                dashboardCardsController?.addViewWithTag(
                    gpsMarketCard.root, "tracking_market_card_tag",
                    cardLayoutParams, gpsMarketContainer
                )
            }
            bindGpsMarketCard(marketCardResponse)
            return
        }
        binding.gpsMarketPlaceCardLl.setGone()
    }

    private fun showSubscriptionBanner() {
        val viewModel = dashboardViewModel
        val hasSubscribed: Boolean = UserUtil.hasFmsSubscriptions()
        // Needs FMS subscriptions and at least one active or expired count. Example: active 0 and
        // expired 2 shows the banner; active 0 and expired 0 removes it.
        if (hasSubscribed && (viewModel.isWithoutInvoice > 0 || viewModel.pieCount > 0)) {
            if (binding.subscriptionBannerLl.findViewWithTag<View>("renew_subscription_banner_tag") == null) {
                val renewBinding = RenewSubscriptionBinding.inflate(layoutInflater)
                rewSubBindingData = renewBinding
                dashboardCardsController?.addViewWithTag(
                    renewBinding.root, "renew_subscription_banner_tag",
                    cardLayoutParams, binding.subscriptionBannerLl
                )
            }
            binding.subscriptionBannerLl.makeVisible()
            // viewCard is hidden only when the renewal banner is shown.
            binding.viewCard.root.setGone()
            bindRenewSubscription()
            return
        }
        dashboardCardsController?.removeViewByTag(
            "renew_subscription_banner_tag",
            binding.subscriptionBannerLl
        )
        binding.subscriptionBannerLl.setGone()
    }

    private fun bindRequestNowCta(requestCtaModel: RequestDemoCtaModel?) {
        // The container is visible only when a CTA model exists.
        binding.requestNowCtaLl.setVisibilityOrHide(requestCtaModel != null)
        if (binding.requestNowCtaLl.findViewWithTag<View>("request_now_button_cta_tag") == null) {
            val button = LocoPrimaryButton(requireContext(), null)
            requestNowButton = button
            dashboardCardsController?.addViewWithTag(
                button, "request_now_button_cta_tag",
                cardLayoutParams, binding.requestNowCtaLl
            )
            // The CTA data is set only on the call that creates the button; later calls just
            // toggle the container.
            requestNowButton?.setDeeplinkCtaData(requestCtaModel)
        }
    }

    private fun bindVahanMarketCard(marketCardResponse: DashboardMarketPlaceCardResponse) {
        // Visibility depends only on VahanManager.isEnabled(); the response contents play no part.
        val isVahanCard: Boolean = VahanFeature.isAvailable()
        if (isVahanCard) {
            binding.vahanMarketPlaceCardLl.makeVisible()
            val vahanMarketContainer = binding.vahanMarketPlaceCardLl
            if (vahanMarketContainer.findViewWithTag<View>("vahaan_market_card_tag") == null) {
                val vahanMarketCard = VahanMarketCardBinding.inflate(layoutInflater)
                vahanMarketCardBinding = vahanMarketCard
                dashboardCardsController?.addViewWithTag(
                    vahanMarketCard.root, "vahaan_market_card_tag",
                    cardLayoutParams, vahanMarketContainer
                )
            }
            bindVahanMarketDetails(marketCardResponse)
            return
        }
        binding.vahanMarketPlaceCardLl.setGone()
    }

    private fun bindBenefitsResponse(benefitsInfo: DashboardIxlevioBenefitsCardResponse?) {
        // A null response returns before the shimmer is hidden, so the benefit shimmer stays as it
        // is.
        if (benefitsInfo == null) {
            return
        }
        // Inflation must come first so that ixlevioBenefitsBinding exists when bindBenefitsCard
        // fills it.
        inflateBenefitsCard()
        bindRequestNowCta(benefitsInfo.requestCta)
        bindBenefitsCard(benefitsInfo)
    }

    private fun bindVahanMarketDetails(vahanMarketCardResponse: DashboardMarketPlaceCardResponse) {
        // Fills the five fields of the card straight from the response; null values pass through
        // as they are.
        vahanMarketCardBinding?.monitorBar?.text = vahanMarketCardResponse.marketPlaceCardCta?.ctaTitle
        vahanMarketCardBinding?.rewTVCity?.text = vahanMarketCardResponse.marketPlaceCardTitle
        vahanMarketCardBinding?.fishingCarouselLabel?.text = vahanMarketCardResponse.marketPlaceCardSubTitle
        vahanMarketCardBinding?.fragmentKey?.text = vahanMarketCardResponse.marketPlaceCardSearchPlaceHolder
        vahanMarketCardBinding?.prestoImage?.loadImage(vahanMarketCardResponse.marketPlaceCardIcon)
        vahanMarketCardBinding?.root?.setOnClickListener {
            onVahanMarketCardClick(vahanMarketCardResponse)
        }
    }

    private fun showDistanceCard() {
        binding.distanceCardShimmer.root.setGone()
        binding.distanceCardLl.makeVisible()
        // Passes the view model's current data; with no controller (old landing) only visibility
        // changes.
        performanceCardController?.updateCards(dashboardViewModel.getDynamicCards())
    }

    private fun onVahanMarketCardClick(vahanMarketCardResponse: DashboardMarketPlaceCardResponse) {
        AnalyticsLogger.INSTANCE.logEvent(
            "dashboard_vahan_card_CTA_click", null,
            AnalyticsLogger.AnalyticsService.FIREBASE
        )
        activityNavigator.openUrl(
            requireContext(),
            vahanMarketCardResponse.marketPlaceCardCta?.ctaActionLink, false
        )
    }

    private fun inflateBenefitsCard() {
        binding.benefitCardShimmer.root.setGone()
        // Inserted at index 0 so it comes before any other child of benefitCardLl.
        if (binding.benefitCardLl.findViewWithTag<View>("ixlevio_benefits_card_tag") == null) {
            val benefitsCard = IxlevioBenefitsCardBinding.inflate(layoutInflater)
            ixlevioBenefitsBinding = benefitsCard
            dashboardCardsController?.addViewWithTagAt(
                benefitsCard.root, "ixlevio_benefits_card_tag",
                cardLayoutParams, 0, binding.benefitCardLl
            )
        }
    }

    private fun setVerifyDriverClick() {
        // Every tap opens the pending-verifications dialog.
        verifyDriverBinding?.verifyDriverCard?.setOnClickListener { onUpgradeClick() }
    }

    private fun bindMarketCards(marketCards: List<DashboardMarketPlaceCardResponse?>?) {
        // The shimmer is hidden even when the list is null or empty.
        binding.marketCardsShimmer.root.setGone()
        if (marketCards == null || marketCards.isEmpty()) {
            return
        }
        for (marketCardResponse in marketCards) {
            if (marketCardResponse == null) {
                continue
            }
            val cardType: Int? = marketCardResponse.marketPlaceCardType
            // Types are matched against ServiceType enumValue. Null entries and unknown types are
            // skipped, and each type's own checks decide visibility.
            if (cardType == ServiceType.TRACKING.enumValue) {
                bindTrackingMarketCard(marketCardResponse)
            } else if (cardType == ServiceType.VAAHAN.enumValue) {
                bindVahanMarketCard(marketCardResponse)
            }
        }
    }

    private fun onUpgradeClick() {
        activityNavigator.openVerifyDriver(
            requireActivity(),
            getString(R.string.complete_your_pending_verifications),
            getString(R.string.pending_verifications_desc)
        )
    }

    private fun showPendingDialog() {
        // All three checks must pass: subscription required, the view model allows the
        // verify-number dialog, and the user does not have email-only login. Then the login flow
        // opens and customer config is launched.
        if (UserUtil.isSubscriptionRequired() && dashboardViewModel.shouldShowVerifyNumberDialog() &&
            !UserUtil.hasEmailLoginOnly()
        ) {
            activityNavigator.openPhoneVerification(requireActivity())
            dashboardViewModel.launchCustomerConfig()
        }
    }

    private fun setupOnboardingCards() {
        val onboardingLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only a top margin of card_radius, truncated to whole pixels.
        onboardingLayoutParams.setMargins(0, resources.getDimension(R.dimen.card_radius).toInt(), 0, 0)
        val shimmerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Back on this tab the view is new, while onboardingLayout still sits in the old one.
        (onboardingLayout.parent as? ViewGroup)?.removeView(onboardingLayout)
        onboardingLayout.removeAllViews()
        val shimmerBinding = OnboardingShimmerBinding.inflate(LayoutInflater.from(requireContext()))
        // The shimmer goes in first, so it fills onboardingLayout until showOnboardingCards adds
        // the real cards.
        dashboardCardsController?.addViewWithLayout(shimmerBinding.root, shimmerLayoutParams, onboardingLayout)
        shimmerEffectBinding = shimmerBinding
        dashboardCardsController?.addViewWithTagAt(
            onboardingLayout,
            "device_onboarding_cards_layout_tag",
            onboardingLayoutParams,
            if (UserUtil.isDeviceSettingEnabled()) binding.dashboardCards.childCount else 2,
            binding.dashboardCards
        )
    }

    private fun addCustomerCareCard(onboardingCards: OnboardingCardsBinding) {
        // Only binds contact details when there are zero active GPS vehicles. Phone and email may
        // each be null when not stored.
        if (VehicleManager.getInstance().countGpsVehicles() == 0) {
            val customerCard = onboardingCards.addNumberView
            val customerPhone: String? = sharedPref.get().getString("CUSTOMER_CARE_NUMBER", null)
            val customerEmail: String? = sharedPref.get().getString("CUSTOMER_CARE_EMAIL", null)
            ContactInfoBinder.INSTANCE.bindContactInfo(
                customerCard, customerPhone, customerEmail, requireContext(), R.string.customer_care
            )
        }
    }

    /**
     * Only nulls references; it does not detach the views.
     */
    private fun clearBindings() {
        gpsMarketCardBinding = null
        vahanMarketCardBinding = null
        ixlevioBenefitsBinding = null
        fleetWidgetBinding = null
        verifyDriverBinding = null
        requestNowButton = null
    }

    private fun showOnboardingCards() {
        // findViewWithTag searches the whole subtree of dashboardCards, which contains
        // onboardingLayout, so an earlier copy of the cards blocks a rebuild.
        if (binding.dashboardCards.findViewWithTag<View>("device_onboarding_cards_tag") == null) {
            val onboardingCardsParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val onboardingCards = OnboardingCardsBinding.inflate(LayoutInflater.from(requireContext())).apply {
                root.tag = "device_onboarding_cards_tag"
            }
            addCustomerCareCard(onboardingCards)
            // If no slot applies, the inflated cards are discarded and the whole onboarding
            // container, shimmer included, is hidden.
            if (!buildOnboardingCards(onboardingCards)) {
                onboardingLayout.setGone()
                return
            }
            shimmerEffectBinding?.root?.setGone()
            dashboardCardsController?.addViewWithLayout(onboardingCards.root, onboardingCardsParams, onboardingLayout)
        }
    }

    private fun observeVehicleEvents() {
        val dynamicCardsData = dashboardViewModel.getDynamicCardsData()
        // Each emission waits until the fragment is RESUMED, then checks the in-app
        // notification for screen 0 again.
        dynamicCardsData.observe(viewLifecycleOwner) {
            lifecycleScope.launchWhenResumed {
                if (InAppNotificationManager.INSTANCE.shouldShowOnScreen(0)) {
                    showInAppFragment("Dashboard")
                }
            }
        }
    }

    private fun bindCardClick(cardLayout: ConstraintLayout, cardType: DeviceCardAction) {
        // Captures the action when the listener is set.
        cardLayout.setOnClickListener { handleCardClick(cardType) }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeContainer

    override fun onRefresh() {
        // Reloads everything. The spinner is stopped when activeFlow next emits.
        dashboardViewModel.fetchData()
    }

    override fun getAnalyticsEventName(): String = String.format("App_Home_%1\$sTab_click", getString(R.string.tab_dashboard))

    override fun getScreenName(): String = "App_DASHBOARD_Mainpage"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeMotionStatusChanges(vehicleMangerEvent: VehicleManagerNotifier) {
        if ("notify_all_vehicle_status_updated" == vehicleMangerEvent.message) {
            refreshVehicleStatus()
            refreshOnboardingIfNeeded()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeVehicleListChanges(dataManagerEvent: DataManagerEvent) {
        // Only the vehicle-list update message is handled.
        if ("VEHICLE_LIST_UPDATED" == dataManagerEvent.message) {
            onVehicleListUpdated()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection comes first so activityNavigator and sharedPref are set before any view work.
        // getContentView returns the root of the binding inflated here.
        AppComponentHolder.getInstance().activityComponent().inject(this)
        binding = FragmentDashboardBinding2.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return inflateContentView(inflater, container, R.layout.fragment_dashboard)
    }

    // Drop view references once the view is destroyed so they are not leaked
    override fun onDestroyView() {
        super.onDestroyView()
        AppComponentHolder.getInstance().clearSettingsComponent()
        clearBindings()
        // The controllers are told to stop before their references are dropped below.
        performanceCardController?.onDirtyChanged()
        assetLocatorController?.unregister()
        performanceCardController = null
        assetLocatorController = null
        dashboardCardsController = null
        rewSubBindingData = null
        shimmerEffectBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Both the fragment and its view model receive EventBus events only between onStart and
        // onStop.
        registerEventBus(this)
        registerEventBus(dashboardViewModel)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
        unregisterEventBus(dashboardViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers values only once the view owner is STARTED, after this method returns,
        // so the controller created below exists when observer callbacks run.
        navigateToDashboardOrDefault()
        // The cards controller must exist before observeViewModel, whose verify-driver card is
        // added through it at once.
        initDashboardCardsController()
        observeViewModel()
        binding.dashboardCards.disableParentAnimation()
        // The distance controller must exist before loadDashboard, so that performance data has
        // somewhere to go.
        initDistanceCard()
        showPendingDialog()
        dashboardViewModel.fetchData()
        // The dynamic-cards observer is attached only when no in-app notification is visible at
        // view creation.
        if (!InAppNotificationManager.INSTANCE.isVisible()) {
            observeVehicleEvents()
        }
        // Runs last, inserting onboardingLayout after the other containers are set up.
        setupOnboardingCards()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedDashboardEvent(dashboardEventBus: DashboardEventBus) {
        if ("dashboard_performance_card_received" == dashboardEventBus.message) {
            // Acts only when the controller exists and reports shouldUpdate. The event payload is
            // cast with as?, so a payload of another type is passed on as null.
            if (performanceCardController?.shouldUpdate() == true) {
                val eventObject = dashboardEventBus.`object`
                performanceCardController?.updateCards(eventObject as? DashboardDynamicCardsModel)
                binding.distanceCardShimmer.root.setGone()
            }
        }
    }

    override fun getCustomView(): View {
        return binding.root
    }

    override fun getScreenClass(): String {
        return "Home"
    }
}
