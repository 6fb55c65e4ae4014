/*
 * Builds a bottom sheet that renews subscriptions. It loads subscriptions and, on the priced path,
 * a discount, a summary and billing addresses through two view models, then requests a payment
 * link and opens it, shares it or shows it. onViewCreated starts loadOrderData, which either
 * fetches a discount or first loads subscriptions for an asset id through initOrderScreen.
 * Observers pass each result on to the next step and finally to refreshScreen, which rebuilds the
 * visible sections. A billing flag from LogoutManager splits many methods into a priced path with
 * line items, discounts and addresses, and an unpriced path with a typed duration and unit.
 */
package com.ixlevio.renewSubscription.fragments

import app.orders.SubscriptionItemAdapter
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.renewal.viewmodel.BillingProfileListViewModel
import app.bottomsheet.FloatingBottomSheetFragment
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SelectableItem
import app.bottomsheet.SearchableBottomSheet
import callbacks.SubscriptionCallBack
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountCode
import com.ixlevio.renewSubscription.dataModels.UnitDataModel
import databinding.ExpiredSubscriptionsBinding
import databinding.PaymentBinding
import databinding.RenewSubscriptionBinding
import databinding.SubscriptionDetailBinding
import app.ui.extensions.applyTextStyle
import app.ui.extensions.capitalizeWords
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setTextOrHide
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import app.common.DateFormats
import app.injection2.AppComponentHolder as InjectionHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import listener.DropDownClickListener
import app.provider.ActivityNavigator
import ordersummary.ExpiredSubscriptionsHeader
import ordersummary.ExpiringSubscriptionsHeader
import ordersummary.OrderSummaryHeader
import ordersummary.PaymentSummaryHeader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.BillingProfileEvent
import renewal.DurationUnitFormatter
import subscription.ui.ItemDetailsFragment
import subscription.ui.RenewalDiscountFragment
import app.util.DeviceUtils
import app.util.LogoutManager
import app.util.ToastUtils
import injection.dependency.RenewSubscriptionViewModel

class RenewSubscriptionFragment : FloatingBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: RenewSubscriptionBinding? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Created by setupRecyclerView through createLineItemsAdapter and filled by setupLineItems, so
     * refreshScreen has to run those two in that order.
     */
    private var lineItemsAdapter: SubscriptionItemAdapter? = null
    /**
     * Set when the first subscription load succeeds on the priced path. The next total-amount
     * emission clears it and reruns loadOrderData, so later emissions don't restart the flow.
     */
    private var shouldRefreshOnResume = false
    /**
     * True when the share-link button started the request and false for the pay button. The
     * payment-link observer reads it to choose the success dialog over the share chooser and to
     * decide whether the activity may finish.
     */
    private var isEditingBillingAddress: Boolean = false
    /**
     * Address delivered by the billing-profile event. When it is null, bindBillingAddress falls
     * back to the first loaded address.
     */
    private var selectedBillingAddress: BillingAddressModel?= null
    /**
     * Shared with the host activity, so selections and the payment link survive across sheets. A sheet
     * opened for one vehicle keeps its own (with its duration picker), apart from a subscription list
     * that the same activity may host. The billing view model below is scoped to this fragment.
     */
    private val subscriptionViewModel: RenewSubscriptionViewModel by viewModels({ if (arguments != null) this else requireActivity() })

    /**
     * Owned by this fragment rather than the activity, so its address list is not shared with
     * other sheets.
     */
    private val billingViewModel: BillingProfileListViewModel by viewModels()
    /**
     * Inflated on first access through requireContext, so it must not be touched before the
     * fragment is attached. Because it is lazy, the same payment views stay with this fragment
     * instance across view recreations. createContentView hands its root to the base sheet.
     */
    private val paymentBinding by lazy { inflateBottomBinding() }

    init {
        // Field injection runs in the constructor, so activityNavigator is set before any
        // lifecycle callback uses it.
        InjectionHelper.getInstance().commonComponent.inject(this)
    }

    private fun inflateBottomBinding() = PaymentBinding.inflate(LayoutInflater.from(requireContext()))

    companion object {
        fun newInstance(assetId: Int? = null): RenewSubscriptionFragment {
            val fragment = RenewSubscriptionFragment()
            // Arguments are set only when an asset id is given. A fragment without arguments takes
            // the no-argument path, which redraws directly and, in the renewal screens' activity,
            // finishes that activity after ordering.
            assetId?.let {
                val bundle = Bundle()
                bundle.putInt("asset_id", it)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Passing true shows contentBinding's root and hides the header, the totals and the
     * path-specific sections. Passing false does the reverse. Callers pass true just before
     * starting a request, while refreshScreen and the payment-link observer pass false.
     */
    private fun setContentVisibility(visible: Boolean) {
        binding?.apply {
            contentBinding.root.setVisibilityOrHide(visible)
            tvHeader.setVisibilityOrHide(!visible, skipInvisible = false)
            totalAmountViewGroup.setVisibilityOrHide(!visible, skipInvisible = false)
            if (LogoutManager.isBillingEnabled()) {

                // When a billing profile is required, the picked-address block shows if addresses
                // are loaded, and the add-address prompt shows if the list is null or empty. When
                // no profile is required, all three address views stay gone.
                if (LogoutManager.hasBillingProfile()) {
                    val hasAddresses = !billingViewModel.billingProfileList.isNullOrEmpty()
                    if (hasAddresses) {
                        addNewBillingAddressLayout.setGone()
                        billingAddressBinding.root.setVisibilityOrHide(!visible, skipInvisible = false)
                        billingAddressHeaderLayout.setVisibilityOrHide(!visible, skipInvisible = false)
                    } else {
                        addNewBillingAddressLayout.setVisibilityOrHide(!visible, skipInvisible = false)
                        billingAddressBinding.root.setGone()
                        billingAddressHeaderLayout.setGone()
                    }
                }
                else {
                    addNewBillingAddressLayout.setGone()
                    billingAddressBinding.root.setGone()
                    billingAddressHeaderLayout.setGone()

                }
                subHeaderContainer.setVisibilityOrHide(!visible, skipInvisible = false)
                lineItemsRecyclerView.setVisibilityOrHide(!visible, skipInvisible = false)
                discountViewContainer.setVisibilityOrHide(!visible, skipInvisible = false)
            } else {
                // Unpriced path: the duration input and the subscription info frame take the place
                // of line items and discounts.
                layoutSelectOrderDuration.setVisibilityOrHide(!visible, skipInvisible = false)
                orderInfoFl.setVisibilityOrHide(!visible, skipInvisible = false)
                subHeaderContainer.setGone()
            }
        }
        // paymentBinding lives outside binding, so it is toggled separately, and this runs even
        // when binding is null.
        paymentBinding.root.setVisibilityOrHide(!visible, skipInvisible = false)
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getLayoutResId3(): Int {
        return R.layout.renew_subscription_details
    }

    override fun createContentView(): View {
        return paymentBinding.root
    }

    /**
     * Null once the view is destroyed.
     */
    override fun getContentContainer(): ViewGroup? = binding?.root

    /**
     * Reached from loadOrderData when billing is off or no subscriptions are loaded yet. With
     * arguments it loads by asset id; without them it draws whatever the shared view model already
     * holds.
     */
    private fun initOrderScreen() {
        when {
            arguments != null -> {
                loadFromArguments()
            }
            else -> {
                refreshScreen()
            }
        }
    }

    /**
     * A bundle without the asset_id key leaves the sheet as it is.
     */
    private fun loadFromArguments() {
        if (requireArguments().containsKey("asset_id")) {
            setContentVisibility(true)
            observeInitialLoad()
            setAssetIdFromArguments()
        }
    }

    private fun setAssetIdFromArguments() {
        subscriptionViewModel.loadSubscriptions(requireArguments().getInt("asset_id"))
    }

    /**
     * On success, the priced path with subscriptions waits for a total amount before entering
     * loadOrderData again. Every other success redraws at once, and a false value is ignored.
     */
    private fun observeInitialLoad() {
        val emptyState = subscriptionViewModel.emptyState
        // Observe only once per view lifecycle
        if (!emptyState.hasObservers()) {
            emptyState.observe(viewLifecycleOwner) { success ->
                if (success) {
                    if (LogoutManager.isBillingEnabled() && subscriptionViewModel.subscriptions.isNotEmpty()) {
                        shouldRefreshOnResume = true
                        observeTotalAmount()
                        subscriptionViewModel.loadSummaryIfEnabled()
                    } else {
                        refreshScreen()
                    }
                }
            }
        }
    }
    /**
     * Fires for every total-amount value, but only the first one after the flag is set reruns
     * loadOrderData. That call now finds subscriptions and takes the discount path.
     */
    private fun observeTotalAmount() {
        val totalAmount = subscriptionViewModel.totalAmount
        if (!totalAmount.hasObservers()) {
            totalAmount.observe(viewLifecycleOwner) {
                if (shouldRefreshOnResume) {
                    shouldRefreshOnResume = false
                    loadOrderData()
                }
            }
        }
    }

    /**
     * Entry point after view creation and after the first total amount. The priced path with
     * subscriptions starts the address fetch and the discount fetch. Otherwise it falls back to
     * initOrderScreen, which may load subscriptions and lead back here.
     */
    private fun loadOrderData() {
        if (LogoutManager.isBillingEnabled() && subscriptionViewModel.subscriptions.isNotEmpty()) {
            setContentVisibility(true)
            if(LogoutManager.hasBillingProfile()){
                observeBillingAddresses()
                billingViewModel.fetchBillingProfiles()
            }
            val discountResponse = subscriptionViewModel.discountResponse
            if (!discountResponse.hasObservers()) {
                // A list with at least one complete code opens the duration picker; its apply
                // reloads the summary, which observeOrderSummary then draws. A response without
                // such codes redraws directly, and a null response does nothing and waits.
                discountResponse.observe(viewLifecycleOwner){ response ->
                    val discountCodes = response?.subscriptionDiscountData?.discountCodesList
                    when{
                        hasValidDiscountCodes(discountCodes) ->{
                            observeOrderSummary()
                            showDurationPicker()
                        }
                        response != null -> {
                            refreshScreen()
                        }
                    }
                }
            }
            subscriptionViewModel.fetchSubscriptionDiscount()
        } else {
            initOrderScreen()
        }
    }

    /**
     * Every emission of the address list rebinds the chosen address and redraws, so the refetch
     * started by the event handler also updates the screen.
     */
    private fun observeBillingAddresses() {
        val billingProfiles = billingViewModel.billingProfilesLive
        if (!billingProfiles.hasObservers()) {
            billingProfiles.observe(viewLifecycleOwner) {
                bindBillingAddress(selectedBillingAddress)
                refreshScreen()
            }
        }
    }

    /**
     * Also opened by tapping the discount info row. Applying dismisses the picker and reloads the
     * summary, and the sheet keeps its content state until the summary observer redraws.
     */
    private fun showDurationPicker() {
        setContentVisibility(true)
        val orderCreationDurationBottomSheet = RenewalDiscountFragment.newInstance()
            .apply{
                setOnApplyListener{
                    dismiss()
                    subscriptionViewModel.loadSummaryIfEnabled()
                }
            }
        orderCreationDurationBottomSheet.show(childFragmentManager, "Order Duration Bottom Sheet")
    }
    /**
     * Every summary emission triggers a full redraw, and that redraw is where
     * updateDiscountSummary reads the new values.
     */
    private fun observeOrderSummary() {
        val summary = subscriptionViewModel.summary
        if (!summary.hasObservers()) {
            summary.observe(viewLifecycleOwner) {
                refreshScreen()
            }
        }
    }

    private fun refreshScreen() {
        if (arguments == null && requireActivity() is RenewSubscriptionNavigationActivity) {
            // Only the no-argument entry in the renewal screens' own activity gets this category
            // (the home, which hosts the list under More, stays open). The payment-link observer
            // checks it and finishes the activity once a link arrives.
            // Intent categories form a set, so adding it on every refresh leaves one entry.
            requireActivity().intent.addCategory("finishActivityAfterOrderCreated")
        }
        // setupLineItems adds a new single or multiple subscription view on each redraw, so
        // clearing the frame first keeps those views from piling up.
        binding?.orderInfoFl?.removeAllViews()
        setContentVisibility(false)
        // With no subscriptions only the empty state shows and none of the setup below runs, so
        // the adapter and listeners keep their earlier state.
        setEmptyVisibility(subscriptionViewModel.subscriptions.isEmpty())
        if (subscriptionViewModel.subscriptions.isNotEmpty()) {
            // setupRecyclerView has to run before setupLineItems, which fills the adapter it
            // creates.
            setupRecyclerView()
            setupLineItems()
            updateActionButtons()
            setupUnitDropDown()
            observeErrorMessage()
            setupListeners()
            updateDiscountSummary()
            applyBottomMargins()
        }
    }

    /**
     * The unit comes from the discount code, then from the chosen unit text, then MONTHS; the
     * minimum also prefers the discount code's value. Example: no discount code and a blank unit
     * text give MONTHS together with the view model's minimumDuration.
     */
    private fun createLineItemsAdapter(): SubscriptionItemAdapter {
        val durationUnit = subscriptionViewModel.discountCode?.durationUnit
            ?: if (subscriptionViewModel.durationUnitData?.unitText.isNullOrBlank()) {
                "MONTHS"
            } else {
                subscriptionViewModel.durationUnitData?.unitText
            }
        val minimumDuration =
            subscriptionViewModel.discountCode?.minimumDurationValue ?: subscriptionViewModel.minimumDuration

        // Tapping an item's code opens its detail sheet through the callback below.
        val adapter = SubscriptionItemAdapter(
            minimumDuration.toString(),
            durationUnit.toString(),
            object : SubscriptionCallBack{
                override fun showSubscriptionCode(
                    basePrice: String,
                    duration: String,
                    addOns: String,
                    itemName: String
                ) {
                    showItemDetailSheet(
                        basePrice,
                        duration,
                        addOns,
                        itemName
                    )
                }
            }
        )

        adapter.setCurrencySymbol(DeviceUtils.getCurrencySymbol(subscriptionViewModel.currency))
        lineItemsAdapter = adapter
        return adapter
    }

    private fun showItemDetailSheet(
        basePrice: String,
        duration: String,
        addOns: String,
        itemName: String
    ) {
        val bottomSheet = ItemDetailsFragment.newInstance(basePrice, duration, addOns, itemName)
        bottomSheet.show(childFragmentManager, "Renew Subscription Item Detail Bottom Sheet")
    }


    /**
     * On the unpriced path this fills the duration input from the view model, wires the unit
     * picker and returns. The priced path only refreshes the duration info text.
     */
    private fun setupUnitDropDown() {
        if (!LogoutManager.isBillingEnabled()) {
            binding?.layoutSelectOrderDuration?.setDropDownText(

                    subscriptionViewModel.durationUnitData?.unitText
                    ?: getString(
                        R.string.placeholder_select_unit,
                        getString(R.string.duration_unit)
                    )
            )
            binding?.layoutSelectOrderDuration?.setText(subscriptionViewModel.minimumDuration.toString())
            binding?.layoutSelectOrderDuration?.setOnDropDownClickListener(object : DropDownClickListener {
                override fun onDropDownClicked() {
                    // Units come from the translation response's time unit translations, with each
                    // key and translation becoming one entry. A missing link anywhere in that
                    // chain passes null to the picker.
                    setUnitPickerItems(
                        subscriptionViewModel.translationResponse?.let { it.staticTranslationDataModel?.staticTranslationEnums?.timeUnitTranslations?.let { it1 ->
                            it1.map {
                                UnitDataModel(
                                    it.key,
                                    it.translation
                                )
                            }
                        } })
                }
            })
            return
        }
        updateDurationText()
    }

    /**
     * Picking a unit shows its title, stores it as the view model's unit and validates again,
     * which clears the error once a duration is also typed. The sheet preselects the stored unit,
     * or else the list's first entry.
     */
    private fun setUnitPickerItems(filter: List<UnitDataModel>?) {
        val listener = object : ItemSelectionListener {
            override fun onItemSelected(item: SelectableItem) {
                val selectedItem = item as UnitDataModel
                binding?.layoutSelectOrderDuration?.setDropDownText(selectedItem.title)
                subscriptionViewModel.durationUnitData = selectedItem
                validateDurationInput()
            }
        }

        val filters = getString(R.string.duration_unit)
        SearchableBottomSheet(
            filter,
            listener,
            subscriptionViewModel.durationUnitData ?: filter?.first(),
            filters
        ).show(childFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET")
    }

    /**
     * Only the priced path writes here. With a discount code it hands over to
     * showDiscountCodeInfo; otherwise it shows the minimum duration and unit and hides the info
     * icon. MONTHS is used when no unit text is set.
     */
    private fun updateDurationText() {
        val durationUnit = if (subscriptionViewModel.durationUnitData?.unitText.isNullOrBlank()) {
            "MONTHS"
        } else {
            subscriptionViewModel.durationUnitData?.unitText
        }

        if (LogoutManager.isBillingEnabled()) {

            if (subscriptionViewModel.discountCode != null) {
                showDiscountCodeInfo()
                return
            }
            binding?.discountInfoText?.text = getString(
                R.string.placeholder_text_details,
                getString(R.string.placeholder_minimum),
                getString(
                    R.string.placeholder_two_values,
                    subscriptionViewModel.minimumDuration?.toString(),
                    durationUnit?.capitalizeWords()
                )
            )
            binding?.infoIcon?.setGone()
        }
    }

    /**
     * Sets the base message, then appends the code's minimum duration and unit as a span in the
     * secondary colour, taking the unit text from DurationUnitFormatter and the translation
     * response. The sub-header then becomes tappable and reopens the duration picker.
     */
    private fun showDiscountCodeInfo() {
        binding?.discountInfoText?.apply {
            text = getString(R.string.discount_info_message, getString(R.string.placeholder_minimum))
            val durationText = getString(
                R.string.discount_code_duration_text,
                getString(
                    R.string.placeholder_two_values,
                    subscriptionViewModel.discountCode?.minimumDurationValue?.toString(),
                    DurationUnitFormatter.getDurationUnitText(
                        subscriptionViewModel.discountCode?.durationUnit,
                        subscriptionViewModel.translationResponse
                    )
                )
            )

            val spannable = SpannableString(durationText).apply{
                applyTextStyle(
                    ContextCompat.getColor(requireContext(), R.color.secondaryAlpha100),
                    1
                )
            }

            append(spannable)

            binding?.subHeaderContainer?.setOnClickListener {
                onDurationInfoClicked(it)
            }
            binding?.infoIcon?.makeVisible()
        }
    }

    /**
     * True when at least one non-null entry has a unit, a minimum and a code. Example: a list
     * holding null and one code without a unit gives false, and null or empty lists also give
     * false.
     */
    private fun hasValidDiscountCodes(list: List<SubscriptionDiscountCode?>?): Boolean {
        if (list == null) return false
        return list.filter {
            it?.durationUnit != null &&
            it.minimumDurationValue != null &&
            it.discountCode != null
        }.isNotEmpty()
    }

    /**
     * Shown only on the priced path once a code is chosen. The total line adds the discount back
     * to the summary total, giving the amount before the discount: totalAmount 90 and
     * totalDiscount 10 show 100.0 as the total and 10.0 as the discount. A missing summary shows
     * 0.0 for both.
     */
    private fun updateDiscountSummary() {
        binding?.discountViewContainer?.let { discountViewContainer ->
            if (LogoutManager.isBillingEnabled() && subscriptionViewModel.discountCode?.discountCode != null) {
                discountViewContainer.makeVisible()
                val discount = subscriptionViewModel.summary.value?.totalDiscount ?: 0f
                val total = (subscriptionViewModel.summary.value?.totalAmount ?: 0f) + discount
                binding?.totalAmountText?.text =
                    getString(
                        R.string.placeholder_two_values,
                        DeviceUtils.getCurrencySymbol(subscriptionViewModel.currency),
                        total.toString()
                    )
                binding?.discountAmountText?.text =
                    getString(
                        R.string.bag_discount_potrait,
                        getString(
                            R.string.placeholder_discount_amount,
                            DeviceUtils.getCurrencySymbol(subscriptionViewModel.currency),
                            discount.toString()
                        )
                    )
                binding?.discountCodeText?.text =
                    subscriptionViewModel.summary.value?.discountCode
                        ?: getString(R.string.empty_discount_code)
            } else {
                discountViewContainer.setGone()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.lineItemsRecyclerView?.apply {
            adapter = createLineItemsAdapter()
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }
    /**
     * Replaces the totals bar's layout params. The priced path gets side margins and no bottom
     * margin; the unpriced path gets only a bottom margin.
     */
    private fun applyBottomMargins() {
        val horizontal = if (LogoutManager.isBillingEnabled()) {
            resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        } else 0

        val bottom = if (LogoutManager.isBillingEnabled()) 0 else {
            resources.getDimensionPixelSize(R.dimen.content_margin)
        }
        val params = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
                setMargins(horizontal, 0, horizontal, bottom)
            }
        binding?.totalAmountViewGroup?.layoutParams = params
    }
    /**
     * Priced path: line items go to the adapter and the info frame is hidden. Unpriced path: one
     * subscription gets a detail view titled with its asset name, and several get the expired and
     * expiring summary titled with their count. Both paths set the same top margin on the scroll
     * view.
     */
    private fun setupLineItems() {
         if (LogoutManager.isBillingEnabled()) {
            lineItemsAdapter?.setData(subscriptionViewModel.lineItems)
            binding?.apply {
                lineItemsRecyclerView.makeVisible()
                tvHeader.text = getString(R.string.subscription_details)
                orderInfoFl.setGone()
                val nestedScrollParams = nestedScrollView.layoutParams as LinearLayoutCompat.LayoutParams
                nestedScrollParams.topMargin = resources.getDimensionPixelSize(R.dimen.content_margin)
                nestedScrollView.layoutParams = nestedScrollParams
            }
        } else {
            binding?.orderInfoFl?.makeVisible()
            if (subscriptionViewModel.subscriptions.size == 1) {
                binding?.orderInfoFl?.addView(createSingleSubscriptionView())
                binding?.tvHeader?.apply {
                    text = getString(
                        R.string.placeholder_text_details,
                        getString(R.string.subscription_details),
                        subscriptionViewModel.subscriptions.firstOrNull()?.assentName
                            ?: getString(R.string.nil_name)
                    )
                }

            } else {
                binding?.orderInfoFl?.addView(createMultipleSubscriptionsView())
                binding?.tvHeader?.apply {
                    text = getString(
                        R.string.placeholder_text_details,
                        getString(R.string.subscription_details),
                        getString(R.string.placeholder_two_values, subscriptionViewModel.formatSubscriptionCount(), getString(R.string.expired_right_now))
                    )
                }
            }
            binding?.apply {
                val nestedScrollParams = nestedScrollView.layoutParams as LinearLayoutCompat.LayoutParams
                nestedScrollParams.topMargin = resources.getDimensionPixelSize(R.dimen.content_margin)
                nestedScrollView.layoutParams = nestedScrollParams
            }
        }
    }

    /**
     * Only called when exactly one subscription is loaded, so first() finds an element. Date
     * strings go through toMillisLong and the slash date-time format. Missing expiry or validity
     * dates show the nil text, but created and updated dates have no such fallback.
     */
    private fun createSingleSubscriptionView(): View {
        val infoViewBinding = SubscriptionDetailBinding.inflate(layoutInflater)
        val subscription = subscriptionViewModel.subscriptions.first()

        infoViewBinding.apply {
            subscriptionCodeLabel.text =
                getString(R.string.placeholder_column, getString(R.string.subscription_code))
            subscriptionCodeValue.text = subscription.subscriptionCode

            expiryLabel.text =
                getString(
                    R.string.placeholder_column,
                    getString(R.string.expiry).capitalizeWords()
                )
            expiryDateValue.text = subscription.orderSubscriptionDetails?.expiryDate?.toMillisLong()
                ?.let { DateFormats.INSTANCE.slashDateTime.format(it) } ?: getString(R.string.nil_name)

            validityLabel.text =
                getString(R.string.placeholder_column, getString(R.string.validity))
            validityDateValue.text =
                subscription.orderSubscriptionDetails?.validityDate?.toMillisLong()
                    ?.let { DateFormats.INSTANCE.slashDateTime.format(it) } ?: getString(R.string.nil_name)
            remainingDaysLabel.text =
                getString(R.string.placeholder_column, getString(R.string.remaining_days))
            remainingDaysValue.text = subscription.remainingDays.toString()

            createdAtLabel.text =
                getString(R.string.placeholder_column, getString(R.string.created_at))
            createdAtValue.text = subscription.createdAt?.toMillisLong()?.let { DateFormats.INSTANCE.slashDateTime.format(it) }
            updatedAtLabel.text =
                getString(R.string.placeholder_column, getString(R.string.updated_at))
            updatedAtValue.text = subscription.updatedAt?.toMillisLong()?.let { DateFormats.INSTANCE.slashDateTime.format(it) }
        }
        return infoViewBinding.root
    }

    /**
     * formatSubscriptionCount(0) feeds the expired group and formatSubscriptionCount(1) the
     * expiring group. Each group shows only when its count parses above zero, and the priced path
     * adds the renewal amount next to each count.
     */
    private fun createMultipleSubscriptionsView(): View {
        val infoViewBinding = ExpiredSubscriptionsBinding.inflate(layoutInflater)
        infoViewBinding.apply {
            expiredComposeView.setContent { ExpiredSubscriptionsHeader() }
            expiringComposeView.setContent { ExpiringSubscriptionsHeader() }
            expiredViewGroup.setVisibilityOrHide(subscriptionViewModel.formatSubscriptionCount(0).toInt() > 0)
            expiringViewGroup.setVisibilityOrHide(subscriptionViewModel.formatSubscriptionCount(1).toInt() > 0)
            if (LogoutManager.isBillingEnabled()) {
                expiredCountText.text =
                    getString(
                        R.string.placeholder_price,
                        subscriptionViewModel.formatSubscriptionCount(0),
                        subscriptionViewModel.renewalAmount.toString()
                    )
                expiringCountText.text =
                    getString(
                        R.string.placeholder_price,
                        subscriptionViewModel.formatSubscriptionCount(1),
                        subscriptionViewModel.renewalAmount.toString()
                      )
            } else {
                expiredCountText.text =
                    subscriptionViewModel.formatSubscriptionCount(0)
                expiringCountText.text =
                    subscriptionViewModel.formatSubscriptionCount(1)
            }
        }
        return infoViewBinding.root
    }

    /**
     * With addresses loaded, this shows the given address or else the first in the list. It stores
     * that address as the view model's billingAddress, hides the row controls and makes the picker
     * open at that address. Without addresses it shows the add prompt, which opens the billing
     * profile dialog.
     */
    private fun bindBillingAddress(defaultBillingAddress: BillingAddressModel?) {

        val hasAddresses = !billingViewModel.billingProfileList.isNullOrEmpty()
        if (hasAddresses) {
            binding?.addNewBillingAddressLayout?.setGone()
            binding?.billingAddressHeaderLayout?.makeVisible()
            binding?.billingAddressBinding?.root?.makeVisible()

            binding?.billingAddressBinding?.apply {
                val selectedAddress = defaultBillingAddress ?: billingViewModel.billingProfileList?.get(0)

                selectedAddress?.let { address ->
                    subscriptionViewModel.billingAddress = address
                    addressTv.setTextOrHide(address.address)
                    nameTv.setTextOrHide(address.name)
                    gstNoTv.setTextOrHide(address.gstin)
                    emailTv.setTextOrHide(address.email)
                    useProfileBtn.setGone()
                    radioBtn.setGone()
                }
            }

            binding?.selectBillingAddressView?.setOnClickListener {
                showBillingAddressPicker(defaultBillingAddress, it)
            }

        } else {
            binding?.addNewBillingAddressLayout?.makeVisible()
            binding?.billingAddressHeaderLayout?.setGone()
            binding?.billingAddressBinding?.root?.setGone()
            binding?.addNewBillingAddressLayout?.setOnClickListener {
                showBillingEmailDialog(it)
            }
        }
    }

    /**
     * Finds the starting row by equality. Example: an initial address missing from the fresh list
     * gives indexOf -1, so the picker opens at row 0.
     */
    private fun showBillingAddressPicker(initialAddress: BillingAddressModel?, view: View) {
        val index = billingViewModel.billingProfileList?.let { list ->
            val defaultBillingAddress = initialAddress ?: billingViewModel.billingProfileList?.get(0)
            list.indexOf(defaultBillingAddress)
        }

        val fragment = SelectBillingAddressFragment.newInstance(
            if (index == -1) 0 else index
        )
        fragment.show(childFragmentManager, "SELECT_BILLING_ADDRESS_TAG")
    }

    private fun showBillingEmailDialog(view: View) {
        val dialog = BillingProfileFragment.newInstance()
        dialog.show(childFragmentManager, "BILLING_EMAIL_TAG")
    }

    /**
     * The observed value is the payment link. A non-empty link becomes a success dialog after the
     * share button, a share chooser after the pay button, or an opened URL on the unpriced path.
     * After that the activity may finish and the sheet is dismissed. Every emission, empty or not,
     * ends by showing the non-content views again.
     */
    private fun observeErrorMessage() {
        val errorMessage = subscriptionViewModel.errorMessage
        if (errorMessage.hasObservers()) return
        errorMessage.observe(viewLifecycleOwner) { paymentLink ->
            paymentLink?.takeIf { it.isNotEmpty() }?.let { link ->
                if (LogoutManager.isBillingEnabled()) {
                    if (isEditingBillingAddress) {
                        showOrderSuccessDialog(
                            paymentLink = link,
                            totalSubscriptions = subscriptionViewModel.subscriptions.size,
                            totalAmount = getString(
                                R.string.placeholder_two_values,
                                DeviceUtils.getCurrencySymbol(subscriptionViewModel.currency),
                                subscriptionViewModel.totalAmount.value.toString()
                            )
                        )
                    } else {
                        activityNavigator.shareText(
                            requireActivity(),
                            link,
                            getString(R.string.choose_app_to_share_payment_link)
                        )
                    }
                } else {
                    activityNavigator.openUrl(requireContext(), link)
                }
                // Only the no-argument entry adds this category, and the share-button path never
                // finishes the activity.
                if (requireActivity().intent.hasCategory("finishActivityAfterOrderCreated") && !isEditingBillingAddress) {
                    requireActivity().finish()
                }
                this.dismiss()
            }
            setContentVisibility(false)
        }
    }

    /**
     * True means there are no subscriptions: only the empty state shows and the address views are
     * hidden. With data, the sub-header shows only on the priced path and the duration input only
     * on the unpriced path.
     */
    private fun setEmptyVisibility(visible: Boolean) {
        binding?.subHeaderContainer?.setVisibilityOrHide(LogoutManager.isBillingEnabled() && !visible)
        binding?.layoutSelectOrderDuration?.setVisibilityOrHide(!LogoutManager.isBillingEnabled() && !visible)
        binding?.emptyStateBinding?.root?.setVisibilityOrHide(visible)
        binding?.totalAmountViewGroup?.setVisibilityOrHide(!visible)
        binding?.orderInfoFl?.setVisibilityOrHide(!visible)
        binding?.discountViewContainer?.setVisibilityOrHide(!visible)
        paymentBinding.paymentButton.setVisibilityOrHide(!visible)
        if (visible) {
            binding?.emptyStateBinding?.emptyStateTitle?.text = getString(R.string.empty_subscriptions_text)
            binding?.billingAddressHeaderLayout?.setGone()
            binding?.billingAddressBinding?.root?.setGone()
            binding?.addNewBillingAddressLayout?.setGone()
        }
    }

    /**
     * Builds three lines (subscription count, total amount, and the expiry minutes with the link),
     * wraps each in the same line format, and shows them in an info dialog.
     */
    private fun showOrderSuccessDialog(
        paymentLink: String,
        totalSubscriptions: Int,
        totalAmount: String
    ) {
        val messageLines = getString(
            R.string.order_creation_popup_message,
            getString(
                R.string.placeholder_payment_access_order_creation,
                getString(
                    R.string.placeholder_text_details,
                    getString(R.string.total_subscriptions),
                    totalSubscriptions.toString()
                )
            ),
            getString(
                R.string.placeholder_payment_access_order_creation,
                getString(
                    R.string.placeholder_text_details,
                    getString(R.string.total_amount_text),
                    totalAmount
                )
            ),
            getString(
                R.string.placeholder_payment_access_order_creation,
                getString(
                    R.string.placeholder_text_details,
                    getString(R.string.payment_expire,getMinutesUntilExpiry()),
                    paymentLink
                )
            )
        )

        ActivityNavigator().showInfoDialog(
            requireActivity(),
            messageLines,
            getString(R.string.order_creation_done_text)
        )

    }

    /**
     * Whole minutes from now until expiresAt, truncated. Example: a link expiring 150 seconds from
     * now gives 2. A past expiry gives a negative number, and a missing expiry gives null.
     */
    private fun getMinutesUntilExpiry(): Long? {
        return subscriptionViewModel.expiresAt?.let {
            val expiryTime = it.toMillisLong()
            val currentTime = System.currentTimeMillis()
            TimeUnit.MILLISECONDS.toMinutes(expiryTime - currentTime)
        }
    }

    /**
     * Only the unpriced path checks anything, and it needs both a typed duration and a chosen
     * unit. Otherwise the error is cleared and true is returned; without a view the result is
     * false.
     */
    private fun validateDurationInput(): Boolean {
        binding?.layoutSelectOrderDuration?.let {
            if (LogoutManager.isBillingEnabled().not()) {
                val textToCheck = binding?.layoutSelectOrderDuration?.text
                if (textToCheck.isNullOrEmpty() || subscriptionViewModel.durationUnitData == null) {
                    it.setError(getString(R.string.select_duration_error))
                    return false
                }
            }

            it.clearError()
            return true
        }
        return false
    }

    /**
     * The priced path shows the total. When addresses exist or no billing profile is required, it
     * shows a share-and-pay button plus the share link; when a profile is required but no
     * addresses are loaded, the button reads next instead. The unpriced path shows the
     * subscription count and a payment access button.
     */
    private fun updateActionButtons() {
        binding?.apply {
            if (LogoutManager.isBillingEnabled()) {
                headerTitleText.text = getString(R.string.total_amount_text)
                durationValueText.text =
                    getString(
                        R.string.placeholder_two_values,
                        DeviceUtils.getCurrencySymbol(subscriptionViewModel.currency),
                        subscriptionViewModel.totalAmount.value.toString()
                    )
                val hasAddresses = !billingViewModel.billingProfileList.isNullOrEmpty()
                if (hasAddresses || LogoutManager.hasBillingProfile().not()) {
                    paymentBinding.paymentButton.setLabelWithIcon(getString(R.string.share_and_pay), R.drawable.ic_share_icon)
                    paymentBinding.sharePaymentLink.makeVisible()
                } else {
                    paymentBinding.sharePaymentLink.setGone()
                    paymentBinding.paymentButton.setText(getString(R.string.next))
                }
                updatePaymentButtons()
            } else {
                paymentBinding.sharePaymentLink.setGone()
                updatePaymentButtons()
                headerTitleText.text = getString(R.string.payment_access_text)
                durationValueText.text = subscriptionViewModel.formatSubscriptionCount()
                paymentBinding.paymentButton.setText(getString(R.string.get_payment_access))
            }
        }

    }

    /**
     * Runs on every redraw, and each new click listener replaces the earlier one on the same view.
     * The text watcher clears the duration error once any text is typed.
     */
    private fun setupListeners() {
        paymentBinding.paymentButton.setOnClickListener {
            onPayClicked(it)
        }

        paymentBinding.sharePaymentLink.setOnClickListener {
            onShareLinkClicked(it)
        }

        binding?.layoutSelectOrderDuration?.setAfterTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty().not()) {
                    binding?.layoutSelectOrderDuration?.clearError()
                }
            }
        })
    }

    /**
     * With billing on and no address loaded, pay opens the address picker at row 0 instead of
     * ordering. Otherwise it orders through the pay path.
     */
    private fun onPayClicked(view: View) {
        val hasAddresses = !billingViewModel.billingProfileList.isNullOrEmpty()
        if (!hasAddresses && LogoutManager.isBillingEnabled()) {
            val fragment = SelectBillingAddressFragment.newInstance(0)
            fragment.show(childFragmentManager, "SELECT_BILLING_ADDRESS_TAG")
        }else {
            isEditingBillingAddress = false
            applyDurationChange()
        }
    }
    /**
     * Marks the share path before ordering, since the flag decides how the returned link is used.
     */
    private fun onShareLinkClicked(view: View) {
        isEditingBillingAddress = true
        applyDurationChange()
    }

    private fun onDurationInfoClicked(view: View) {
        showDurationPicker()
    }

    /**
     * Runs only when validation passes. The unpriced path stores the typed duration, or null if it
     * is not an integer. A link is requested when a total is known or billing is off; on the
     * priced path without a total, the sheet shows an error toast and closes. The link itself
     * arrives through observeErrorMessage.
     */
    private fun applyDurationChange() {
        if (validateDurationInput()) {
            setContentVisibility(true)
            if (LogoutManager.isBillingEnabled().not()) {
                val duration = binding?.layoutSelectOrderDuration?.text?.toIntOrNull()
                subscriptionViewModel.minimumDuration = duration
            }
            if (subscriptionViewModel.totalAmount.value != null || LogoutManager.isBillingEnabled().not()) {
                subscriptionViewModel.requestPaymentLink()
            } else {
                ToastUtils.showShortToastRes(R.string.common_error_toast)
                this.dismiss()
            }
        }
    }

    /**
     * Registers for billing-profile events for as long as the view exists and fills both Compose
     * headers before handing the root to the base sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        registerEventBus()
        val renewBinding = RenewSubscriptionBinding.inflate(layoutInflater).apply {
            orderSummaryCompose.setContent {
                OrderSummaryHeader()
            }
            paymentSummaryCompose.setContent {
                PaymentSummaryHeader()
            }
        }
        binding = renewBinding
        setRootView(renewBinding.root)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        unregisterEventBus()
        // Clearing the message keeps the last payment link from reaching the next view's observer
        // and being opened again. clearSelection is told whether this is the per-vehicle sheet
        // with its own fragment-scoped view model.
        subscriptionViewModel.clearErrorMessage()
        with(subscriptionViewModel) {
            expiresAt = null
            clearSelection(arguments != null)
        }
    }

    /**
     * Runs on the main thread while the view exists. A profile change stores the sent address, or
     * null if the payload is not an address, and refetches the list. The list observer then
     * rebinds with that address and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingProfileEventReceived(events: BillingProfileEvent) {
        when (events.message) {
            "ON_BILLING_PROFILE_CHANGED" -> {
                selectedBillingAddress = events.`object` as? BillingAddressModel
                billingViewModel.fetchBillingProfiles()
            }
        }
    }

    /**
     * Starts the load chain only once the view exists, because every observer in it is tied to
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadOrderData()
    }

}
