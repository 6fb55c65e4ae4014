package orderstatus

import com.ixlevio.R
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse

/** How an order's or payment's status shows: its colours (text, background) and the server's label for it. */
object OrderStatusStyles {

    /** Null for a status it has no colours for: callers keep the colours they have. */
    fun getStyle(status: String): Pair<Int, Int>? = when (status.lowercase()) {
        "pending", "unpaid" -> Pair(R.color.order_status_pending_text, R.color.order_status_pending_bg)
        "completed", "paid" -> Pair(R.color.order_status_done_text, R.color.order_status_done_bg)
        "cancelled", "failed" -> Pair(R.color.order_status_other_text, R.color.order_status_other_bg)
        else -> null
    }

    /** The label the translations give the key; the key itself where they have none. */
    @JvmStatic
    fun getStatusText(status: String?, translations: StaticTranslationApiResponse?): String? =
        translations?.staticTranslationDataModel?.staticTranslationEnums?.getLabelFor(status) ?: status
}
