package fastag

import app.util.DateTimeUtils
import com.ixlevio.R
import com.ixlevio.fastag.model.FastagTransactionDetail
import databinding.LastTollLayoutBinding

/** Fills the live view's last-toll card from the vehicle's last FASTag transaction. */
object LastTollBinder {
    fun bind(binding: LastTollLayoutBinding, detail: FastagTransactionDetail) {
        val txn = detail.lastTransactionInfo
        binding.tollNameTv.text = txn?.tollName
        binding.tollAmountTv.text = txn?.amount?.let { binding.root.context.getString(R.string.fastag_amount_format, it) }
        binding.tollTimeTv.text = txn?.tollReaderTime?.let { DateTimeUtils.formatDateTime(it * 1000) }
    }
}
