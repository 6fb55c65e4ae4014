/*
 * Shows one alert's details in an expanded bottom sheet, taking every value from the arguments
 * Bundle that newInstance builds. onCreateView inflates the binding with a dialog theme and
 * creates a ChipGroupController tied to the fragment lifecycle. onViewCreated then expands the
 * sheet, wires the two buttons and fills in the text and topic chips. The binding and controller
 * are cleared in onDestroyView, which is why every view access goes through ?. calls.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevio.maintenanceReminders.ChipGroupController
import androidx.core.content.ContextCompat
import databinding.AlertDetailsBinding
import app.ui.extensions.setTextOrHide
import app.ui.extensions.setVisibilityOrHide
import app.injection2.AppComponentHolder
import javax.inject.Inject
import app.provider.ActivityNavigator
import com.ixlevio.R

class AlertDetailsFragment : BaseBottomSheetFragment() {

  private var binding: AlertDetailsBinding? =
    null

  private var chipGroupController: ChipGroupController? = null


  @Inject
  lateinit var activityNavigator: ActivityNavigator

  init {
    // Injection runs in the constructor, so activityNavigator is set before any lifecycle
    // callback, including when the system recreates the fragment through its no-arg constructor.
    AppComponentHolder.getInstance().commonComponent.inject(this)
  }

  override fun getThemeResId(): Int = 0

  override fun getLayoutResId(): Int = R.style.BottomSheetDialogTheme

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    expandOnViewCreated(view)
    setupClickListeners()
    populateAlertDetails()
  }

  private fun expandOnViewCreated(view: View) {
    // The BottomSheetBehavior belongs to the container that wraps the fragment's view, not to the
    // view itself, so it is looked up on the parent.
    val parent = view.parent as View
    BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Cloning the inflater with a ContextThemeWrapper applies the dialog theme to the inflated
    // views whatever the host activity's theme is.
    binding = AlertDetailsBinding.inflate(
      inflater.cloneInContext(
        ContextThemeWrapper(
          requireActivity(),
          R.style.LocoTheme_DialogTheme
        )
      )
    )
    setRootView(binding?.root)
    // A controller is created only when the chips view exists, and it is registered as an observer
    // so it follows the fragment lifecycle.
    chipGroupController = binding?.chips?.let { binding ->
      ChipGroupController(binding)
        .also { this.lifecycle.addObserver(it) }
    }
    chipGroupController?.initialize()
    initViews()
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    chipGroupController = null
  }

  private fun populateAlertDetails() {
    requireArguments().apply {
      binding?.alertTitle?.setTextOrHide(getString(KEY_ALERT_TITLE))
      binding?.alertDetails?.setTextOrHide(getString(KEY_ALERT_DETAILS))
      // The header is shown only when the details string is non-null and non-empty; for example,
      // "" hides it.
      binding?.alertDetailsHeader?.setVisibilityOrHide(getString(KEY_ALERT_DETAILS).isNullOrEmpty().not())
      binding?.subscriptionIdText?.setTextOrHide(getString(KEY_SUBSCRIPTION_ID_TEXT))

      // newInstance stores "" when no JSON is given, so this check skips parsing; a value like
      // ["a","b"] yields two chips.
      if (getString(KEY_ALERT_TOPIC_LIST_JSON_STRING).isNullOrEmpty().not()) {
        val list: ArrayList<String>? =
          Gson().fromJson(
            getString(KEY_ALERT_TOPIC_LIST_JSON_STRING),
            object : TypeToken<ArrayList<String>>() {}.type
          )
        list?.let { chipGroupController?.setChips(it) }
      }
    }
  }

  private fun setupClickListeners() {
    binding?.apply {
      editButton?.setOnClickListener { onEditClicked(it) }
      closeButton?.setOnClickListener { onCloseClicked(it) }
    }
  }

  private fun onCloseClicked(view: View?) {
    dismiss()
  }

  private fun onEditClicked(view: View?) {
    requireArguments().apply {
      // newInstance turns null ids into 0L, so 0 means absent; the editor opens only when both ids
      // are set, but the sheet is dismissed either way.
      if (getLong(KEY_SUBSCRIPTION_ID) != 0L && getLong(KEY_ALERT_ID) != 0L) {
        activityNavigator.openSubscriptionEditor(
          requireContext(),
          getLong(KEY_SUBSCRIPTION_ID),
          getString(KEY_ALERT_TITLE),
          getString(KEY_ALERT_KIND),
          getLong(KEY_ALERT_ID)
        )
      }
    }
    dismiss()
  }

  override fun initViews() {
    view?.let {
      context?.let {
        requireView().background = ContextCompat.getDrawable(
          requireContext(),
          R.drawable.bottom_sheet_background
        )
      }
    }
  }

  companion object {

    /**
     * These keys are shared between newInstance, which writes the Bundle, and the methods that
     * read it back.
     */
    const val KEY_ALERT_ID = "key_alert_id"
    const val KEY_ALERT_KIND = "key_alert_kind"
    const val KEY_ALERT_TITLE = "key_alert_title"
    const val KEY_ALERT_DETAILS = "key_alert_details"
    const val KEY_SUBSCRIPTION_ID = "key_alert_subscription_id"
    const val KEY_SUBSCRIPTION_ID_TEXT = "key_alert_subscription_id_text"
    const val KEY_ALERT_TOPIC_LIST_JSON_STRING = "key_alert_topic_list_json_string"

    /**
     * Null ids become 0L and a null topic JSON becomes "", while the other strings are stored as
     * null, which the setTextOrHide calls receive as they are.
     */
    fun newInstance(
      alertId: Long?,
      alertKind: String?,
      alertTitle: String?,
      alertDetails: String?,
      subscriptionId: Long?,
      subscriptionIdText: String?,
      alertTopicListJsonString: String?,
    ): AlertDetailsFragment {

      val fragment = AlertDetailsFragment()
      val args = Bundle().apply {
        putLong(KEY_ALERT_ID, alertId ?: 0L)
        putString(KEY_ALERT_KIND, alertKind)
        putString(KEY_ALERT_TITLE, alertTitle)
        putString(KEY_ALERT_DETAILS, alertDetails)
        putLong(KEY_SUBSCRIPTION_ID, subscriptionId ?: 0L)
        putString(KEY_SUBSCRIPTION_ID_TEXT, subscriptionIdText)
        putString(KEY_ALERT_TOPIC_LIST_JSON_STRING, alertTopicListJsonString ?: "")
      }
      fragment.arguments = args
      return fragment

    }


  }


}
