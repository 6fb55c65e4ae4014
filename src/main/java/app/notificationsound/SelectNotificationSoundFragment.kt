/*
 * Lets the user pick a notification sound from a vertical list in a bottom sheet, with the sound
 * passed in the arguments preselected and scrolled into view. The primary button opens a confirm
 * dialog. If the user accepts, the adapter's current selection is saved for the alert kind through
 * the fragment-scoped view model, and a progress view is shown meanwhile. When that view model's
 * status LiveData emits, the sound name goes to the view model shared across the subscriptions
 * graph, progress is hidden and the sheet closes. newInstance writes the two argument keys that
 * the rest of the class reads back.
 */
package app.notificationsound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.NotificationSoundViewModel
import databinding.SelectNotificationSoundBinding
import app.bottomsheet.BaseBottomSheetFragment
import alerts.subscriptions.AlertSubscriptionViewModel
import com.ixlevio.notification.SelectNotificationSoundAdapter
import com.ixlevio.notification.model.NotificationSoundUtil
import ui.dialog2.TwoButtonDialogFragment
import app.ui.extensions.setVisibilityOrHide
import com.ixlevio.R

class SelectNotificationSoundFragment : BaseBottomSheetFragment() {

    private val soundViewModel: NotificationSoundViewModel by viewModels()
    /**
     * Scoped to the subscriptions navigation graph, so the chosen sound name outlives this sheet
     * and other screens in that graph can read it.
     */
    private val sharedViewModel by navGraphViewModels<AlertSubscriptionViewModel>(R.id.subscriptionsGraph)

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so code
     * running outside that window reaches no views.
     */
    private var binding: SelectNotificationSoundBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.select_notification_sound
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = SelectNotificationSoundBinding.inflate(layoutInflater)
        setRootView(binding?.root)

        initViews()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These steps run after onCreateView has set the binding, which all three of them read.
        setupRecyclerView()
        setupButtons()
        observeSelectedSound()
    }

    private fun setupRecyclerView() {
        binding?.let {
            it.recyclerView?.let { recyclerView ->
                recyclerView.layoutManager =
                    LinearLayoutManager(it.root?.context, LinearLayoutManager.VERTICAL, false)

                // setup adapter
                val ringtoneList = NotificationSoundUtil.getArrangedRingtoneList()
                val adapter = SelectNotificationSoundAdapter(ringtoneList)

                // mark current sound as selected
                val selectedSound = requireArguments().getString("SELECTED_NOTIFICATION_SOUND")
                // The key is the one newInstance writes; a null argument leaves no item marked.
                selectedSound?.let { adapter.setSelected(it) }

                // scroll recyclerview to the current selected item
                if (adapter.currentSelectedItemPosition != RecyclerView.NO_POSITION) {
                    // The scroll runs only when the adapter reports a selected position, because
                    // NO_POSITION means no row is marked.
                    recyclerView.scrollToPosition(adapter.currentSelectedItemPosition)
                }

                recyclerView.adapter = adapter
            }
        }
    }

    private fun observeSelectedSound() {
        val selectionLiveData = soundViewModel.status
        // Each emitted status value is taken as the name of a sound that has just been saved.
        val selectionObserver = Observer<String> {

            onSoundSelected(it)
        }
        if (!selectionLiveData.hasActiveObservers()) {
            // The observer is tied to viewLifecycleOwner, so it goes away with the view;
            // registration is skipped if the LiveData already has an active observer.
            selectionLiveData.observe(viewLifecycleOwner, selectionObserver)
        }
    }

    private fun onSoundSelected(soundName: String) {
        // The name is published to the graph-scoped model before dismiss, so screens in the graph
        // can read it after this sheet is gone.
        sharedViewModel.setSoundName(soundName)
        setProgressVisible(false)
        dismiss()
    }

    private fun setupButtons() {
        binding?.stickyButtons?.secondaryButton?.setOnClickListener { onCancelClicked(it) }
        binding?.stickyButtons?.primaryButton?.setOnClickListener { showConfirmDialog(it) }
    }

    private fun onCancelClicked(v: View?) {
        this.dismiss()
    }

    private fun showConfirmDialog(v: View?) {
        val dialog = TwoButtonDialogFragment.factory.newInstance(
            getString(R.string.crash_alert_primary_description),
            getString(R.string.crash_alert_primary_title),
            getString(R.string.crash_alert_primary_ok_button),
            getString(R.string.crash_alert_primary_cancel_button)
        )

        // listen for the dialog's result
        registerDialogResultListener()

        dialog.show(childFragmentManager, "LOCO_TWO_BUTTON_DIALOG_TAG")
    }

    private fun registerDialogResultListener() {
        val requestKey = "LOCO_TWO_BUTTON_REQUEST_KEY"
        // The listener is bound to viewLifecycleOwner, so it is cleared with the view; setting a
        // listener again for the same key replaces the earlier one, so repeated clicks still leave
        // one.
        childFragmentManager.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner,
            fun(requestKey: String, bundle: Bundle) {
                onConfirmResult(requestKey, bundle)
            })
    }

    private fun onConfirmResult(requestKey: String, result: Bundle) {
        val itemResult = result["LOCO_TWO_BUTTON_RESULT"]
        // Any other value, including a missing one, ends the flow without saving.
        if (itemResult == "RESULT_ACCEPTED") {
            // This reads the adapter's selection at confirm time rather than the sound passed in
            // the arguments.
            val selectedItem = (binding?.recyclerView?.adapter as SelectNotificationSoundAdapter).selectedSound

            val alertKind = requireArguments().getString("SELECTED_ALERT_KIND")

            // notification sound not null and alert kind is present
            if (selectedItem != null && alertKind != null) {
                // show progress
                this.setProgressVisible(true)

                // save the selected sound for this alert kind
                soundViewModel.saveSound(selectedItem, alertKind)
            }
        }
    }

    private fun setProgressVisible(b: Boolean) {
        // The root of contentBinding serves as the progress view, shown while a save is pending
        // and hidden once status emits.
        val progressBar = binding?.contentBinding?.root
        progressBar?.let { it.setVisibilityOrHide(b) }
    }

    companion object {

        /**
         * Either value may be null; a null sound leaves no row preselected, and a null alert kind
         * makes an accepted confirm do nothing.
         */
        fun newInstance(selectedSound: String?, alertKind: String?): SelectNotificationSoundFragment {
            val fragment = SelectNotificationSoundFragment()
            val args = Bundle()
            args.putString("SELECTED_NOTIFICATION_SOUND", selectedSound)
            args.putString("SELECTED_ALERT_KIND", alertKind)
            fragment.arguments = args
            return fragment
        }
    }
}
