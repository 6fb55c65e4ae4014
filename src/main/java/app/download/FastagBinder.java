package app.download;

import app.binding.FastagLayoutBinding;
import com.ixlevio.R;
import com.ixlevio.fastag.model.FastagTransaction;
import com.ixlevio.fastag.model.FastagTransactionDetail;

/** Fills a vehicle row's FASTag block with the last toll paid. */
public final class FastagBinder {
    private FastagBinder() {
    }

    public static void bind(FastagLayoutBinding binding, FastagTransactionDetail detail) {
        FastagTransaction last = detail.getLastTransactionInfo();
        binding.tollNameTv.setText(last != null && last.getTollName() != null
                ? last.getTollName() : binding.getRoot().getContext().getString(R.string.fastag_no_transaction));
        binding.amountTv.setText(last != null && last.getAmount() != null
                ? binding.getRoot().getContext().getString(R.string.fastag_amount_format, last.getAmount()) : "");
    }
}
