/*
 * Shows a bottom sheet listing billing profiles from BillingProfileListViewModel, with one
 * preselected by the index given to newInstance. onCreateView inflates the binding and registers
 * on the event bus. onViewCreated starts observing and fetching, and updateList fills the
 * RecyclerView when data arrives. The sticky button posts the adapter's selected address as a
 * BillingProfileEvent, which this fragment also receives and answers by dismissing itself.
 */
package com.ixlevio.renewSubscription.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.orders.BillingAddressAdapter
import binding.BillingProfileBinding
import app.bottomsheet.FloatingBottomSheetFragment
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel
import events.BillingProfileEvent
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.image.AppResourceIds
import app.image.LayoutIds2
import app.renewal.viewmodel.BillingProfileListViewModel

class SelectBillingAddressFragment : FloatingBottomSheetFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so every access goes through safe calls.
     */
    private var binding: BillingProfileBinding? = null
    private var adapter: BillingAddressAdapter? = null

    private val viewModel: BillingProfileListViewModel by viewModels()

    override fun getLayoutResId(): Int = 0
    override fun getLayoutResId3(): Int = LayoutIds2.bottomSheetLayout
    override fun getContentContainer(): ViewGroup? = binding?.root

    /**
     * Lazy, so requireContext() runs only when the content view is first requested.
     */
    private val stickyButton: LocoPrimaryStickyButtonView by lazy {
        LocoPrimaryStickyButtonView(requireContext(), null)
    }

    override fun createContentView(): View {
        return stickyButton
    }

    /**
     * Runs on the main thread, and any event carrying the changed message closes the sheet,
     * including the one this fragment posts from the sticky button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingProfileEventReceived(events: BillingProfileEvent) {
        if (events.message == ON_BILLING_PROFILE_CHANGED) {
            lifecycleScope.launch {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BillingProfileBinding.inflate(layoutInflater)
        setRootView(binding?.root)
        // Paired with unregisterEventBus in onDestroyView, so the bus keeps no reference once the
        // view is gone.
        registerEventBus(this)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()
    }

    private fun initContent() {
        // Show the loader until the billing profiles arrive
        binding?.innerLayout?.loadingLayout?.makeVisible()
        // The observer is attached before the fetch is started, so the first list emitted reaches
        // updateList.
        observeBillingProfiles()
        viewModel.fetchBillingProfiles()

        stickyButton.setText(AppResourceIds.stickyButtonLabel)
        // The sticky button confirms the current selection, or opens BillingProfileFragment when
        // there are no profiles yet.
        stickyButton.setOnClickListener{
            onAddEmailClick(it)
        }
        // Tapping the email view always opens BillingProfileFragment as a child dialog.
        binding?.emailView?.setOnClickListener{
            onStickyButtonClick(it)
        }
    }

    private fun onStickyButtonClick(it: View?) {
        val billingEmailFragment = BillingProfileFragment.newInstance()
        billingEmailFragment.show(childFragmentManager, BILLING_EMAIL_TAG)
    }

    private fun onAddEmailClick(it: View?) {
        // A null list counts the same as an empty one.
        if (viewModel.billingProfileList?.isNotEmpty() == true) {
            EventBus.getDefault().post(BillingProfileEvent(ON_BILLING_PROFILE_CHANGED, adapter?.getSelectedAddress()))
        } else {
            val billingEmailFragment = BillingProfileFragment.newInstance()
            billingEmailFragment.show(childFragmentManager, BILLING_EMAIL_TAG)
        }
    }

    private fun observeBillingProfiles() {
        // Registers only when no observer exists yet, so calling this again adds no second
        // callback.
        if (!viewModel.billingProfilesLive.hasObservers()) {
            viewModel.billingProfilesLive.observe(viewLifecycleOwner) { updateList(it) }
        }
    }

    private fun updateList(billingAddresses: List<BillingAddressModel>?) {
        // The loader is hidden on every emission, whether or not the list is empty.
        binding?.innerLayout?.loadingLayout?.setGone()
        if(!billingAddresses.isNullOrEmpty()) {
            // Marks the profile at the argument index as selected before the adapter is built, so
            // newInstance(null) stores 0 and the first profile comes up selected.
            viewModel.billingProfileList?.get(requireArguments().getInt(SELECTED_PROFILE_INDEX))?.setSelected(true)
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Kept in the field so onAddEmailClick can read the selected address.
                this@SelectBillingAddressFragment.adapter = BillingAddressAdapter(viewModel.billingProfileList, requireArguments().getInt(SELECTED_PROFILE_INDEX))
                adapter = this@SelectBillingAddressFragment.adapter
            }
        }else{
            // With a null or empty list the RecyclerView is hidden.
            binding?.recyclerView?.setGone()
        }
    }

    companion object {
        private const val SELECTED_PROFILE_INDEX = "SELECTED_PROFILE_INDEX"
        private const val BILLING_EMAIL_TAG = "BILLING_EMAIL_TAG"
        private const val ON_BILLING_PROFILE_CHANGED = "ON_BILLING_PROFILE_CHANGED"

        fun newInstance(index: Int?): SelectBillingAddressFragment {
            return SelectBillingAddressFragment().apply {
                arguments = Bundle().apply {
                    // A null index is stored as 0.
                    putInt(SELECTED_PROFILE_INDEX, index?:0)
                }
            }
        }
    }
}
