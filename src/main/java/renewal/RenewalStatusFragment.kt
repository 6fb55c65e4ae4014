/*
 * Shows the outcome screen of a renewal using values read from the parent RenewalInterface, which
 * is cast lazily on first use. onActivityCreated shows the button group and sets the primary text
 * and the subtitle. It fills the counter only when the renew type is RENEW_SINGLE.
 */
package renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RenewalStatusBinding
import app.format.CounterFormatter
import com.ixlevio.R
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import renewal.interfaces.RenewalInterface

class RenewalStatusFragment : Fragment() {

    private var binding: RenewalStatusBinding? = null

    private val paymentInterface: RenewalInterface by lazy {
        parentFragment as RenewalInterface
    }

    companion object {
        fun newInstance(): RenewalStatusFragment = RenewalStatusFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenewalStatusBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        paymentInterface.setGroupVisible(true)
        paymentInterface.setPrimaryButtonText(getString(R.string.generic_amount))
        
        updateSubtitle()
        if (paymentInterface.getRenewType() == "RENEW_SINGLE") updateCounter()
    }

    private fun updateSubtitle() {
        // A null text leaves the subtitle as inflated, while a blank one hides it.
        val subtitle = paymentInterface.getVehicleNumberText() ?: return
        if (subtitle.isBlank()) binding?.subtitle?.setGone()
        else binding?.subtitle?.apply {
            makeVisible()
            text = subtitle
        }
    }

    private fun updateCounter() {
        // With no result nothing changes. If both numbers are zero or less, e.g. (0, 0), the
        // counter is hidden and the group stays visible. A result of (2, 0) hides the group and
        // shows the formatted counter with the summary title and button text.
        val pair = paymentInterface.getRenewalResult() ?: return
        if (pair.first <= 0 && pair.second <= 0) {
            binding?.counter?.setGone()
            paymentInterface.setGroupVisible(true)
            return
        }

        paymentInterface.setGroupVisible(false)
        paymentInterface.setSecondaryButtonText(getString(R.string.amount_to_pay))
        paymentInterface.setTitle(getString(R.string.transaction_summary_label))
        val text = getString(R.string.all_v_count, CounterFormatter.format(pair.first, pair.second, resources))
        binding?.counter?.text = text
        binding?.counter?.makeVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be released while the fragment lives on.
        binding = null
    }
}
