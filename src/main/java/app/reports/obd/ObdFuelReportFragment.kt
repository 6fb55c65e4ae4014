/*
 * Shows the OBD fuel report for the vehicle id passed in the arguments. Data flows from the view
 * model: once its init request emits, the fragment observes the report data, and each result
 * either fills the list or shows a retry error state. The interval spinner, pull-to-refresh, the
 * retry button and date picker events each show the progress bar and push a new parameter or a
 * refresh to the view model. Date picker events arrive over EventBus only between onResume and
 * onPause.
 */
package app.reports.obd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ObdFuelReportBinding
import app.callback.AlertSourceFilter
import app.config2.ResultHolder
import app.factory.VehicleViewModelFactory
import com.ixlevio.R
import app.interval.IntervalAdapter
import app.reports2.BaseReportsFragment
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ObdFuelReportFragment : BaseReportsFragment() {

    lateinit var binding: ObdFuelReportBinding

    override fun getScreenName(): String {
        return "reports_obd_fuel_report"
    }

    private var adapter: ObdReportAdapter? = null


    /**
     * The factory gets the vehicle_id argument, which is 0L when newInstance was given a null id
     * and left the key out.
     */
    private val viewModel by viewModels<OBDFuelReportViewModel>(factoryProducer = {
        VehicleViewModelFactory(
            requireArguments().getLong("vehicle_id", 0L))
    })


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ObdFuelReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        unregisterEventBus(this)
    }

    override fun onResume() {
        super.onResume()
        registerEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.date_picker_fragment) as DatePickerFragment).setHost(DatePickerFragment.Host.HOURLY_REPORTS)


        observeInitRequest()

        binding.filter.intervalSpinner.apply {
            adapter = IntervalAdapter(
                requireContext(), viewModel.intervalList
            )
            // Starts on the fourth interval, so intervalList must hold at least four entries.
            setSelection(3)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    showLoading()
                    // Each interval entry must carry an Int in secondParam, which the view model
                    // takes as the new interval.
                    viewModel.updateInterval(viewModel.intervalList[pos].secondParam as Int)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        }

        // Pull-to-refresh reloads through the view model; the refreshing indicator is cleared in
        // hideLoading when the result arrives.
        binding.content.swipeContainer.setOnRefreshListener { viewModel.onRefresh() }


    }


    private fun observeInitRequest() {
        val initRequestLiveData = viewModel.initRequestLiveData
        // Registers only while nothing observes yet, so observers are not stacked.
        if (!initRequestLiveData.hasObservers()) {
            // The emitted Boolean is not used; each emission only tries to attach the report
            // observer.
            initRequestLiveData.observe(viewLifecycleOwner, Observer {
                observeInitData(
                    it
                )
            })
        }
    }


    /**
     * One lazily created observer instance is reused, so every attach in observeInitData registers
     * the same callback.
     */
    private val resultObserver by lazy {
        Observer<ResultHolder<*>> {
            showReport(it)
        }
    }

    private fun observeInitData(it: Boolean) {
        val initRequestData = viewModel.initRequestData()
        // Skips when the view model has no data source yet or it is already observed, so one
        // result is not rendered twice.
        if (initRequestData != null && !initRequestData.hasObservers()) {
            initRequestData.observe(viewLifecycleOwner, resultObserver)
        }
    }

    private fun showReport(it: ResultHolder<*>) {
        hideLoading()
        // A null value means there is no report and shows the error state; any non-null list, even
        // an empty one, shows the list.
        val reportData = it.value as List<Any>?
        if (reportData != null) {
            binding.content.noData.noDataLayout.setGone()
            binding.content.obdReportReyclerview.makeVisible()
            setReportData(reportData)
        } else {
            showEmptyState()
            binding.content.obdReportReyclerview.setGone()
            binding.content.noData.noDataLayout.makeVisible()
        }
    }

    private fun showEmptyState() {
        binding.content.noData.apply {
            title.text = requireContext().getString(R.string.error_fetch_reports)
            subtitle.text = requireContext().getString(R.string.error_try_again)
            button.text =    requireContext().getString(R.string.try_again)
            // Retry shows the progress bar and refreshes, the same reload that pull-to-refresh
            // triggers.
            button.setOnClickListener {
                showLoading()
                viewModel.onRefresh()
            }
        }


    }

    /**
     * Shows the swipe container again and stops its refresh indicator; showLoading hides it behind
     * the progress bar.
     */
    fun hideLoading() {
        binding.content.swipeContainer.makeVisible()
        binding.content.swipeContainer.isRefreshing = false
        binding.content.progressBar.setGone()
    }

    fun showLoading() {
        binding.content.progressBar.makeVisible()
        binding.content.swipeContainer.setGone()
    }


    fun setReportData(response: List<Any>) {
        // The first result creates the adapter and its vertical layout manager; later results only
        // replace the data in the existing adapter.
        adapter?.setData(response) ?: apply {
            adapter = ObdReportAdapter(response)
            binding.content.obdReportReyclerview.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.content.obdReportReyclerview.adapter = adapter
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
       val dateRange = datePickerBus.`object` as AlertSourceFilter?
        dateRange?.let {
            // The range holds the start in firstParam and the end in secondParam as Long
            // timestamps, and both must be present.
            val startTimeStamp = (it.firstParam) as Long?
            val endTimeStamp = (it.secondParam) as Long?
            showLoading()
            viewModel.updateStartEndTime(startTimeStamp!!, endTimeStamp!!)

        }

    }


    companion object {

        fun newInstance(vehicleId: Long?): ObdFuelReportFragment {
            val args = Bundle()
            // A null vehicleId leaves the key out, so the view model factory falls back to 0L.
            vehicleId?.let {
                args.putLong("vehicle_id", vehicleId)
            }
            val fragment = ObdFuelReportFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
