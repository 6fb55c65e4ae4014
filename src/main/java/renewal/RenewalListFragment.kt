/*
 * Shows the renewal list in a RecyclerView and reports selection changes to the parent fragment,
 * which must implement RenewalInterface or the casts fail. onActivityCreated disables the renew
 * button, attaches the adapter, which lives as long as the fragment, and starts observing the view
 * model's list. getRenewalList exposes the adapter's selected ids.
 */
package renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RenewalListBinding
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.vehicle.adapters.RenewalAdapter
import renewal.interfaces.RenewalInterface
import renewal2.ExpiringVehiclesViewModel

class RenewalListFragment : Fragment() {

    private var binding: RenewalListBinding? = null

    private val adapter: RenewalAdapter by lazy {
        RenewalAdapter { value ->
            notifyPaymentStateChanged(value as Boolean)
        }
    }

    /**
     * Forwards the adapter's Boolean callback to the parent, which enables or disables the renew
     * button.
     */
    private fun notifyPaymentStateChanged(value: Boolean) {
        val paymentInterface = (parentFragment as RenewalInterface)
        paymentInterface.setRenewButtonEnabled(value)
    }

    private val viewModel: ExpiringVehiclesViewModel by viewModels()

    companion object {

        fun newInstance(): RenewalListFragment = RenewalListFragment()
    }

    fun getRenewalList(): List<*> = adapter.getSelectedIdList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenewalListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached from the old RecyclerView before
        // the binding is dropped. setupRecyclerView reattaches it.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val paymentInterface = parentFragment as RenewalInterface
        
        paymentInterface.setRenewButtonEnabled(false)
        
        setupRecyclerView()
        observeData()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = this@RenewalListFragment.adapter
    }

    private fun observeData() {
        // The empty layout stays visible until the first result arrives, or for good if
        // getRenewalList returns null.
        binding?.emptyLayout?.makeVisible()
        
        viewModel.getRenewalList()?.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner) { result ->
                    binding?.emptyLayout?.setGone()
                    adapter.setRenewalList(result)
                }
            }
        }
    }
}
