/*
 * Shows a paged list of orders, one row per order, with formatted dates, a coloured status badge
 * and a pay-now action for pending payments. The init block injects activityNavigator before any
 * row is bound. createViewHolder inflates the row and installs its Compose content once;
 * onBindViewHolder hands each item to OrderViewHolder.setData, which casts it and calls
 * bindOrderDetails, then bindOrderRow. Every bind reads the translations field, so it must be set
 * before rows are bound for the status text to use it.
 */
package app.orders

import app.base.PaginatedAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.renewSubscription.dataModels.OrderDetailModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import androidx.core.content.ContextCompat
import databinding.OrderItemBinding
import app.ui.extensions.animateVisibility
import app.ui.extensions.capitalizeWords
import app.ui.extensions.toMillisLong
import app.common.DateFormats
import app.injection2.AppComponentHolder
import java.util.Date
import javax.inject.Inject
import app.provider.ActivityNavigator
import orderstatus.OrderStatusStyles
import app.recycler.holders.BaseViewHolder

/**
 * adapter which holds list of all orders
 */
class OrderListAdapter : PaginatedAdapter() {

    /**
     * Injection runs in init, so the lateinit activityNavigator is set during construction; a row
     * click reading it uninitialized would throw UninitializedPropertyAccessException.
     */
    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * method to open payment link url
     */
    private fun openPaymentLink(paymentLinkUrl: String?,context: Context) {
        var url = paymentLinkUrl
        // A null or empty link opens nothing, so the tap has no effect.
        if (!url.isNullOrEmpty()) {
            ActivityNavigator.openWebView(context, url,context.getString(R.string.order_payment_label))
        }
    }

    /**
     * method to apply the text and background colors of the order status to status view
     */
    private fun bindOrderRow(binding: OrderItemBinding, orderDetailModel: OrderDetailModel) {
        val context = binding.root.context
        // getStyle supplies colour resource ids, the first used for text and the second for the
        // background; with a null status no style is looked up and the view keeps its current
        // colours.
        val colorPairs = orderDetailModel.orderStatus?.let { OrderStatusStyles.getStyle(it) }

        // mutate() gives this row's background its own drawable state, so setting the badge colour
        // doesn't change other views sharing that drawable; the cast expects a GradientDrawable
        // and throws otherwise.
        colorPairs?.let {
            binding.statusView.setTextColor(ContextCompat.getColor(context, it.first))
            (binding.statusView.background.mutate() as GradientDrawable).setColor(
                ContextCompat.getColor(context, it.second)
            )
        }
    }

    /**
     * method to bind order text fields, created/updated time fields and status
     */
    private fun bindOrderDetails(binding: OrderItemBinding, orderDetailModel: OrderDetailModel) {
        val context = binding.root.context

        val format = context.getString(R.string.order_dues_description)
        val titleText = context.getString(R.string.order_type)
        // The order_dues_description pattern is filled with the order_type label and the order
        // type with each word capitalized.
        binding.orderTypeView.text =
            String.format(format, titleText, orderDetailModel.orderType?.capitalizeWords())
        // The same order_time pattern builds both labels, once with device_id and once with
        // created_at.
        binding.firstLabelView.text =
            String.format(context.getString(R.string.order_time), context.getString(R.string.device_id))
        binding.secondLabelView.text =
            String.format(context.getString(R.string.order_time), context.getString(R.string.created_at))
        binding.orderIdView.text = "${orderDetailModel.orderId}"
        // A null createdAt shows the na string; otherwise the value goes through toMillisLong and
        // is formatted with dateTimeReversed, and updatedAt is handled the same way below.
        binding.createdAtView.text = orderDetailModel.createdAt?.toLong()?.toMillisLong()
            ?.let { DateFormats.INSTANCE.dateTimeReversed.format(Date(it)) } ?: context.getString(R.string.na)
        binding.updatedAtView.text = orderDetailModel.updatedAt?.toLong()?.toMillisLong()
            ?.let { DateFormats.INSTANCE.dateTimeReversed.format(Date(it)) } ?: context.getString(R.string.na)
        binding.statusView.text = OrderStatusStyles.getStatusText(orderDetailModel.orderStatus, translations)
        //based on payment_status setting the pay now click action and toggling pay now button and no action text visibility
        val isPending = orderDetailModel.paymentStatus == "PENDING"

        if (isPending) {
            binding.payNowBtn.setOnClickListener {
                // The link is read from the bound model when the button is tapped.
                val paymentLinkUrl = orderDetailModel.paymentLinkUrl
                openPaymentLink(paymentLinkUrl, context)
            }
        }

        binding.payNowBtn.animateVisibility(isPending)
        binding.noActionAvailableTv.animateVisibility(!isPending)
    }

    /*
       Translations used for the order status text
    */
    var translations: StaticTranslationApiResponse? = null

    /**
     * method to create order list layout
     */
    override fun createViewHolder(
        type: Int,
        viewType: View,
        parent: ViewGroup
    ): BaseViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Compose content is set once per created holder, not on each bind.
        app.compose.ComposableRunner.setContent(binding.composeView, OrderListComposables.instance.getButtonLambda())
        return OrderViewHolder(binding)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.order_item
    }

    // order item holder
    inner class OrderViewHolder(private val binding: OrderItemBinding) :
        BaseViewHolder(binding.root) {
        fun bind(t: OrderDetailModel) {

            bindOrderDetails(binding, t)
            // Details are bound before colours; both write statusView, the text first and then the
            // colours.
            bindOrderRow(binding, t)

            //row clicked handling
            binding.itemContainer.setOnClickListener {
                // The id is passed as a string, built from orderId with toString().
                activityNavigator.openOrderDetails(t.orderId.toString(), binding.root.context)
            }

        }

        override fun setData(obj: Any) {
            // An item that is not an OrderDetailModel makes this cast throw ClassCastException.
            bind(obj as OrderDetailModel)  // Cast obj to OrderDetailModel
        }

        /**
         * Left empty; the row and button listeners are set in bind.
         */
        override fun setListeners() {

        }


    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Items come untyped from PaginatedAdapter's getItem; setData does the cast.
        val model = getItem(position)
        holder.setData(model)
    }


}
