/*
 * Shows a bottom sheet listing selectable items with a search field, and reports the tapped item
 * to a listener. onCreateView inflates the binding and hands its root to the base class, then
 * onViewCreated configures the views. Search text flows from SearchController into the adapter's
 * filter, and the adapter answers through a boolean callback that toggles the empty message.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DateRangeFragmentBinding
import app.image.AppResourceIds
import app.image.LayoutIds2
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import com.ixlevio.common.controller.SearchController
import scroll.BoolCallback

class SearchableBottomSheet(
    private var items: List<SelectableItem>?,
    private val bottomSheetListener: ItemSelectionListener,
    private val selectedItem: SelectableItem? = null,
    private val title: String? = null
) :
    BaseBottomSheetFragment() {

    private var binding: DateRangeFragmentBinding? = null
    private var adapter: ItemListAdapter? = null

    override fun getLayoutId(): Int = LayoutIds2.bottomSheet

    override fun getLayoutResId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DateRangeFragmentBinding.inflate(layoutInflater)
        setRootView(binding?.root)
        initViews()
        return view
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Only a non-null empty list stops here; a null list goes on, so search is attached but
        // setupList creates no adapter.
        if (items?.isEmpty() == true) {
            showEmptyMessage(true)
            return
        }
        setupList()
        setupSearch()
    }

    private fun setupSearch() {
        val searchController = SearchController<SelectableItem>(::onSearchQueryChanged)
        searchController.attachSearchView(binding?.searchView, true)
        searchController.clearSearch()
        // Binding the controller to the view lifecycle rather than the fragment's keeps it from
        // outliving the sheet's views.
        viewLifecycleOwner.lifecycle.addObserver(searchController)
    }

    private fun onSearchQueryChanged(query: String?) {
        // Null queries are ignored, so the adapter keeps its previous filter.
        if (query == null) return
        // Filtering is switched on with the first non-null query and is not switched off anywhere
        // in this class.
        adapter?.setFilterEnabled(true)
        adapter?.setSearchQuery(query)
    }

    private fun setupList() {
        // Mark the first item matching the preselection and clear every one that does not match
        items?.find { selectedItem != null && it.uniqueId == selectedItem.uniqueId }?.setSelected(true)
        // With no preselection both predicates are false, so every item keeps its current flag;
        // later items sharing the preselected id are neither marked nor cleared.
        items?.filter { selectedItem != null && it.uniqueId != selectedItem.uniqueId }?.forEach { it.setSelected(false) }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(binding?.root?.context)
        val list = items
        if (list != null) {
            adapter = ItemListAdapter(
                list,
                object : BoolCallback {
                    override fun onResult(value: Boolean) {
                        showEmptyMessage(value)
                    }
                },
                object : ItemClickListener {
                    override fun onItemClick(selectedItem: SelectableItem) {
                        // The sheet closes before the listener runs, so the listener sees it
                        // already dismissed.
                        dismiss()
                        bottomSheetListener.onItemSelected(selectedItem)
                    }
                }
            )
            binding?.recyclerView?.adapter = adapter
        }
    }

    private fun setupViews() {
        binding?.topContainer?.setGone()
        binding?.recyclerView?.makeVisible()
        binding?.searchView?.makeVisible()

        binding?.titleView?.text = getString(AppResourceIds.searchSheetTitle, title)
    }

    private fun showEmptyMessage(show: Boolean) {
        // The update waits until the fragment is started, so callbacks arriving earlier are
        // applied once it is.
        lifecycleScope.launchWhenStarted {
            binding?.emptyStateLayout?.let {
                if (show) {
                    // Text is only rewritten when showing; hiding leaves the last message in
                    // place.
                    it.messageView.text = getString(AppResourceIds.emptyListWithTitle, title)
                }
                it.root.setVisibilityOrHide(show)
            }
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
