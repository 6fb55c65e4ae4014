/*
 * Shows one order's detail screen: order labels, dates, status badges, payment amounts, and a list
 * of line items fed through a pager held in the view model. When the view is ready it sets the
 * title, wires the list, and registers observers. It then either fetches the order at once, if
 * translations are already cached, or starts a translation fetch whose observer requests the order
 * later. The order response comes back through a LiveData observer into bind methods that fill
 * both sections and then call setLoading(false). The fragment is also the OrderActionCallback for
 * pager rows: it forwards asset and renewal lookups to the view model and opens bottom sheets with
 * the results.
 */
package com.ixlevio.renewSubscription.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import com.ixlevio.R
import app.base.BaseNavigationFragment
import subscription.ui.SearchFragment
import subscription.ui.SimpleListFragment
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailData
import com.ixlevio.renewSubscription.dataModels.OrderDetailResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderPaymentDetail
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import androidx.core.content.ContextCompat
import databinding.OrderDetailBinding
import app.common.DateFormats
import kotlinx.coroutines.flow.collect
import app.ui.extensions.capitalizeWords
import app.ui.extensions.setTextOrDefault
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toMillisLong
import app.injection2.AppComponentHolder
import app.callbacks.OrderActionCallback
import injection.dependency.RenewSubscriptionViewModel
import orderstatus.OrderStatusStyles
import app.util.DeviceUtils
import app.renewal.viewmodel.AssetRenewalViewModel
import java.util.Date
import javax.inject.Inject

class OrderDetailFragment : BaseNavigationFragment(), OrderActionCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so binding
     * calls made after the view is gone do nothing.
     */
    private var binding: OrderDetailBinding? = null
    /**
     * Scoped to this fragment, while subscriptionViewModel is shared with the host activity and
     * carries translations and the list handed to SearchFragment.
     */
    private val orderDetailViewModel: AssetRenewalViewModel by viewModels()
    private val subscriptionViewModel: RenewSubscriptionViewModel by activityViewModels()

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderDetailBinding.inflate(inflater)
        // Injection runs here, after inflation, so the lateinit dispatcher must not be read before
        // onCreateView.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        return binding?.root
    }

    override fun getScreenTitle(): String = "ORDER_DETAIL_FRAGMENT"


    /**
     * Observers are registered before the fetch because, when translations are missing, the
     * translation observer is what triggers the order request.
     */
    override fun onViewReady2() {
        setOrderIdTitle()
        setupRecyclerView()
        observeViewModels()
        fetchOrderDetailWhenReady()
    }

    private fun observeViewModels() {
        val orderDetailResponse = orderDetailViewModel.assetResponse
        val lifecycleOwner = viewLifecycleOwner
        // Skips attaching a second observer when the response LiveData already has one.
        if (!orderDetailResponse.hasObservers()) {
            orderDetailResponse.observe(lifecycleOwner) { response ->
                bindOrderDetailResponse(response)
            }
        }

        val translations = subscriptionViewModel.translations
        val translationsLifecycleOwner = viewLifecycleOwner
        // Every successful translation emission reaches handleStaticTranslationResponse, which
        // requests the order.
        translations.observe(translationsLifecycleOwner) { response ->
            handleStaticTranslationResponse(response)
        }
    }

    private fun fetchOrderDetailWhenReady() {
        // A non-null cached translation response means status texts can be resolved now, so the
        // order is requested directly.
        if (subscriptionViewModel.translationResponse != null) {
            fetchOrderDetail()
        } else {
            // Translations are not loaded yet; the translation observer fetches the order once they arrive.
            lifecycleScope.launchWhenStarted {
                // collect() with no action only drives the flow; launchWhenStarted holds it until
                // the lifecycle is at least STARTED.
                subscriptionViewModel.fetchTranslations().collect()
            }
        }
    }

    private fun fetchOrderDetail() {
        // requireArguments throws if the fragment has no arguments; a missing "order_id" key
        // yields null, which is passed on unchanged.
        val orderId = requireArguments().getString("order_id")
        orderDetailViewModel.loadOrderDetail(orderId)
    }


    private fun setOrderIdTitle() {

        val orderId = requireArguments().getString("order_id")

        // title_id_format receives two values: the localized order title and the raw order id.
        setActivityTitle(
            getString(
                R.string.title_id_format,
                getString(R.string.order_detail_title),
                orderId
            )
        )
    }

    /**
     * Receives each value delivered by the asset-response observer; bindOrderData returns Unit, so
     * the elvis branch runs only when orderDetailData is null.
     */
    private fun bindOrderDetailResponse(response: OrderDetailResponseModel) {

        // When the response has no data, nothing is bound and only the loader is hidden.
        response.orderDetailData?.let { data ->
            bindOrderData(data)
        } ?: setLoading(false)
    }

    private fun bindOrderData(data: OrderDetailData) {

        // Sections are filled and the pager data is set first, and setLoading(false) runs last, so
        // content is switched visible only after it is populated.
        bindOrderLabels(data)
        updateStatusColors(data)
        bindPaymentDetails(data)

        orderDetailViewModel.lazyPager.apply {
            // The currency is set on the pager as its asset type before the line items are handed
            // over.
            setAssetType(data.currency)
            setData(data.lineItemList)
        }

        setLoading(false)
    }


    private fun updateStatusColors(data: OrderDetailData) {

        // getStyle gives a pair of color resources: first for the text, second for the badge
        // background. A null status leaves that badge's colors untouched.
        val orderStatusColors =
            data.orderStatus?.let { OrderStatusStyles.getStyle(it) }

        val paymentStatusColors =
            data.paymentStatus?.let { OrderStatusStyles.getStyle(it) }

        orderStatusColors?.let { colors ->
            binding?.orderDetailSection?.let {
                // mutate() lets the tint change this view's background without altering other
                // views that share the same drawable state; the cast throws if the background is
                // not a GradientDrawable.
                it.orderStatusValueTv.setTextColor(
                    ContextCompat.getColor(requireContext(), colors.first)
                )
                (it.orderStatusValueTv.background.mutate() as GradientDrawable)
                    .setColor(ContextCompat.getColor(requireContext(), colors.second))
            }
        }

        paymentStatusColors?.let { colors ->
            binding?.orderDetailSection?.let {
                it.paymentStatusValueTv.setTextColor(
                    ContextCompat.getColor(requireContext(), colors.first)
                )
                (it.paymentStatusValueTv.background.mutate() as GradientDrawable)
                    .setColor(ContextCompat.getColor(requireContext(), colors.second))
            }
        }
    }


    private fun bindOrderLabels(data: OrderDetailData) {

        // Each label is label_format applied to its localized string; the order id label also gets
        // a space and the argument order id appended.
        binding?.orderDetailSection?.let { orderBinding ->

            orderBinding.orderIdLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.order_id_label)) + " " + requireArguments().getString("order_id")

            orderBinding.orderTypeLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.order_type_label))

            orderBinding.createdAtLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.created_at_label))

            orderBinding.updatedAtLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.updated_at_label))

            orderBinding.orderStatusLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.order_status_label))

            // setTextOrDefault receives null when orderType is null, so the view falls back to its
            // default text.
            orderBinding.orderTypeValueTv.setTextOrDefault(data.orderType?.capitalizeWords()
            )

            // The raw timestamp goes through toMillisLong into a Date and is formatted with
            // dateTimeReversed; a null createdAt stays null.
            val createdAtFormatted =
                data.createdAt?.let {
                    DateFormats.INSTANCE.dateTimeReversed
                        .format(it.toMillisLong().let { millis ->
                            Date(millis)
                        })
                }

            orderBinding.createAtDateTv.setTextOrDefault(createdAtFormatted)

            val updatedAtFormatted =
                data.updatedAt?.let {
                    DateFormats.INSTANCE.dateTimeReversed
                        .format(it.toMillisLong().let { millis ->
                            Date(millis)
                        })
                }

            orderBinding.lastUpdatedAtTv.setTextOrDefault(updatedAtFormatted)

            // Status texts are resolved against the activity-scoped translation response, which
            // may still be null when this runs.
            orderBinding.paymentStatusValueTv.text =
                OrderStatusStyles.getStatusText(
                    data.paymentStatus,
                    subscriptionViewModel.translationResponse
                )

            orderBinding.orderStatusValueTv.text =
                OrderStatusStyles.getStatusText(
                    data.orderStatus,
                    subscriptionViewModel.translationResponse
                )
        }
    }


    private fun bindPaymentDetails(data: OrderDetailData) {

        bindPaymentLabels()

        // Only the first payment entry is shown; a null or empty list gives null, and every
        // payment field then falls back to its default.
        val paymentDetail =
            data.orderPaymentDetail?.firstOrNull()

        bindPaymentAmounts(
            paymentDetail,
            data.totalAmount,
            data.netAmount,
            data.totalDiscount,
            DeviceUtils.getCurrencySymbol(data.currency)
        )
    }


    private fun bindPaymentLabels() {

        binding?.paymentDetailSection?.let { paymentBinding ->

            paymentBinding.transactionIdLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.transaction_id_label))

            paymentBinding.paymentModeLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.payment_mode_label))

            paymentBinding.totalAmountLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.total_amount_label))

            paymentBinding.discountAmountLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.discount_amount_label))

            paymentBinding.netAmountLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.net_amount_label))

            paymentBinding.invoiceLabelTv.text =
                String.format(getString(R.string.label_format), getString(R.string.invoice_label))
        }
    }


    private fun bindPaymentAmounts(
        paymentDetail: OrderPaymentDetail?,
        total: Double?,
        net: Double?,
        discount: Double?,
        currencySymbol: String?
    ) {

        binding?.paymentDetailSection?.let { paymentBinding ->

            val transactionId =
                paymentDetail?.transactionId
                    ?: paymentDetail?.paymentLinks?.firstOrNull()?.transactionId

            paymentBinding.transactionIdValueTv.setTextOrDefault(transactionId
            )

            paymentBinding.paymentModeValueTv.setTextOrDefault(paymentDetail?.paymentMode?.capitalizeWords()
            )

            // Amounts use Double.toString, so 12.5 renders as "12.5" and 10.0 as "10.0" inside
            // currency_amount_format; a null amount shows the default.
            paymentBinding.totalAmountValueTv.setTextOrDefault(total?.let { getString(R.string.currency_amount_format, currencySymbol, it.toString()) }
            )

            paymentBinding.discountAmountValueTv.setTextOrDefault(discount?.let { getString(R.string.currency_amount_format, currencySymbol, it.toString()) }
            )

            paymentBinding.netAmountValueTv.setTextOrDefault(net?.let { getString(R.string.currency_amount_format, currencySymbol, it.toString()) }
            )
        }
    }


    private fun handleStaticTranslationResponse(response: StaticTranslationApiResponse) {

        // status is compared with true, so both null and false skip the fetch, as does a missing
        // translation model.
        if (response.status == true &&
            response.staticTranslationDataModel != null
        ) {
            fetchOrderDetail()
        }
    }


    private fun setupRecyclerView() {

        binding?.recyclerView?.let { recyclerView ->

            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // The adapter instance lives in the view model and outlives this view, which is why
            // onDestroyView detaches it.
            val adapter =
                orderDetailViewModel.lazyPager

            // Tapping an item opens the add-ons sheet with that item's subscription list.
            adapter.setItemsListener {
                showAddOnsBottomSheet(it)
            }

            recyclerView.adapter = adapter

            // Registers this fragment so pager rows can call the OrderActionCallback methods
            // below.
            orderDetailViewModel.lazyPager.setActionListener(this)
        }
    }


    /**
     * The loader is shown exactly when isLoading is true; the list and both detail containers take
     * the opposite state.
     */
    private fun setLoading(isLoading: Boolean) {

        binding?.let { root ->

            root.llLoader?.setVisibilityOrHide(isLoading)

            root.recyclerView?.setVisibilityOrHide(!isLoading)

            root.orderDetailSection?.orderDetailContainer
                ?.setVisibilityOrHide(!isLoading)

            root.paymentDetailSection?.paymentDetailContainer
                ?.setVisibilityOrHide(!isLoading)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view-model-held adapter before the binding is dropped, so the adapter no
        // longer references the destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }


    private fun showAddOnsBottomSheet(list: List<OrderSubscriptionsData>) {

        // Shown on childFragmentManager, so the sheet's lifetime is tied to this fragment.
        val fragment = SimpleListFragment.newInstance()

        fragment.setItems(list)

        fragment.show(
            childFragmentManager,
            "AddOns List Bottom Sheet"
        )
    }


    private fun showSubscriptionCodeSheet(
        dataList: List<OrderSubscriptionsData>,
        tag: String?
    ) {


        // The list reaches SearchFragment through the activity-scoped view model rather than
        // arguments, so it is assigned before the sheet is shown.
        subscriptionViewModel.subscriptionList = dataList

        val fragment = SearchFragment.newInstance(tag)

        fragment.show(
            childFragmentManager,
            "subscription code list bottom sheet"
        )
    }


    /**
     * Pure pass-through: the pager's callback receives whatever response the view model delivers.
     */
    override fun loadAssetDetails(
        assetIds: List<String>,
        subscriptionStartDate: String?,
        dataListResponseCall: (AssetResponseModel) -> Unit
    ) {

        orderDetailViewModel.loadAssetData(
            assetIds,
            subscriptionStartDate
        ) { response ->
            dataListResponseCall(response)
        }
    }


    /**
     * Same forwarding for renewal ids, using the view model call that takes no start date.
     */
    override fun loadRenewalSubscriptions(
        renewalIds: String,
        dataListResponseCall: (OrderSubscriptionsResponseModel) -> Unit
    ) {

        orderDetailViewModel.loadRenewalSubscriptions(
            renewalIds
        ) { response ->
            dataListResponseCall(response)
        }
    }


    /**
     * Uses the start-date overload; when the response has no subscription list, no sheet opens.
     */
    override fun loadSubscriptionsForRenewal(
        subStartDate: Int?,
        renewalIds: String,
        title: String
    ) {

        orderDetailViewModel.loadRenewalSubscriptions(
            renewalIds,
            subStartDate
        ) { response ->

            response.orderSubscriptionsList?.let { list ->
                showSubscriptionCodeSheet(list, title)
            }
        }
    }


    /**
     * The loaded asset list goes straight into the search sheet, with the title used as its tag.
     */
    override fun loadAssetsForTitle(
        assetIds: List<String>,
        title: String,
        subscriptionStartDate: String?
    ) {

        orderDetailViewModel.loadAssetList(
            assetIds,
            subscriptionStartDate
        ) { response ->
            showSubscriptionCodeSheet(response, title)
        }
    }


}
