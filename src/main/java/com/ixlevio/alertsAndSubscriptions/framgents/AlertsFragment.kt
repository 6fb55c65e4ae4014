package com.ixlevio.alertsAndSubscriptions.framgents

import alerts.comments.AlertCommentsFragment
import alerts.subscriptions.AlertFilterViewModel
import alerts.subscriptions.AlertFiltersViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNavigationFragment
import app.base.PaginatedResponseModel
import app.ui.extensions.registerEventBus
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils
import callbacks.AlertDetailCallback
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.alertsAndSubscriptions.model.AlertListEvents
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One alert's events (the activity's start screen, opened from an alerts home row or an alert deep
 * link): pages them for the applied filters, opens the filters screen and an event's comments.
 */
class AlertsFragment : BaseNavigationFragment(), AlertDetailCallback {

    private val filtersViewModel: AlertFiltersViewModel by activityViewModels()
    private val listViewModel: AlertFilterViewModel by viewModels()

    override fun getScreenTitle(): String = "Alert events"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        registerEventBus(this)
        return inflater.inflate(R.layout.fragment_alerts, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    override fun onViewReady2() {
        val args = requireArguments()
        // The start arguments hold the alert and the range picked where it was opened (seconds);
        // they become the applied filters once, the filters screen changes them afterwards.
        if (filtersViewModel.alertId == null) {
            filtersViewModel.alertId = args.getLong("key_alert_id")
            filtersViewModel.alertName = args.getString("key_alert_title")
            filtersViewModel.updateDateRange(null, args.getLong("key_selected_start_time"), args.getLong("key_selected_end_time"), true)
        }
        setActivityTitle(filtersViewModel.alertName.orEmpty())
        // AlertDataRequestModel sends this id as report_id: the alert whose events are listed.
        listViewModel.vehicleId = filtersViewModel.alertId
        val adapter = listViewModel.getPaginatedAdapter()
        adapter.setAlertName(filtersViewModel.alertName)
        adapter.setCallback(this)
        val list = requireView().findViewById<RecyclerView>(R.id.alerts_rv)
        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(listViewModel.createScrollListener(layoutManager))
        listViewModel.filterCount.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.filters_tv).text = getString(R.string.alert_filters_count, it)
        }
        listViewModel.empty.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.empty_tv).setVisibilityOrHide(it)
        }
        requireView().findViewById<View>(R.id.filters_tv).setOnClickListener {
            navigateTo(R.id.action_alertsFragment_to_alertsFilterFragment, null)
        }
        // A comment added in the comments sheet changes the event's count: the list is reloaded.
        filtersViewModel.selectedPositionLiveData.observe(viewLifecycleOwner) {
            if (it == 1) {
                filtersViewModel.selectedPositionLiveData.value = -1
                listViewModel.refresh()
            }
        }
        listViewModel.applyFilters(HashMap(filtersViewModel.savedRangeParams))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlertListEvent(event: AlertListEvents) {
        when (event.message) {
            AlertListEvents.ALERTS_DETAIL_LIST_RECEIVED -> {
                val page = event.`object` as PaginatedResponseModel<AlertDetail>
                listViewModel.loadAlerts(ArrayList(page.responseList), page.isFirstCall)
                // An alert deep link names one event (key_event_id): its comments open once it is listed.
                val eventId = arguments?.getString("key_event_id")
                page.responseList.firstOrNull { eventId != null && it.uniqueId == eventId }?.let {
                    arguments?.remove("key_event_id")
                    onDetailClick(it.uniqueId, it.supportVt, it.alertClass)
                }
            }
            AlertListEvents.ALERTS_LIST_RECEIVE_FAILED -> ToastUtils.showShortToast(event.`object` as? String)
        }
    }

    override fun onDetailClick(uniqueId: String?, supportVt: Boolean?, alertClass: String?) {
        AlertCommentsFragment.newInstance(uniqueId, supportVt, alertClass).show(childFragmentManager, "alert_comments")
    }
}
