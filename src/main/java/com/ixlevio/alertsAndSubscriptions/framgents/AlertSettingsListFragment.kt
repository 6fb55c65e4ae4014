/*
 * Shows the saved alert settings of one kind as a paged list, with actions to open an alert's
 * details, edit it, delete it, or open the alert filter. onCreateView inflates the binding.
 * onViewReady2 then registers on the event bus, copies the kind from the arguments into the view
 * model, wires the toolbar, header, list and LiveData observers, and asks the view model to
 * refresh. Pages of results arrive as bus events and are passed to viewModel.saveSettings. Deletes
 * go through a confirmation dialog and a view model LiveData, then show a toast and refresh.
 * onDestroyView undoes the bus registration and clears the view references.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import alerts.ui.adapters.AlertSettingsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.BaseNavigationFragment
import app.base.PaginatedResponseModel
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertSetting
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import databinding.AlertSettingsListBinding
import ui.dialog.ConfirmationDialogFragment
import dialog.AutoDismissToastDialog as ToastDialogFragment
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setTextOrDefault
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.injection2.AppComponentHolder
import listener.AlertSettingListener
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.base2.Refreshable
import app.config2.ResultHolder
import app.util.ToastUtils
import alerts.subscriptions.SubscriptionSettingsViewModel

class AlertSettingsListFragment : BaseNavigationFragment() {

    /**
     * Set only between onCreateView and onDestroyView; every use goes through safe calls, so calls
     * that land after the view is gone do nothing.
     */
    private var binding: AlertSettingsListBinding? = null

    private val viewModel by viewModels<SubscriptionSettingsViewModel>()

    /**
     * Holds the one details sheet so a second tap while it is shown does not stack another sheet.
     */
    private var detailsSheet: AlertDetailsFragment? = null

    lateinit var activityNavigator: ActivityNavigator

    /**
     * Injection runs in the constructor, so activityNavigator is set before any lifecycle
     * callback; reading that lateinit field before injection would throw.
     */
    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    override fun getScreenTitle(): String = "Alert Settings Fragment"

    override fun onViewReady2() {
        registerEventBus(this)
        // Read before refresh is called below, so the first load already uses this kind;
        // requireArguments throws when the fragment has no arguments, and getString gives null
        // when the key is absent.
        viewModel.subscriptionType =
            this.requireArguments().getString("key_alert_kind")

        (requireActivity() as? BaseActivity)?.setToolbarTextButton(getString(R.string.alert_settings_title)) {
            openAlertFilter(it)
        }
        bindHeader()
        setupRecyclerView()
        observeLoading()
        observeEmptyState()
        observeBackNavigation()
        observeRefreshState()
        // Called last, after every observer above is attached, so the first loading, empty and end
        // values reach this view.
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = AlertSettingsListBinding.inflate(inflater, group, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registerEventBus call in onViewReady2; without it, bus events would keep
        // calling onSubscriptionListEventReceived after the view is gone.
        unregisterEventBus(this)
        (requireActivity() as? BaseActivity)?.hideToolbarProgress()
        detailsSheet = null
        // The adapter outlives this view, so the list lets go of it rather than stay registered.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    private fun ensureAdapter(): AlertSettingsAdapter {
        // The adapter is kept in the view model, which outlives the fragment's view, so rows
        // already loaded are reused when the view is rebuilt; its callback is bound to this
        // fragment each time, as a recreated fragment takes over the same adapter.
        var pager = viewModel.settingsPager
        val listener =
            object : AlertSettingListener {
                override fun onAlertClicked(alertSetting: AlertSetting) {
                    openAlertDetails(
                        alertId = alertSetting.alertId,
                        subscriptionId = alertSetting.subscriptionId,
                        alertDetails = alertSetting.alertDetails,
                        alertName = alertSetting.alertName,
                        alertKind = alertSetting.alertKind,
                        entityType = alertSetting.alertNotificationTopic?.entityType,
                        entities = alertSetting.alertNotificationTopic?.entities
                    )
                }

                override fun onDeleteClicked(alertSetting: AlertSetting) {
                    // A delete is offered only when both the name and the subscription id are
                    // non-null; otherwise the tap is ignored without feedback.
                    alertSetting.alertName?.let { name ->
                        alertSetting.subscriptionId?.let { subId ->
                            confirmDeleteAlert(name, subId)
                        }
                    }
                }

                override fun onEditClicked(alertSetting: AlertSetting) {
                    activityNavigator.openAlertSubscription(
                        requireContext(),
                        alertSetting.subscriptionId,
                        alertSetting.alertName,
                        alertSetting.alertKind,
                        alertSetting.alertId
                    )
                }

            }
        if (pager == null) {
            pager = AlertSettingsAdapter(listener)
            viewModel.settingsPager = pager
        }
        pager.setAlertSettingsAdapterInterface(listener)
        return pager
    }

    private fun setupRecyclerView() {
        val layoutManager =
            LinearLayoutManager(binding?.root?.context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = ensureAdapter()
        // The view model builds this listener from this layout manager, so it reads positions of
        // the current list; a new listener is added each time the view is rebuilt.
        binding?.recyclerView?.addOnScrollListener(viewModel.createScrollListener(layoutManager))
    }

    private fun observeBackNavigation() {
        viewModel.endReached.observe(viewLifecycleOwner) { end ->
            if (end) (parentFragment as? Refreshable)?.refresh()
        }
    }

    private fun observeLoading() {
        viewModel.initialLoading.observe(viewLifecycleOwner) { isInitial ->
            setLoadingVisible(isInitial)
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding?.loadingContainer?.setVisibilityOrHide(visible)
    }

    private fun observeRefreshState() {
        val liveData = viewModel.refreshing
        // An observer bound to viewLifecycleOwner is removed when the view is destroyed, so this
        // check passes on each rebuild and only prevents a second observer while one is still
        // active.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(viewLifecycleOwner) { isRefreshing ->
                onRefreshStateChanged(isRefreshing)
            }
        }
    }

    private fun onRefreshStateChanged(isRefreshing: Boolean) {

    }

    private fun observeEmptyState() {
        val liveData = viewModel.empty
        if (!liveData.hasActiveObservers()) {
            liveData.observe(viewLifecycleOwner) { isEmpty ->
                onEmptyStateChanged(isEmpty)
            }
        }
    }

    private fun onEmptyStateChanged(empty: Boolean) {
        showEmptyState(empty)
    }

    private fun openAlertDetails(
        alertId: Long?,
        subscriptionId: Long?,
        alertDetails: String?,
        alertName: String?,
        alertKind: String?,
        entityType: String?,
        entities: List<String?>?
   ) {
       // A new sheet is built only when the held one is not currently added; for example, entities
       // ["a","b"] become the JSON text ["a","b"], while an empty or null list passes null.
       if (detailsSheet?.isAdded != true) {
           detailsSheet = AlertDetailsFragment.newInstance(
               alertId = alertId,
               alertKind = alertKind,
               alertDetails = alertDetails,
               alertTitle = alertName,
               subscriptionId = subscriptionId,
               subscriptionIdText = entityType,
               alertTopicListJsonString = entities?.takeIf { it.isNotEmpty() }?.let { Gson().toJson(entities) }
           )
       }
       // When the sheet is already showing, this returns so the same sheet is not shown a second
       // time.
       if (detailsSheet?.isAdded == true) return
       detailsSheet?.show(childFragmentManager, "ALERT_SETTING_DETAILS_BOTTOM_SHEET_DIALOG")
    }

    private fun bindHeader() {
        binding?.titleView?.makeVisible()
        binding?.subtitleView?.setTextOrDefault(requireArguments().getString("key_alert_title"))
        // getBoolean returns false for a missing key, so the disclaimer is hidden unless the
        // arguments mark the alert as sensor based.
        if (requireArguments().getBoolean("key_is_sensor_based").not())
            binding?.disclaimerBanner?.setGone()
        else binding?.disclaimerBanner?.makeVisible()
    }

    private fun openAlertFilter(view: View) {
        // The subscription id, name and kind are passed as null, and key_alert_id is passed both
        // directly and inside the filter; getLong gives 0 when that key is missing.
        activityNavigator.openAlertSubscription(
            requireContext(),
            null,
            null,
            null,
            requireArguments().getLong("key_alert_id"),
            SubscriptionAlertFilter(
                alertId = requireArguments().getLong("key_alert_id"),
                alertKind = viewModel.subscriptionType,
                alertName = requireArguments().getString("key_alert_title")
            )
        )
    }

    private fun confirmDeleteAlert(alertName: String, subId: Long) {
        val deleteConfirmDialog =
            ConfirmationDialogFragment.newInstance(
                getString(R.string.delete_alert_message, alertName),
                getString(R.string.delete_alert_title, alertName),
                getString(R.string.delete_alert_body).capitalizeFirst(),
                getString(R.string.cancel),
                R.color.app_accent
            )
        // Only the primary button leads to a delete; the secondary button takes no action here.
        deleteConfirmDialog.setButtonClickListener(object :
            ConfirmationDialogFragment.ButtonClickListener {
            override fun onPrimaryClick() {
                onDeleteConfirmed(alertName, subId)
            }

            override fun onSecondaryClick() {}
        })
        deleteConfirmDialog.show(childFragmentManager, "DEFAULT_POPUP_DIALOG_TAG")
    }

    private fun onDeleteConfirmed(alertName: String, subId: Long) {
        deleteAlertSetting(alertName, subId)
    }

    private fun deleteAlertSetting(alertName: String, subId: Long) {
        // Shown for the duration of the request; handleDeleteResult hides it again at its end,
        // whatever the outcome.
        binding?.loadingContainer?.makeVisible()
        val liveData = viewModel.deleteAlertSetting(subId)
        if (!liveData.hasActiveObservers()) {
            // Observed with the fragment rather than its view as owner, so the observer stays
            // until the fragment itself is destroyed; the check skips adding one when the returned
            // LiveData already has an active observer.
            liveData
                .observe(this@AlertSettingsListFragment) { handleDeleteResult(alertName, it) }
        }
    }

    private fun handleDeleteResult(
        alertName: String,
        it: ResultHolder<RequestSuccessDataResponse>
    ) {
        // Success and error are checked separately. If both are set, both toasts show; if neither
        // is set, only the loading view is hidden.
        if (it.value != null) {
            // Reloads the list so the deleted row is dropped.
            viewModel.refresh()
            ToastDialogFragment.newInstance(
                "success", getString(R.string.alert_deleted, alertName)
            )
                .show(childFragmentManager, "Auto Dismiss Toast Dialog")
        }
        it.error?.message?.let {
            ToastDialogFragment.newInstance(
                "failure",
                it
            )
                .show(childFragmentManager, "Auto Dismiss Toast Dialog")
        }
        binding?.loadingContainer?.setGone()
    }

    private fun showEmptyState(isEmptyState: Boolean) {
        binding?.emptyState?.root?.setVisibilityOrHide(isEmptyState)
        binding?.recyclerView?.setVisibilityOrHide(!isEmptyState)
        // The icon and message are set on every call, including when the empty state is being
        // hidden.
        binding?.emptyState?.icon?.setImageResource(R.drawable.ic_empty_alerts)
        binding?.emptyState?.message?.text = getString(R.string.empty_alerts)
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so this handler can touch views and the
     * view model directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionListEventReceived(event: SubscriptionListEvents) {
        // The message text picks the action; any other message is ignored.
        when (event.message) {
            "subscriptions_list_received_failed" -> {
                // The safe cast turns a payload that is not a String into null instead of
                // throwing.
                ToastUtils.showLongToast(event.`object` as? String)
            }
            "refresh_subscriptions_list" -> {
                viewModel.refresh()
            }
            "subscriptions_list_received_success" -> {
                // Because of type erasure, only PaginatedResponseModel itself is checked at
                // runtime, not its element type; responseList and isFirstCall are passed on from
                // the same response.
                val response = event.`object` as PaginatedResponseModel<AlertSetting>
                viewModel.saveSettings(response.responseList, response.isFirstCall)
            }
            else -> {}
        }
    }
}
