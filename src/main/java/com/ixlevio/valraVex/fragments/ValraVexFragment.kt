/*
 * Runs a three-step flow for adding, updating or deleting a document reminder inside a nested
 * navigation graph. onViewReady2 reads the edit flag, inflates the graph with this fragment's
 * arguments, gets a ValraVexViewModel scoped to that graph, and fills the stepper. The stepper
 * position and the nested NavController move together: going back steps the stepper and pops the
 * inner stack, except on step 0, where this fragment's own controller is popped. A recipient
 * selection ends in setRecipients, which hands the reminder to the activity-scoped
 * ParentReminderViewModel or starts an update or add request. Deletion goes through a confirmation
 * dialog.
 */
package com.ixlevio.valraVex.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.fastag.model.SuccessMessageResponse
import databinding.DocumentReminderBinding
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import documents.viewmodel.ParentReminderViewModel
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.toUpperCaseLocalized
import recipients.Recipient
import app.notifications2.SelectRecipientsView
import app.valravex.ValraVexViewModel
import app.image.AppResourceIds
import app.image.NavigationResources
import app.image.ResourceIds
import app.config2.ResultHolder
import app.stepper.StepKey
import app.stepper.StepListener
import app.util.ToastUtils

class ValraVexFragment : ValraVexBaseFragment(),
    SelectRecipientsView,
    StepListener {

    /**
     * Cleared in onDestroyView, so every null-safe view call after that does nothing.
     */
    private var binding: DocumentReminderBinding? = null
    private val viewModel: ParentReminderViewModel by activityViewModels()
    /**
     * Resolved on first use. The cast needs nav_host_fragment to be in childFragmentManager by
     * then, or it throws.
     */
    private val navController: NavController by lazy { findNavHost() }
    /**
     * Only set in initNavigation. Any method that reads it before onViewReady2 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navViewModel: ValraVexViewModel

    override fun getScreenTitle(): String {
        return "Document Reminder Host Fragment"
    }

    override fun getTitle() : String ?{
        return null
    }

    override fun onPreviousStep() {
        handleBackPress()
    }

    override fun isEditable(): Boolean {
        return false
    }

    override fun onViewReady2() {
        // getBoolean returns false when "is_edit" is missing, but requireArguments throws when the
        // fragment has no arguments.
        setEditMode(requireArguments().getBoolean("is_edit"))
        initNavigation()
        setupSteps()
    }

    private fun setupSteps() {
        // The keys 0 to 2 are the values compared with currentStep in handleBackPress.
        val steps = arrayListOf(
            StepKey(0, getString(AppResourceIds.first_step_title)),
            StepKey(1, getString(AppResourceIds.second_step_title)),
            StepKey(2, getString(AppResourceIds.third_step_title))
        )
        binding?.stepper?.setList(steps)
    }

    override fun hasPendingChanges(): Boolean = false

    override fun finishIfNoBackStack() {
        val hostFragment =
            childFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment
        val navHostChildFragment =
            hostFragment.childFragmentManager.fragments.takeIf { it.isNotEmpty() }?.last()
        val selectRecipientsFragment = navHostChildFragment as? SelectRecipientsFragment
        selectRecipientsFragment?.let {
            // The coroutine starts at once only if the view is at least STARTED. handleBackPress
            // below runs right away and does not wait for it.
            lifecycleScope.launchWhenStarted {
                it.applySelectedRecipients()
            }
        }
        handleBackPress()
    }

    private fun handleBackPress() {
        // For example, on step 2 the stepper goes back to 1 and the inner graph pops one
        // destination. On step 0 the whole flow is left instead.
        if (binding?.stepper?.currentStep == 0) {
            navigateBackOrFinish()
        }else {
            binding?.stepper?.previousStep()
            navController.popBackStack()
        }
    }

    override fun onNextStep() {
        binding?.stepper?.nextStep()
    }

    override fun setSelectAll(boolean: Boolean) {

    }

    override fun getDefaultFlag(): Boolean? {
        return false
    }

    override fun getSubtitle(): String {
        return getString(AppResourceIds.document_reminder_subtitle)
    }

    /**
     * Null when no reminder has been loaded or created yet.
     */
    override fun getNotifications(): ArrayList<Recipient>? {
        return navViewModel.reminder?.reminderNotifications
    }

    override fun clearSelection() {

    }

    override fun setSelectedRecipients(recipients: ArrayList<Recipient>?) {
        navViewModel.setNotifications(recipients)
    }

    override fun setRecipients(recipients: ArrayList<Recipient>?) {
        // Stores the selection in navViewModel first, so the reminder read in every branch below
        // already holds it.
        setSelectedRecipients(recipients)
        // Without a document id the reminder is handed back through the shared view model
        if (requireArguments().getString("document_id").isNullOrEmpty()) {
            viewModel.reminder = navViewModel.reminder
            navigateBackOrFinish()
            return
        }
        // A reminder with an id takes the update request. If updateReminder returns null, control
        // falls through to the add request below, with the progress layout already visible.
        if (navViewModel.reminder?.id != null) {
            binding?.innerLayout?.progressLayout?.makeVisible()
            val data = navViewModel.updateReminder()
            data?.let {
                // When hasObservers() is true, no observer is attached, but the method still returns here, so
                // the add path below never runs for a reminder that has an id.
                if (!data.hasObservers()) {
                    data.observe(viewLifecycleOwner) { handleCreateResult(it) }
                }
                return
            }
        }
        binding?.innerLayout?.progressLayout?.makeVisible()
        // The document id must be a decimal integer string, because toInt throws on anything else.
        val data = navViewModel.addDueDateConditions(requireArguments().getString("document_id")?.toInt())
        // The hasObservers check stops a repeated call from attaching a second observer to the
        // same LiveData.
        if (data != null && !data.hasObservers()) {
            data.observe(viewLifecycleOwner) { handleUpdateResult(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DocumentReminderBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Receives the update result. Progress is hidden first, and value and error are checked
     * separately, so both toasts can appear.
     */
    private fun handleCreateResult(it: ResultHolder<ValraVex>) {
        binding?.innerLayout?.progressLayout?.setGone()
        if (it.value != null) {
            ToastUtils.showShortToast(getString(AppResourceIds.reminder_updated))
            navigateBackOrFinish()
        }
        it.error?.let {
            ToastUtils.showShortToast(it.message)
        }
    }

    /**
     * Receives the add result. On success it shows reminder_added and leaves the flow.
     */
    private fun handleUpdateResult(it: ResultHolder<ValraVex>) {
        binding?.innerLayout?.progressLayout?.setGone()
        if (it.value != null) {
            ToastUtils.showShortToast(getString(AppResourceIds.reminder_added))
            navigateBackOrFinish()
        }
        it.error?.let {
            ToastUtils.showShortToast(it.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns true for every item, so no menu selection reaches other handlers. Only action_delete
     * does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.action_delete) {
            onDeleteClicked()
        }

        return true
    }

    private fun findNavHost() = (
        childFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment
    ).navController

    private fun initNavigation() {
        with(navController) {
            // Passing requireArguments() makes "document_id" and "is_edit" available as arguments
            // to the graph's start destination.
            setGraph(
                navInflater.inflate(NavigationResources.document_reminder_navigation),
                requireArguments()
            )
        }

        // Scoping to the graph's back stack entry lets every destination in the nested graph share
        // one ValraVexViewModel. It lives as long as that graph stays on the stack.
        navViewModel = ViewModelProvider(navController.getBackStackEntry(ResourceIds.document_reminder_graph))[ValraVexViewModel::class.java]
    }


    fun onDeleteClicked() {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        ConfirmDialog(
            requireContext(),
            getString(AppResourceIds.delete_reminder_title),
            getString(AppResourceIds.delete_reminder_message),
            getString(AppResourceIds.delete).toUpperCaseLocalized(),
            getString(AppResourceIds.cancel),
            object : ConfirmDialogListener {
                override fun onConfirm() {
                    binding?.innerLayout?.progressLayout?.makeVisible()
                    // Only a reminder with an id is deleted through the request. If there is no
                    // id, or deleteReminder returns null, the code falls through to clear the
                    // shared reminder and leave.
                    if (navViewModel.reminder?.id != null) {
                        val data = navViewModel.deleteReminder()
                        data?.let {
                            if (!data.hasObservers()) {
                                data.observe(viewLifecycleOwner) { handleConfirmResult(it) }
                            }
                            return
                        }
                    }
                    binding?.innerLayout?.progressLayout?.setGone()
                    // Clears the activity-scoped reminder, so the parent screen no longer holds
                    // the discarded one.
                    viewModel.reminder = null
                    navigateBackOrFinish()
                }

                override fun onCancel() {}
            },
        )
    }

    /**
     * Receives the delete result. It uses the same pattern as the add and update handlers but
     * shows reminder_deleted.
     */
    private fun handleConfirmResult(it: ResultHolder<SuccessMessageResponse>) {
        binding?.innerLayout?.progressLayout?.setGone()
        if (it.value != null) {
            ToastUtils.showShortToast(getString(AppResourceIds.reminder_deleted))
            navigateBackOrFinish()
        }

        it.error?.let {
            ToastUtils.showShortToast(it.message)
        }
    }

    private fun navigateBackOrFinish() {
        // A false result from popBackStack() finishes the whole activity. Every success path and the back
        // press on the first step end here.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }

}
