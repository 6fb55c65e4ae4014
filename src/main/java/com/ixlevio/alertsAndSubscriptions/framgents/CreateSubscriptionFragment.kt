/*
 * Hosts a nested NavHostFragment that runs the subscriptions graph and drives a two-step stepper
 * above it. onViewReady2 sets the graph, gets an AlertSubscriptionViewModel scoped to that graph,
 * and reads the arguments into either create or edit mode. The child recipient screens call back
 * through the SelectRecipientsView and StepListener methods, which read and write the recipient
 * list, push flag and sound in that shared view model and finally submit it. Back handling depends
 * on whether the stepper is visible and on the nav back stack. isFirstLoadDone marks edit mode and
 * chooses the titles and messages.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import databinding.CreateSubscriptionBinding
import app.ui.extensions.setVisibilityOrHide
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.notifications2.SelectRecipientsView
import com.ixlevio.R
import app.stepper.StepKey
import app.stepper.StepListener
import app.util.LogoutManager
import app.util.ToastUtils
import alerts.subscriptions.AlertFiltersViewModel
import alerts.subscriptions.AlertSubscriptionViewModel

class CreateSubscriptionFragment : BaseNavigationFragment(),
  SelectRecipientsView, StepListener {//this is host(parent) fragment which will host select recipients , selet alert and select sound fragment

  private var binding: CreateSubscriptionBinding? = null


  /**
   * The value is lazy because the NavHostFragment is found in childFragmentManager, so the first
   * access must come after the view has been inflated.
   */
  private val navController: NavController by lazy { resolveNavController(this) }

  private val viewModel: AlertFiltersViewModel by activityViewModels()

  /**
   * Assigned in initViewModel; reading it before onViewReady2 has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var navNavViewModel: AlertSubscriptionViewModel

  /**
   * Three cases are checked in order. A parcelable filter under "key_alert_name" means create with
   * a preset alert. A positive subscription id means edit. Anything else is a plain create. For
   * example, key_subscription_id 42 with no filter sets selectedAlertId to 42, sets
   * isFirstLoadDone and shows the edit title; a missing id reads as 0 and is rejected by takeIf.
   */
  private fun applyArguments() {
    requireArguments().getParcelable<SubscriptionAlertFilter>("key_alert_name")?.let {
      navNavViewModel.alertFilter = it
      setActivityTitle(getString(R.string.create_subscription))
      return
    }

    requireArguments().getLong("key_subscription_id").takeIf { it > 0 }?.let {
      navNavViewModel.selectedAlertId = it
      navNavViewModel.alertFilter = SubscriptionAlertFilter(
        alertId = requireArguments().getLong("key_alert_id"),
        alertKind = requireArguments().getString("key_subscription_kind"),
        alertName = requireArguments().getString("key_subscription_name"),
      )
      navNavViewModel.isFirstLoadDone = true
      setActivityTitle(getString(R.string.edit_alert_subscription, navNavViewModel.alertFilter?.alertName))
      return
    }
    setActivityTitle(getString(R.string.create_subscription))
  }

  private fun initViewModel() {
    // Scoping to subscriptionsGraph shares one view model across every destination in that graph,
    // so the graph must already be set and on the back stack.
    navNavViewModel = ViewModelProvider(navController.getViewModelStoreOwner(R.id.subscriptionsGraph))[AlertSubscriptionViewModel::class.java]
  }

  private fun setupStepper() {
    binding?.stepper?.setList(
      arrayListOf(
        StepKey(1, getString(R.string.step_select_alert)),
        StepKey(2, getString(R.string.step_select_recipients)),
      )
    )
  }

  private fun observeSelectedSound() {
    val liveData = navNavViewModel.soundName2
    // The guard stops a second observer from being added if onViewReady2 runs again while one is
    // still active.
    if (!liveData.hasActiveObservers()) {
      liveData.observe(viewLifecycleOwner) {
        // The sound is forwarded only if the nav host's first child is a SelectRecipientsFragment;
        // otherwise it is dropped.
        getRecipientsFragmentOf(this)?.setSelectSound(it)
      }
    }
  }

  private fun loadSelectedRecipients() {
    // launched in the fragment's lifecycle scope; the loaded recipients are not used here
    lifecycleScope.launchWhenStarted {
      getRecipientsFragmentOf(this@CreateSubscriptionFragment)?.loadSelectedRecipients()
    }
  }

  override fun onViewReady2() {
    // The order matters. The graph must exist before the view model can be scoped to it,
    // applyArguments writes into that view model, and the sound observer reads from it.
    setupNavGraph()
    initViewModel()
    applyArguments()
    setupStepper()
    observeSelectedSound()
  }



  override fun onNextStep() {
    binding?.stepper?.nextStep()
  }

  override fun isMultiSelect(): Boolean {
    return LogoutManager.isLoggedIn()

  }

  /**
   * Each time recipients are requested, the stepper is shown and the title is reset before the
   * stored list is returned.
   */
  override fun getNotifications(): ArrayList<String> {
    setStepperVisible(true)
    setActivityTitle(getSubtitle2())
    return navNavViewModel.notificationUsers
  }

  /**
   * The submission reads its data from navNavViewModel. Progress stays visible until a result
   * arrives. A value gives a toast, posts a list-refresh event and finishes the activity, an error
   * gives a toast with its message, and progress is hidden in both cases.
   */
  override fun setRecipients(recipients: ArrayList<String>) {
    showProgress(true)
    lifecycleScope.launch {
      val result = navNavViewModel.submitSubscription()
      if (!result.hasActiveObservers()) {
        result.observe(viewLifecycleOwner) {
          if (it.value != null) {
            // isFirstLoadDone is set only in the edit branch of applyArguments, so it chooses
            // between the "updated" and "created" messages.
            val message = if (navNavViewModel.isFirstLoadDone) {
              R.string.subscription_updated_message
            } else R.string.subscription_created_message

            ToastUtils.showLongToast(getString(message, navNavViewModel.alertFilter?.alertName))
            EventBus.getDefault().post(SubscriptionListEvents("refresh_subscriptions_list"))
            requireActivity().finish()
          }
          it.error?.message?.let { errorMessage -> ToastUtils.showLongToast(errorMessage) }
          showProgress(false)
        }
      }
    }
  }

  override fun setSelectAll(isSelected: Boolean) {
    navNavViewModel.isPushEnabled =isSelected
  }


  /**
   * The stepper is hidden while the multi-select picker of active users is open, and the recipient
   * load starts after navigating there.
   */
  override fun clearSelection() {
    setStepperVisible(false)
    val args=Bundle().apply {
      putString("display_name", getString(R.string.select_users))
      putString("autocomplete_id", "active_users")
      putSerializable("filter_type", AlertFilterType.USERS_ENTITY)
      putBoolean("is_multi_select",true)
      putString("filtering_id", "active_users")

    }
    navController.navigate(R.id.usersDestination,args)
    loadSelectedRecipients()

  }

  /**
   * SELECTED_ALERT_KIND is put in the Bundle only when the alert kind is non-null.
   */
  override fun getSelectionArguments(): Bundle {
    val args = Bundle().apply {
      putString("key_alert_name", navNavViewModel.alertFilter?.alertName)
      putString("key_sound_name", navNavViewModel.soundName2.value)
      navNavViewModel.alertFilter?.alertKind?.let {
        putString("SELECTED_ALERT_KIND", it)
      }
    }
    return args
  }

  override fun finishIfNoBackStack() {
    loadSelectedRecipients()
    // A visible stepper means the user is inside the steps, so the stepper moves back; a hidden
    // stepper means the users picker is open, so only the nav destination is popped.
    if (binding?.stepper?.visibility == View.VISIBLE) handleBack()
    else {
      navController.navigateUp()
    }
  }


  override fun onPreviousStep() {
    handleBack()
  }

  private fun handleBack() {
    // At step 0 there is no earlier step, so leaving is handed to the base class; otherwise the
    // stepper and the nav back stack each move back one, which keeps them in step.
    if (binding?.stepper?.currentStep == 0) {
      super.finishIfNoBackStack()
      return
    }
    binding?.stepper?.previousStep()
    navController.navigateUp()
  }

  fun showProgress(isShow: Boolean) {
    binding?.content?.let { it.root.setVisibilityOrHide(isShow) }
  }

  fun setStepperVisible(isVisible: Boolean) {
    binding?.stepper?.let { it.setVisibilityOrHide(isVisible) }
  }

  override fun isEditable(): Boolean {
    return true
  }

  override fun hasPendingChanges(): Boolean {
    return navNavViewModel.isPushEnabled
  }

  override fun setSelectedRecipients(users: ArrayList<String>) {
    navNavViewModel.notificationUsers = users
  }

  /**
   * Gives the activity title for the current mode, while getSubtitle gives the action label.
   */
  fun getSubtitle2(): String {
    return if (navNavViewModel.isFirstLoadDone) getString(
      R.string.edit_alert_subscription,
      navNavViewModel.alertFilter?.alertName
    ) else getString(R.string.create_subscription)
  }

  override fun getSubtitle(): String {
    return if (navNavViewModel.isFirstLoadDone) getString(R.string.update_subscription_action)
    else getString(R.string.create_subscription_action)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = CreateSubscriptionBinding.inflate(layoutInflater)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  private fun setupNavGraph() {
    // The graph is inflated by hand so its start destination can be fixed, and the fragment's own
    // arguments are passed as the start arguments.
    val navGraph = navController.navInflater.inflate(R.xml.subscriptions)
    navGraph.setStartDestination(R.id.selectAlertDestination)
    navController.setGraph(navGraph, requireArguments())
  }



  private fun resolveNavController(fragment: CreateSubscriptionFragment): NavController {
    val navHostFragment =
      fragment.childFragmentManager.findFragmentById(R.id.recipientsNavHostFragment) as NavHostFragment
    return navHostFragment.navController
  }

  /**
   * Returns null when the nav host has no child or its first child is of another type; only the
   * first child is checked.
   */
  private fun getRecipientsFragmentOf(fragment: CreateSubscriptionFragment): SelectRecipientsFragment? {
    val navHostFragment =
      fragment.childFragmentManager.findFragmentById(R.id.recipientsNavHostFragment) as NavHostFragment
    return navHostFragment.childFragmentManager.fragments.firstOrNull() as? SelectRecipientsFragment
  }
  companion object {}

  override fun getScreenTitle(): String {
    return "Create subscription host fragment"
  }

  override fun getTitle(): String? {
    return null
  }

  override fun getDefaultFlag(): Boolean {
    return true
  }


}
