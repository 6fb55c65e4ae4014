/*
 * Backs the dashboard screen. fetchData starts each card's load in its own coroutine on
 * viewModelScope. Each loader stores the payload in a private field and then posts a Boolean to a
 * matching LiveData, so the screen observes the flag and reads the value through a getter such as
 * getBenefits or getBannerList. The vehicle summary takes a separate path: loadVehicleStats counts
 * vehicles per status through VehicleManager, builds a pie chart into summaryLiveData and posts
 * the stats list. Subscription counts and the billing flag come from three flows combined into
 * one, and a sticky EventBus event signals that vehicle statuses were updated.
 */
package dashboard

import accesscontrol.NavigationPermissionsManager as AccessControlManager
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardViewModel as DashboardHttpService
import com.ixlevio.R
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixlevio.accesscontrol.model.Installations
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.landingdashboard.model.BannerListResponse
import com.ixlevio.renewSubscription.dataModels.BillingStatusDataModel
import com.ixlevio.renewSubscription.dataModels.BillingStatusModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import com.ixlevio.common.eventbus.BaseEvent
import app.injection2.AppComponentHolder as Injector
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.config2.ResultHolder as ApiResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsManager
import app.di.SharedPrefs as ValueProvider
import subscription.renewal.SubscriptionRepository as RenewSubscriptionRepository
import app.storage.PrefsStore as SharedPreferenceHelper
import tabs.TabStatus as SubscriptionStatus
import user.UserSession
import app.util.LogoutManager as UserUtil
import app.injection6.VehicleManager

class DashboardViewModel : ViewModel() {

    /**
     * These hold the payloads of the latest card responses. Each stays null until its fetch emits
     * a result with data or an error, and every later emission overwrites it. The screen reads
     * them through getters once the matching LiveData flag arrives.
     */
    private var benefits: DashboardIxlevioBenefitsCardResponse? = null
    private var vehicleStats: List<*>? = null
    private var bannerList: List<*>? = null
    private var dynamicCards: DashboardDynamicCardsModel? = null

    // Total count of expired subscriptions
    var pieCount: Int = 0
        /**
         * Written only by setCounts, from the pagination totalCount of the expired-subscription
         * page. It keeps its old value when neither subscription response carries data.
         */
        private set

    // Total count of active subscriptions
    var isWithoutInvoice: Int = 0
        /**
         * Set by setCounts to the active-subscription totalCount, or 0 when that response has no
         * data or pagination.
         */
        private set

    /**
     * Null until an installation-card response with data or an error arrives. After that it
     * mirrors shouldShowInstallationCard, which can itself be null when the response lacks that
     * part.
     */
    var showInstallationCard: Boolean? = null
        private set

    /**
     * All three injected fields are filled by the injection in init, and lateinit makes any read
     * before that throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dashboardHttpService: DashboardHttpService

    @Inject
    lateinit var renewSubscriptionRepository: RenewSubscriptionRepository

    @Inject
    lateinit var sharedPrefDeleting: ValueProvider

    /**
     * Makes markCardsInflated post its event only on the first fetchData call of this instance.
     */
    private var isFirstRun: Boolean = true
    /**
     * Used when no parentId is stored. getBillingStatus parses the stored value with toInt(), so
     * it must be an integer string.
     */
    private val defaultParentId = "0"

    init {
        // Runs during construction, so the lateinit services are set before any method can use
        // them.
        Injector.getInstance().appComponent.inject(this)
    }

    /**
     * Each MutableLiveData is exposed read-only through a getter. All are written with postValue,
     * which works from any thread; if several posts land before the main thread runs, only the
     * last value is delivered.
     */
    private val summaryLiveData = MutableLiveData<PieData>()
    private val vehicleStatsLiveData = MutableLiveData<List<VehicleStatsModel>>()
    private val billingStatusLiveData = MutableLiveData<Boolean>()
    /**
     * Each Boolean flag is paired with a LiveData-typed alias that its getter returns. True means
     * new data is stored, and false means an empty response or a skipped request.
     */
    private var billingLiveData: LiveData<Boolean> = billingStatusLiveData
    private val bannerListLiveData = MutableLiveData<Boolean>()
    private var bannerListResponseLiveData: LiveData<Boolean> = bannerListLiveData
    private val vehicleStatusLiveData = MutableLiveData<Boolean>()
    private var getVehicleStatusLiveData: LiveData<Boolean> = vehicleStatusLiveData
    private val vehicleStatsListLiveData = MutableLiveData<Boolean>()
    private var vehicleStatsListResponseLiveData: LiveData<Boolean> = vehicleStatsListLiveData
    private val dynamicCardsLiveData = MutableLiveData<Boolean>()
    private var dynamicCardsResponseLiveData: LiveData<Boolean> = dynamicCardsLiveData
    private val installationCardLiveData = MutableLiveData<Boolean>()
    private var installationCardResponseLiveData: LiveData<Boolean> = installationCardLiveData
    private val benefitsLiveData = MutableLiveData<Boolean>()
    private var benefitsResponseLiveData: LiveData<Boolean> = benefitsLiveData

    /**
     * Every launch call returns at once, so results arrive in any order through their LiveData.
     * markCardsInflated runs before any of these coroutines can finish, so its event marks the
     * start of loading, not the arrival of card data.
     */
    fun fetchData() {
        dashboardHttpService.fetchPerformanceCard()
        refreshVehicleData()
        launchSubscriptionsFetch()
        launchBannerFetch()
        launchDynamicCardsFetch()
        launchVehicleStatsFetch()
        launchBenefitsFetch()
        loadDashboardCards()
        markCardsInflated()
    }

    /**
     * Returns the service's own LiveData unchanged; its element type is not fixed here, hence the
     * star projection.
     */
    fun getDashboardLiveData(): LiveData<*> {
        return dashboardHttpService.liveData
    }

    private fun setBenefits(response: DashboardIxlevioBenefitsCardResponse?) {
        benefits = response
    }

    private fun setVehicleStats(list: List<*>?) {
        vehicleStats = list
    }

    /**
     * Returns the card list from the last fetchCardList emission, not the counts that
     * loadVehicleStats builds; those come through getVehicleStatsLiveData.
     */
    fun getVehicleStats(): List<*>? {
        return vehicleStats
    }

    /**
     * Without Resources no labels can be built, so it posts an empty list and the empty-state
     * chart of one neutral slice, then returns. Otherwise it runs on Dispatchers.IO and awaits
     * each VehicleManager query in turn, so the seven queries run one after another.
     */
    fun loadVehicleStats(resources: Resources?) {
        if (resources == null) {
            buildVehicleChart(emptyList())
            vehicleStatsLiveData.postValue(emptyList())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<VehicleStatsModel>()

            val activeVehicles = VehicleManager.getInstance().getVehiclesByMovementStatusAsync(3).await().size
            // The label is the resource text followed by the count in parentheses; a count of 12
            // gives the text plus " (12)".
            val gpsVehicleSize = resources.getString(R.string.gps_active) + " (" + activeVehicles + ")"
            val activeStats = VehicleStatsModel(
                gpsVehicleSize,
                activeVehicles,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.harbor_mist),
                4
            )

            val expiredVehicle = VehicleManager.getInstance().getVehiclesByMovementStatusAsync(1).await().size
            val countExpiredVehicles =
                resources.getString(R.string.gps_expired) + " (" + expiredVehicle + ")"
            val expiredStats = VehicleStatsModel(
                countExpiredVehicles,
                expiredVehicle,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.bright_maroon),
                5
            )

            val gpsExpiring = VehicleManager.getInstance().getVehiclesByMovementStatusAsync(11).await().size
            // Unlike the concatenated labels, this one is formatted through the vehicle_label
            // resource, with the expiring label and the count as its two arguments.
            val countExpiringVehicles = resources.getString(
                R.string.vehicle_label,
                resources.getString(R.string.gps_expiring),
                gpsExpiring.toString()
            )
            val expiringStats = VehicleStatsModel(
                countExpiringVehicles,
                gpsExpiring,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.dark_yellow),
                13
            )

            val dueRenewalVehicle = VehicleManager.getInstance().getVehiclesByMovementStatusAsync(6).await().size
            val countDueRenewingVehicle =
                resources.getString(R.string.vehicle_renewal_card_title) + " (" + dueRenewalVehicle + ")"
            val dueRenewalStats = VehicleStatsModel(
                countDueRenewingVehicle,
                dueRenewalVehicle,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.computer_blue),
                10
            )

            val pendingInvoices = VehicleManager.getInstance().getPendingInvoiceVehiclesAsync().await().size
            val listPendingInvoices =
                resources.getString(R.string.pending_invoice_label) + " (" + pendingInvoices + ")"
            val pendingInvoicesStats = VehicleStatsModel(
                listPendingInvoices,
                pendingInvoices,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.bright_pink),
                11
            )

            // This query yields a number rather than a collection, so its value is converted with
            // toInt() instead of taking a size.
            val invoicesVehicle = VehicleManager.getInstance().getInvoiceCountAsync().await().toInt()
            val countInvoicesVehicle =
                resources.getString(R.string.invoice_card_title) + " (" + invoicesVehicle + ")"
            val invoicesVehicleStats = VehicleStatsModel(
                countInvoicesVehicle,
                invoicesVehicle,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.tangerine),
                12
            )

            val countAllVehicle = VehicleManager.getInstance().getVehiclesByMovementStatusAsync(10).await().size
            val countAllVehicles = resources.getString(
                R.string.vehicle_label,
                resources.getString(R.string.all_text),
                countAllVehicle.toString()
            )
            val totalVehiclesStats = VehicleStatsModel(
                countAllVehicles,
                countAllVehicle,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.gunmetal),
                0
            )

            // List order sets both the slice order in the chart and the order of the posted stats.
            // The all-vehicles entry goes fourth, and only when billing is enabled; invoices are
            // added before pending invoices, although pending invoices are queried first.
            list.add(activeStats)
            list.add(expiredStats)
            list.add(expiringStats)

            if (UserUtil.isBillingEnabled()) {
                list.add(totalVehiclesStats)
            }

            list.add(dueRenewalStats)
            list.add(invoicesVehicleStats)
            list.add(pendingInvoicesStats)
            // buildVehicleChart posts from this IO thread, which postValue allows.
            buildVehicleChart(list)
            vehicleStatsLiveData.postValue(list)
        }
    }

    /**
     * With sticky = true, an event posted before this object registers is still delivered on
     * registration. Every received notifier is removed from the sticky cache, whatever its
     * message, so it is handled once; only the all-status-updated message sets the flag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveVehicleStatusEvent(vehicleManagerNotifier: VehicleManagerNotifier) {
        if (vehicleManagerNotifier.message == "dashboard_notify_all_vehicle_status_updated_sticky") {
            vehicleStatusLiveData.postValue(true)
        }
        EventBus.getDefault().removeStickyEvent(vehicleManagerNotifier)
    }

    fun getVehicleStatsLiveData(): LiveData<List<VehicleStatsModel>> {
        return vehicleStatsLiveData
    }

    /**
     * Called only from the combined subscriptions flow, and only when at least one of the two
     * responses has data. A side without data counts as 0.
     */
    private fun setCounts(i: Int, i2: Int) {
        pieCount = i
        isWithoutInvoice = i2
    }

    fun getBenefitsData(): LiveData<Boolean> {
        return benefitsResponseLiveData
    }

    fun getBenefits(): DashboardIxlevioBenefitsCardResponse? {
        return benefits
    }

    fun getInstallationCardData(): LiveData<Boolean> {
        return installationCardResponseLiveData
    }

    fun getBannerData(): LiveData<Boolean> {
        return bannerListResponseLiveData
    }

    fun getBannerList(): List<*>? {
        return bannerList
    }

    fun getDynamicCardsData(): LiveData<Boolean> {
        return dynamicCardsResponseLiveData
    }

    fun getDynamicCards(): DashboardDynamicCardsModel? {
        return dynamicCards
    }

    fun getVehicleStatusData(): LiveData<Boolean> {
        return getVehicleStatusLiveData
    }

    fun getVehicleStatsListData(): LiveData<Boolean> {
        return vehicleStatsListResponseLiveData
    }

    fun getBillingData(): LiveData<Boolean> {
        return billingLiveData
    }

    /**
     * A null model or a missing billingEnabled stores false, so a failed billing response switches
     * the stored flag off instead of keeping its previous value.
     */
    private fun storeBillingEnabled(billingStatusData: BillingStatusDataModel?) {
        val isBillingEnabled = billingStatusData?.billingEnabled ?: false
        PrefsManager.getInstance().putBoolean("is_billing_enabled", isBillingEnabled)
    }

    private fun buildVehicleChart(list: List<VehicleStatsModel>) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        // An empty list, or one with only zero counts, still draws one full slice (100f) in a
        // neutral color, so the chart never renders blank.
        if (list.none { it.count != 0 }) {
            colors.add(ContextCompat.getColor(LocoApplication.getInstance(), R.color.jet_light))
            entries.add(PieEntry(100f))
        } else {
            // Zero counts are dropped, and colors are added in step with entries, so slice i gets
            // color i. For example, counts 5, 0, 3 give two slices, 5 and 3, with the first and
            // third colors.
            list.forEach { entry ->
                val count = entry.count
                if (count != 0) {
                    entries.add(PieEntry(count.toFloat()))
                    colors.add(entry.color)
                }
            }
        }

        // setDrawValues(false) hides slice values, so the text size, color and formatter set below
        // do not show while it stays off.
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        dataSet.setDrawValues(false)
        val pieData = PieData(dataSet)
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(0)
        // The formatter truncates to a whole number: 7.9f shows as 7.
        pieData.setValueFormatter { value, _, _, _ -> value.toInt().toString() }

        summaryLiveData.postValue(pieData)
    }

    private fun countVehicles(): Int {
        val dataMap = VehicleManager.getInstance().getVehicleDataMap()
        // A null map and an empty map both give 0; otherwise the result is the map's size.
        return if (dataMap != null && dataMap.isEmpty()) 0 else dataMap?.size ?: 0
    }

    /**
     * Styles characters from 0 to the count's digit length with CountTextAppearance, so the
     * formatted string must start with the count. For example, count 42 gives countLength 2 and
     * styles the first two characters. The vehicles word is styled from its first occurrence to
     * the end, so vehicle_count_text must contain it; setSpan rejects the -1 that indexOf returns
     * otherwise.
     */
    fun getVehicleCountText(resources: Resources?): SpannableString {
        if (resources == null) {
            return SpannableString("")
        }
        val vehicleCount = countVehicles()
        val vehiclesText = resources.getString(R.string.vehicles)
        val countLength = vehicleCount.toString().length
        val text = resources.getString(R.string.vehicle_count_text, vehicleCount.toString(), vehiclesText)
        val spannable = SpannableString(text)
        spannable.setSpan(
            TextAppearanceSpan(LocoApplication.getInstance(), R.style.CountTextAppearance),
            0,
            countLength,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TextAppearanceSpan(LocoApplication.getInstance(), R.style.LabelTextAppearance),
            spannable.indexOf(vehiclesText),
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Reads parentId from preferences, defaulting to "0". If the read yields null, null is passed
     * on as the id.
     */
    private suspend fun getBillingStatus(): Flow<ApiResult<*>?> {
        val parentId = (sharedPrefDeleting.get() as SharedPreferenceHelper).getString("parentId", defaultParentId)
        return renewSubscriptionRepository.observeBillingStatus(parentId?.toInt())
    }

    /**
     * When hasFmsSubscriptions is false, returns a one-shot flow of null. combine needs one
     * emission from every flow before it runs, so this slot does not hold the others back.
     */
    private suspend fun getExpiredSubscriptions(): Flow<ApiResult<*>?> {
        if (UserUtil.hasFmsSubscriptions()) {
            return renewSubscriptionRepository.fetchSubscriptionsFlow(
                SubscriptionStatus.EXPIRED,
                1,
                0,
                (sharedPrefDeleting.get() as SharedPreferenceHelper).getString("partner_id", ""),
                false
            )
        }
        return flow { emit(null) }
    }

    private suspend fun getActiveSubscriptions(): Flow<ApiResult<*>?> {
        if (UserUtil.hasFmsSubscriptions()) {
            return renewSubscriptionRepository.fetchSubscriptionsFlow(
                SubscriptionStatus.ACTIVE,
                1,
                0,
                (sharedPrefDeleting.get() as SharedPreferenceHelper).getString("partner_id", ""),
                false
            )
        }
        return flow { emit(null) }
    }

    /**
     * combine waits until all three flows have emitted once, then reruns the lambda on each new
     * emission with the latest value from each flow. results keeps list order: index 0 is expired,
     * 1 is active, 2 is billing. Every run stores the counts and the billing preference before
     * collect posts true.
     */
    private fun launchSubscriptionsFetch() {
        viewModelScope.launch {
            combine(
                listOf(
                    getExpiredSubscriptions(),
                    getActiveSubscriptions(),
                    getBillingStatus()
                )
            ) { results ->
                val expiredResult = results[0]
                val activeResult = results[1]
                val billingResult = results[2]

                // Counts change only if at least one response holds a subscription list. When both
                // are null, as with both null-flow fallbacks, the previous counts remain.
                if ((expiredResult?.data as SubscriptionListDataModel?) != null ||
                    (activeResult?.data as SubscriptionListDataModel?) != null
                ) {
                    val expiredCount =
                        (expiredResult?.data as SubscriptionListDataModel?)?.pagination?.totalCount ?: 0
                    val activeCount =
                        (activeResult?.data as SubscriptionListDataModel?)?.pagination?.totalCount ?: 0
                    setCounts(expiredCount, activeCount)
                }

                storeBillingEnabled((billingResult?.data as BillingStatusModel?)?.data)
            }.collect {
                billingStatusLiveData.postValue(true)
            }
        }
    }

    private fun setBannerList(list: List<*>?) {
        bannerList = list
    }

    private fun setDynamicCards(data: DashboardDynamicCardsModel?) {
        dynamicCards = data
    }

    fun getSummaryLiveData(): LiveData<PieData> {
        return summaryLiveData
    }

    private fun markCardsInflated() {
        if (isFirstRun) {
            // isFirstRun is cleared after this check, so only the first call on each instance
            // posts the event.
            EventBus.getDefault().post(object : BaseEvent("all_dashboard_cards_inflated", null) {})
        }
        isFirstRun = false
    }

    /**
     * Returns null instead of a flow when either skip rule applies; launchBenefitsFetch turns that
     * into a false flag without making a request.
     */
    private suspend fun getBenefitsResponse() =
        if (!UserUtil.shouldSkipBenefitsCard() && !UserSession.isBenefitsCardDisabled()) {
            dashboardHttpService.fetchBenefitsCard()
        } else {
            null
        }

    private fun launchBenefitsFetch() {
        viewModelScope.launch {
            val benefitsFlow = getBenefitsResponse()
            if (benefitsFlow == null) {
                benefitsLiveData.postValue(false)
            } else {
                benefitsFlow.collect { result ->
                    if (result.data == null && result.error == null) {
                        benefitsLiveData.postValue(false)
                    } else {
                        setBenefits(result.data as DashboardIxlevioBenefitsCardResponse?)
                        benefitsLiveData.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Source of the list returned by getVehicleStats; the list's element type is not fixed here,
     * hence List<*>.
     */
    private fun getVehicleStatsListResponse() = dashboardHttpService.fetchCardList()

    private fun launchVehicleStatsFetch() {
        viewModelScope.launch {
            getVehicleStatsListResponse().collect { result ->
                if (result.data == null && result.error == null) {
                    vehicleStatsListLiveData.postValue(false)
                } else {
                    setVehicleStats(result.data as List<*>?)
                    vehicleStatsListLiveData.postValue(true)
                }
            }
        }
    }

    private fun getBanners() = dashboardHttpService.fetchBanners()

    private fun launchBannerFetch() {
        viewModelScope.launch {
            getBanners().collect { result ->
                if (result.data == null && result.error == null) {
                    bannerListLiveData.postValue(false)
                } else {
                    // Only the response's bannerList is kept; a null response stores null.
                    val response = result.data as BannerListResponse?
                    setBannerList(response?.bannerList)
                    bannerListLiveData.postValue(true)
                }
            }
        }
    }

    private fun getDynamicCardsResponse() = dashboardHttpService.fetchPerformanceCard()

    private fun launchDynamicCardsFetch() {
        viewModelScope.launch {
            getDynamicCardsResponse().collect { result ->
                if (result.data == null && result.error == null) {
                    dynamicCardsLiveData.postValue(false)
                } else {
                    setDynamicCards(result.data as DashboardDynamicCardsModel?)
                    dynamicCardsLiveData.postValue(true)
                }
            }
        }
    }

    private fun getB2cInstallationResponse() = dashboardHttpService.fetchInstallationCard()

    /**
     * A fire-and-forget refresh of status counts; nothing here waits for it or reads its result.
     */
    private fun refreshVehicleData() {
        viewModelScope.launch {
            VehicleManager.getInstance().fetchVehicleStatusCounts()
        }
    }

    /** Fetches the partner's preferences again (the customer config), after the phone verification opens. */
    fun launchCustomerConfig() {
        // Passes null to fetchPartnerPreferences and ignores what it returns; launch ties the call
        // to viewModelScope's lifetime.
        viewModelScope.launch { dashboardHttpService.fetchPartnerPreferences(null) }
    }

    /**
     * Records when the verify dialog was last handled; shouldShowVerifyNumberDialog measures its
     * 6-hour gap from this value.
     */
    fun saveVerifyNumberTimestamp() {
        (sharedPrefDeleting.get() as SharedPreferenceHelper).putLong(
            "last_timestamp_verify_number_dialog",
            System.currentTimeMillis()
        )
    }

    /**
     * True only while the phone is unverified and more than 6 hours (21,600,000 ms) have passed
     * since the saved timestamp. With no timestamp the default is 0, so the gap equals the current
     * epoch time and the dialog shows on the first check.
     */
    fun shouldShowVerifyNumberDialog(): Boolean {
        return !(sharedPrefDeleting.get() as SharedPreferenceHelper).getBoolean("is_phone_no_verified", false) &&
            System.currentTimeMillis() - (sharedPrefDeleting.get() as SharedPreferenceHelper).getLong(
                "last_timestamp_verify_number_dialog",
                0L
            ) > TimeUnit.HOURS.toMillis(6L)
    }

    /**
     * Only an explicit false from isB2cInstallationEnabled skips the request; a null Installations
     * or a null flag still fetches the card. A skip posts false and leaves showInstallationCard
     * unchanged.
     */
    fun loadDashboardCards() {
        val installations: Installations? = AccessControlManager.getDeviceInstallations()
        if (installations?.isB2cInstallationEnabled == false) {
            installationCardLiveData.postValue(false)
            return
        }
        viewModelScope.launch {
            getB2cInstallationResponse().collect { result ->
                if (result.data == null && result.error == null) {
                    installationCardLiveData.postValue(false)
                } else {
                    val response = result.data as ShowInstallationCardResponseModel?
                    showInstallationCard = response?.showInstallationCardData?.shouldShowInstallationCard
                    installationCardLiveData.postValue(true)
                }
            }
        }
    }
}
