package com.ixlevio.common.selectRecipient

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import alerts.subscriptions.AlertSubscriptionViewModel
import app.countrycode.PhoneNumberFragment
import app.image.ResourceIds
import app.base.BaseNavigationFragment
import app.injection2.AppComponentHolder
import app.notifications2.NotificationViewModel
import app.notifications2.SelectRecipientsView
import com.ixlevio.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The recipients step of the alert subscription, service schedule and document reminder forms (written from its
 * callers). The form hosting it (the parent fragment or the activity) is its [SelectRecipientsView]: it keeps the
 * selection, opens the user picker (clearSelection), holds the push toggle (setSelectAll) and saves (setRecipients).
 */
class SelectRecipientsFragment : BaseNavigationFragment() {

    lateinit var dispatcher: CoroutineDispatcher

    private val notificationViewModel: NotificationViewModel by viewModels()

    /** The alert subscription's state: only read when its form sends "is_sms_enabled" (the SMS numbers). */
    private val subscriptionViewModel: AlertSubscriptionViewModel by navGraphViewModels(ResourceIds.subscription_nav_graph)

    private val recipients = ArrayList<String>()
    private var soundName: String? = null

    private val recipientsView: SelectRecipientsView?
        get() = generateSequence(parentFragment) { it.parentFragment }.firstOrNull { it is SelectRecipientsView } as? SelectRecipientsView
            ?: activity as? SelectRecipientsView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.select_recipients, container, false)

    override fun getScreenTitle(): String = "Select recipients"

    override fun onViewReady2() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = recipientsView ?: return
        if (arguments?.getBoolean("is_sms_enabled") == true && childFragmentManager.findFragmentById(R.id.sms_numbers) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.sms_numbers, PhoneNumberFragment.newInstance(subscriptionViewModel.smsNotifications)).commit()
        }
        view.findViewById<TextView>(R.id.recipients_title).text = host.title ?: getString(R.string.step_select_recipients)
        view.findViewById<SwitchCompat>(R.id.push_switch).apply {
            isChecked = host.hasPendingChanges()
            isEnabled = host.isEditable
            setOnCheckedChangeListener { _, checked -> recipientsView?.setSelectAll(checked) }
        }
        view.findViewById<View>(R.id.select_users_row).setOnClickListener {
            if (recipientsView?.isEditable == true) recipientsView?.clearSelection()
        }
        view.findViewById<View>(R.id.sound_row).apply {
            visibility = if (host.selectionArguments?.getString("SELECTED_ALERT_KIND") != null) View.VISIBLE else View.GONE
            setOnClickListener { openSoundPicker() }
        }
        view.findViewById<TextView>(R.id.save_recipients).apply {
            text = host.subtitle
            setOnClickListener {
                // a number still typed that is not valid keeps the step open (collectNumbers shows the error)
                (childFragmentManager.findFragmentById(R.id.sms_numbers) as? PhoneNumberFragment)
                    ?.let { subscriptionViewModel.setSmsNumbers(it.collectNumbers() ?: return@setOnClickListener) }
                recipientsView?.setRecipients(ArrayList(recipients))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { loadSelectedRecipients() }
    }

    /** Takes the host's selection; with none and the host's default flag, the signed-in user. */
    suspend fun loadSelectedRecipients() {
        val host = recipientsView ?: return
        val selected = host.notifications ?: arrayListOf<String>()
        if (selected.isEmpty() && host.defaultFlag == true) {
            withContext(dispatcher) { notificationViewModel.buildUserItem().value }?.let { selected.add(it) }
            host.setSelectedRecipients(selected)
        }
        recipients.clear()
        recipients.addAll(selected)
        // the sound already chosen for the alert kind (an edited subscription's, loaded with its form)
        host.selectionArguments?.getString("key_sound_name")?.let { soundName = it }
        showSelection()
    }

    /** Hands the selection back to the host (before it steps back). */
    suspend fun applySelectedRecipients() {
        recipientsView?.setSelectedRecipients(ArrayList(recipients))
    }

    fun setSelectSound(name: String?) {
        soundName = name
        showSelection()
    }

    fun navigateTo(destinationId: Int) = navigateTo(destinationId, Bundle())

    private fun showSelection() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.recipients_count).text =
            resources.getQuantityString(R.plurals.recipients_selected, recipients.size, recipients.size)
        root.findViewById<TextView>(R.id.sound_name).text = soundName ?: ""
    }

    private fun openSoundPicker() {
        val args = recipientsView?.selectionArguments ?: return
        args.putString("SELECTED_NOTIFICATION_SOUND", args.getString("key_sound_name"))
        findNavController().navigate(R.id.selectSoundDestination, args)
    }
}
