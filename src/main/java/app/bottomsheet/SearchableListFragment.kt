/*
 * Shows a searchable list of selectable items with a floating confirm/cancel button bar.
 * onCreateView inflates the binding. onViewCreated labels the buttons, then either shows the empty
 * state for a given but empty list, or builds the adapter with the preselected ids and connects
 * the search box to it. Confirm sends the adapter's selected ids to the listener and closes the
 * sheet; cancel only closes it.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateRangeFragmentBinding
import app.image.AppResourceIds
import app.image.DimenRes
import app.image.LayoutIds2
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import com.ixlevio.common.controller.SearchController
import com.ixlevio.common.newWidgets.LocoCardView
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons
import kotlinx.coroutines.launch
import scroll.BoolCallback

class SearchableListFragment(
    private val items: List<SelectableItem>?,
    private val subtitle: String? = null,
    private val listener: SelectionCallback? = null,
    private val selectedIds: ArrayList<Long>? = null,
    private val filterOptions: SelectableItem? = null
) : FloatingBottomSheetFragment() {


    private var binding: DateRangeFragmentBinding? = null



    private var adapter: SearchableItemAdapter? = null

    companion object

    /**
     * Built once per fragment, on first use by setupButtons or createContentView; requireContext
     * means the fragment must be attached by then.
     */
    private val buttons by lazy {
        createButtons()
    }




    override fun getTheme() = LayoutIds2.bottomSheetTheme




    /**
     * The layout comes from the binding inflated in onCreateView, not from a resource id.
     */
    override fun getLayoutResId(): Int  = 0

    /**
     * The whole binding root gets the bottom margin, so the list and the search box end above the
     * floating button bar.
     */
    override fun getContentContainer(): ViewGroup? {
        return binding?.root
    }




    override fun createContentView(): View {
        return LocoCardView(requireContext(), null).apply {addView(buttons)
            setCardElevation(resources.getDimensionPixelSize(DimenRes.sheetHorizontalSpacing).toFloat())
        }

    }
    private fun setupRecycler() {
        binding?.selectableList?.layoutManager =
            LinearLayoutManager(binding?.root?.context, RecyclerView.VERTICAL, false)

        items?.let {
            // The adapter's boolean result goes straight to updateEmptyState, so true shows the
            // empty message and false hides it.
            adapter = SearchableItemAdapter(it, filterOptions,object :BoolCallback{
                override fun onResult(result: Boolean) {
                    updateEmptyState(result)
                }

            })

            // Only a non-empty selectedIds list seeds the preselection; a null list and an empty
            // list both take the plain setDefaultSelectedItemSet(false) call.
            when {
                selectedIds != null ->{
                    if (selectedIds.isNotEmpty()) {

                        adapter?.setDefaultSelectedItemSet(false, selectedIds.toHashSet())
                    } else{
                        adapter?.setDefaultSelectedItemSet(false)
                    }
                }
                else -> adapter?.setDefaultSelectedItemSet(false)
            }

            binding?.selectableList?.adapter = adapter

        }

    }

    private fun initViews2() {
        binding?.emptyStateContainer?.setGone()
        binding?.selectableList?.makeVisible()
        binding?.searchBoxContainer?.makeVisible()
        binding?.subtitle?.text = getString(AppResourceIds.selectionTitle, subtitle)
    }
    private fun setupSearch() {
        // A null query is ignored; any non-null query turns filtering on and is passed to the
        // adapter.
        val controller = SearchController<String> {
            it?.let {adapter?.setFilterEnabled(true); adapter?.setSearchQuery(it) }
        }

        controller.attachSearchView(
            binding?.searchBoxContainer, true
        )
        controller.clearSearch()
        viewLifecycleOwner.lifecycle.addObserver(controller)
    }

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

        setupButtons()
        initViews2()
        // Only a non-null empty list goes straight to the empty state. A null list still reaches
        // setupRecycler, which then sets a layout manager but no adapter, and setupSearch, whose
        // queries then reach no adapter.
        if (items != null && items.isEmpty()) {

            updateEmptyState(items.isEmpty())
        } else {


            setupRecycler()

            setupSearch()
        }


    }

    private fun setupButtons() {
        buttons.setButtonTexts(
            getString(AppResourceIds.confirmLabel),
            getString(AppResourceIds.cancelLabel)
        )

        buttons.primaryButton.setOnClickListener(::onPrimaryClick)
        buttons.secondaryButton.setOnClickListener(::onSecondaryClick)

        buttons.setPaddingRelative(
            buttons.resources.getDimensionPixelSize(DimenRes.sheetHorizontalSpacing),
            buttons.resources.getDimensionPixelSize(DimenRes.sheetVerticalSpacing),
            buttons.resources.getDimensionPixelSize(DimenRes.sheetHorizontalSpacing),
            buttons.resources.getDimensionPixelSize(DimenRes.sheetVerticalSpacing)
        )


    }

    private fun onPrimaryClick(view: View) {
        lifecycleScope.launch {
            // The selected ids are cast to ArrayList<Long> without a check; nothing is reported
            // when the adapter, its result or the listener is null.
            adapter?.findSelectedItem()?.let { listener?.onSelectionChanged(it as ArrayList<Long>) }
        }
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }

    /**
     * The message text is set only when showing, because it embeds the subtitle; hiding only
     * toggles the empty-state root and leaves the list's visibility unchanged.
     */
    private fun updateEmptyState(show: Boolean) {
        lifecycleScope.launch {

            binding?.emptyState?.apply {
                if (show)
                    tvEmptyMessage.text = getString(AppResourceIds.emptyListMessage, subtitle)
                root.setVisibilityOrHide(show)
            }
        }
    }

    // region Factories
    private fun createButtons(): LocoDualHorizontalButtons = LocoDualHorizontalButtons(requireContext(), null)



}
