/*
 * Shows the notification list, filtered by a row of filter tabs and optionally by one vehicle. On
 * create, the activity wires the views and subscribes to the view model's LiveData before any load
 * starts. It then loads vehicles and calls refreshContent. refreshContent clears the list and
 * reloads both filters and notifications. Each filter response rebuilds the tab row. Picking a tab
 * or a vehicle stores the choice in the view model and calls refreshContent again. The binding and
 * tab objects live from onCreate to onDestroy, so every view access goes through a null-safe call.
 */
package com.ixlevio.notificationCentre

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsLogger
import analytics.AnalyticsLogger.AnalyticsService
import analytics.EventParams
import app.base.BaseActivity2
import app.base2.Refreshable
import app.binding.NotificationCentreBinding
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SearchableBottomSheet
import app.filtertabs.FilterTabLayout
import app.filtertabs.TabSelectionListener as FilterTabListener
import app.image.AppResourceIds
import app.image.DrawableIds
import app.actionable.ActionableTabsController as ActionableTabAdapter
import app.notifications.NotificationHelper
import app.notifications.NotificationsViewModel
import app.notifications.TabFactory
import app.provider.ActivityNavigator
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide as setVisibleOrGone
import listener.DropDownClickListener
import app.bottomsheet.SelectableItem
import com.ixlevio.common.model.ActionableTab
import kotlinx.coroutines.launch
import com.ixlevio.notificationCentre.model.NotificationVehicleModel

class NotificationCentreActivity : BaseActivity2(), FilterTabListener, Refreshable {

    /**
     * Set in onCreate and cleared in onDestroy; the ?. calls throughout turn any callback arriving
     * after destroy into a no-op.
     */
    private var binding: NotificationCentreBinding? = null
    /**
     * The viewModels() delegate scopes the view model to this activity, so its filters, selection
     * and holder outlive a configuration change.
     */
    private val viewModel : NotificationsViewModel  by    viewModels()
    private var filterTabLayout : FilterTabLayout? = null
    /**
     * Replaced on every filter response, together with filterTabLayout.
     */
    private var actionableTabAdapter : ActionableTabAdapter?=null

    /**
     * Views and observers are set up before loadVehicles and refreshContent, so the RecyclerView
     * already has its adapter when the first results arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationCentreBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initializeChildActivityToolbar(getString(AppResourceIds.notificationCentreTitle), true)

        setupRefreshListener()
        setupViews()
        observeViewModel()
        viewModel.loadVehicles()
        refreshContent()
        // What is listed now counts as seen: the home's unread count starts from here.
        NotificationHelper.INSTANCE.setCountTimestamp(app.ui.extensions.millisToSeconds(System.currentTimeMillis()))
    }
    /**
     * The container is emptied first so that repeated filter responses do not stack several tab
     * rows; selectTab then restores the index kept in the view model.
     */
    private fun rebuildFilterTabs(){
        binding?.filterTabsContainer?.removeAllViews()
        lifecycleScope.launch {
            filterTabLayout = binding?.filterTabsContainer?.let {
                FilterTabLayout(this@NotificationCentreActivity, it)
            }
            // getFilters returns what the filterResponse observer stored through setFilters just
            // before this rebuild.
            actionableTabAdapter = filterTabLayout?.let { ActionableTabAdapter(TabFactory.INSTANCE.buildTabList(viewModel.getFilters()) as List<ActionableTab>, it,this@NotificationCentreActivity) }
            actionableTabAdapter?.selectTab(viewModel.selectedIndex)
        }
    }

    /**
     * The hasObservers checks keep a second call from attaching a duplicate observer to the same
     * LiveData.
     */
    private fun observeViewModel() {
            viewModel.notifications.apply {
                if (!hasObservers()) {
                    observe(this@NotificationCentreActivity) { response ->
                        viewModel.onDataLoaded(response.responseList)
                    }
                }
            }
            // A null filter list leaves the current tabs untouched; null entries inside a list are
            // dropped before they are stored.
            viewModel.filterResponse.apply {
                if (!hasObservers()) {
                    observe(this@NotificationCentreActivity) { response ->
                        response.notificationFilterList?.apply {
                            viewModel.setFilters(this.filterNotNull())
                            rebuildFilterTabs()
                        }
                    }
                }
            }

            viewModel.loadingMore.apply {
                if (!hasObservers()) {
                    observe(this@NotificationCentreActivity) { isLoading ->
                        binding?.progressBar?.setVisibleOrGone(isLoading)
                    }
                }
            }

            viewModel.empty.apply {
                if (!hasObservers()) {
                    observe(this@NotificationCentreActivity) { isVisible ->
                        binding?.innerLayout?.emptyLayout?.setVisibleOrGone(isVisible)
                    }
                }
            }

            // This observer shows emptyText and the list as opposites: when empty is true the text
            // shows and the RecyclerView hides, and when it is false the reverse.
            viewModel.empty.apply {
                run {
                    observe(this@NotificationCentreActivity) { empty ->
                        binding?.emptyText?.setVisibleOrGone(empty)
                        binding?.recyclerView?.setVisibleOrGone(!empty)
                    }
                }
            }

            // Any emission only stops the swipe spinner, through refresh(); the value itself is
            // ignored.
            viewModel.refreshing.apply {
                if (!hasObservers()) {
                    observe(this@NotificationCentreActivity) { refresh() }
                }
            }

            // The card's visibility is recomputed only when loadingMore changes, not on every
            // scroll; with no binding, the result falls back to false, which hides the card.
            viewModel.loadingMore.apply {
                run {
                    observe(this@NotificationCentreActivity) { _ ->
                        // The card is shown only while the list is scrolled away from the top
                        binding?.scrollToTopCard?.setVisibleOrGone(
                            binding?.recyclerView?.canScrollVertically(
                                -1
                            ) ?: false
                        )
                    }
                }
            }

    }

    /**
     * The sheet opens with the current vehicle preselected, and its title comes from resources.
     */
    private fun showVehicleSelector() {

            val sheet = SearchableBottomSheet(
                viewModel.getVehicles(),
                object : ItemSelectionListener {
                    override fun onItemSelected(selectableItem: SelectableItem) {
                        val selectedItem = selectableItem as NotificationVehicleModel
                        // The previously chosen model is found by equality and unflagged, so it
                        // does not stay marked as selected next to the new choice.
                        val previous = viewModel.getVehicles().firstOrNull { it == viewModel.getSelectedVehicle() }
                        previous?.isSelected = false

                        viewModel.setSelectedVehicle(selectedItem)
                        binding?.vehicleDropDown?.setText(selectedItem.entityName)
                        refreshContent()
                    }
                },
                viewModel.getSelectedVehicle(),
                getString(AppResourceIds.selectVehicleTitle)
            )

            sheet.show(supportFragmentManager, null)
    }

    /**
     * Clearing the holder empties the visible list at once, because the holder is the
     * RecyclerView's adapter. loadFilters leads to a tab rebuild through the filterResponse
     * observer, and refresh reloads the notifications.
     */
    private fun refreshContent() {
            binding?.emptyText?.setGone()
            binding?.innerLayout?.emptyLayout?.setGone()
            viewModel.holder.clearItems()
            viewModel.loadFilters()
            viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references after super.onDestroy lets the views and tab objects be
        // released with the activity.
        binding=null
        filterTabLayout=null
        actionableTabAdapter=null
    }

    /**
     * The check runs on every resume, so the disclaimer updates after the user returns from
     * changing notification permissions: it shows only while notifications are disabled.
     */
    override fun onResume() {
        super.onResume()
        binding?.disclaimerLayout?.setVisibleOrGone(!NotificationHelper.areNotificationsEnabled(this))
    }


    /**
     * Every event from this screen goes to the Firebase service.
     */
    private fun logAnalyticsEvent(eventName: String, params : EventParams?) =
            AnalyticsLogger.INSTANCE.logEvent(eventName, params, AnalyticsService.FIREBASE)

    /**
     * A swipe gesture runs onRefresh, which performs the same full reload as a tab or vehicle
     * change.
     */
    fun setupRefreshListener() {
        binding?.swipeRefreshLayout?.setOnRefreshListener(::onRefresh)
    }

    fun onRefresh() = refreshContent()

    private fun setupViews() {
        binding?.recyclerView?.apply {
            val layoutManager = LinearLayoutManager(this@NotificationCentreActivity)
            this.layoutManager = layoutManager
            adapter = viewModel.holder
            // The view model builds the scroll listener from this same layout manager instance.
            addOnScrollListener(viewModel.createScrollListener(layoutManager))
        }

        binding?.vehicleDropDown?.apply {
            setStartIcon(DrawableIds.vehicleDropDownIcon)
            setOnClickListener {
                logAnalyticsEvent("app_notifcenter_vehicle_filter", null)
                showVehicleSelector()
            }
        }

        binding?.scrollToTopCard?.setOnClickListener {
            binding?.recyclerView?.smoothScrollToPosition(0)
        }

        binding?.pushDisclaimer?.setOnClickListener {
            logAnalyticsEvent("app_notifcenter_push_notif_disclaimer", null)
            ActivityNavigator.openPushNotifDisclaimer(this)
        }

        // The right icon clears the vehicle filter by emptying the text and setting a null
        // selection, then reloads.
        binding?.vehicleDropDown?.setOnRightIconClickListener(object : DropDownClickListener {
            override fun onRightIconClicked() {
                binding?.vehicleDropDown?.setText("")
                viewModel.setSelectedVehicle(null)
                refreshContent()
            }

            override fun onDropDownClicked() {
                logAnalyticsEvent("app_notifcenter_vehicle_filter", null)
                showVehicleSelector()
            }
        })
    }

    /**
     * Called from the refreshing observer as the Refreshable hook.
     */
    override fun refresh() {
            // Stops the spinner only when a refresh is in progress
            binding?.swipeRefreshLayout?.takeIf { it.isRefreshing }?.isRefreshing = false
    }

    /**
     * tab.tabId serves both as the key for the analytics filter name and as selectedIndex. For
     * example, tapping the tab with id 2 stores 2, and the rebuild that follows loadFilters calls
     * selectTab(2), so the same tab stays selected.
     */
    override fun onTabSelected(tab: FilterTabLayout.Tab) {
            val firebaseEventData = EventParams().apply {
                putString("filter_pill_name", viewModel.getFilterName(tab.tabId))
            }
            logAnalyticsEvent("app_notifcenter_filter_pill", firebaseEventData)
            viewModel.selectedIndex = tab.tabId
            refreshContent()

    }

    override fun onTabReselected(tab: FilterTabLayout.Tab) {

    }

    override fun onTabUnselected(tab: FilterTabLayout.Tab) {

    }
}
