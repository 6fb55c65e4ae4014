/*
 * Shows the performance list for one asset model passed in the arguments, and hands listing,
 * search, sorting and paging to a PerformanceViewHolder. onCreateView inflates the binding first,
 * then onCustomViewInflated reads the model, builds the presenter and calls observeDataflow.
 * observeDataflow feeds each LiveData result back to the presenter, or shows a toast on failure.
 * Event bus registration follows onResume and onPause, and onDestroyView drops the model,
 * presenter and binding. onStart and onStop time the visit to decide whether to mark a screen for
 * rating.
 */
package app.dashboard.performance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import app.base.BaseLegacyFragment
import app.binding.PerformanceBinding
import app.cache.expiry.RatingRepository
import app.config2.ResultHolder
import com.ixlevio.R
import app.performance.model.PerformanceAssetModel
import app.ui.extensions.applyActionBarBackground
import app.ui.extensions.setActionBarColor
import app.ui.extensions.setSearchHint
import app.util.DateTimeUtils
import app.util.ToastUtils
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment

class PerformanceFragment : BaseLegacyFragment() {

    companion object {
        /**
         * The model goes in under the same key that onCustomViewInflated reads back; a null model
         * is accepted but then no presenter is ever built.
         */
        fun newInstance(performanceAssetModel: PerformanceAssetModel?): PerformanceFragment {
            val fragment = PerformanceFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("performance_asset_model", performanceAssetModel)
            }
            return fragment
        }
    }

    /**
     * Stays null until onCustomViewInflated finds both a model and a binding, and is null again
     * after onDestroyView; every use goes through ?. so earlier or later lifecycle calls do
     * nothing.
     */
    private var presenter: PerformanceViewHolder? = null
    private var performanceAssetModel: PerformanceAssetModel? = null

    private var startTime: Long = 0

    private var binding: PerformanceBinding? = null

    private fun observeDataflow() {
        presenter?.let { presenter ->
            val liveData = presenter.getPerformanceData()
            // An error whose message is "Canceled" is dropped without a toast; any error returns
            // before delivery, so the presenter's list is left as it was.
            val observer = Observer<ResultHolder<*>> { data ->
                val error = data.getError()
                if (error != null) {
                    if (error.message != "Canceled") {
                        ToastUtils.showShortToast(getString(R.string.network_failure_text))
                    }
                    return@Observer
                }
                // A null value still reaches getPerformanceList, which then puts the adapter into
                // its retry state.
                presenter.getPerformanceList(data.getValue() as List<*>?)
            }
            // Attaching only when no observer exists keeps each result from being delivered more
            // than once.
            if (!liveData.hasObservers()) {
                (liveData as androidx.lifecycle.LiveData<ResultHolder<*>>).observe(viewLifecycleOwner, observer)
            }
        }
    }

    override fun showFullScreenAd() {
        (requireActivity() as AppCompatActivity).setActionBarColor()
        // resetSearch clears the search term and reloads from offset 0.
        presenter?.resetSearch()
    }

    override fun showUpsell() {
        (requireActivity() as AppCompatActivity).applyActionBarBackground()
    }

    override fun getCustomView(): View? {
        return binding?.root
    }

    override fun onCustomViewInflated(view: View) {
        performanceAssetModel = requireArguments().getParcelable("performance_asset_model")
        super.onCustomViewInflated(view)
        val model = performanceAssetModel
        val binding = this.binding
        // If either value is missing, no presenter is created and the screen never requests data.
        if (model != null && binding != null) {
            setActionBarTitle(model.title)
            presenter = PerformanceViewHolder(model, binding, childFragmentManager)
            observeDataflow()
        }

    }

    override fun onSearchView(searchView: SearchView) {
        presenter?.bindSearchView(searchView)
    }

    override fun getScreenName(): String {
        // Type 1 is the idling card, matching the "idling" sort key used by the view holder; any
        // other or null type counts as mileage.
        return if (performanceAssetModel?.type == 1) "Idling_card" else "Mileage_card"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every child fragment so pickers hosted there receive them.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = PerformanceBinding.inflate(layoutInflater).run {

        // The binding is stored before inflateContentView because getCustomView returns
        // binding?.root and gives null until then.
        binding = this
        setHasOptionsMenu(true)
        inflateContentView(inflater, container, R.layout.fragment_performance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        performanceAssetModel = null
        presenter = null
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action view is cast to SearchView without a check; the item is always reported as
        // handled.
        val searchView = item.actionView as SearchView
        val content = getString(R.string.search_hint_text)
        searchView.setSearchHint(content)
        return true
    }

    override fun onPause() {
        super.onPause()
        presenter?.unregisterEventBus2()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_create_asset)?.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        presenter?.registerEventBus()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // A rating screen is set only for non-idling cards with at least one loaded item and a
        // visit over a minute; e.g. a mileage card with 5 items open for 90 seconds sets
        // "LANDING".
        presenter?.let { localPresenter ->
            if (!(performanceAssetModel?.type == 1)
                && (localPresenter.getTotalCount() > 0)
                && ((System.currentTimeMillis() - startTime) > DateTimeUtils.MINUTE_MILLIS)
            ) {
                RatingRepository.companion.setScreen("LANDING")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A date picker restored by the child fragment manager gets its PERFORMANCE host set
        // again.
        val frag = childFragmentManager.findFragmentById(R.id.date_picker_dialog)
        (frag as? DatePickerFragment)?.setHost(DatePickerFragment.Host.PERFORMANCE)
    }
}
