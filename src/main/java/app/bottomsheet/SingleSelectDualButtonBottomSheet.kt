package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DateRangeFragmentBinding
import app.image.AppResourceIds
import app.ui.extensions.setGone
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons
import scroll.BoolCallback

/**
 * A floating bottom sheet for single-item selection with a sticky dual-button footer.
 *
 * This bottom sheet displays a list of items where only one item can be selected.
 * It supplies a [LocoStickyDualHorizontalButtons] as its content view,
 * providing a two-button layout for primary and secondary actions.
 *
 * @param items The list of items to display for selection.
 * @param initialSelection The pre-selected item to highlight, if any.
 * @param title Optional title to display at the top of the bottom sheet.
 * @param primaryButtonText Optional text for the primary button. Falls back to a string resource if null.
 * @param secondaryButtonText Optional text for the secondary button. Falls back to a string resource if null.
 * @param singleSelectDualButtonBottomSheetInterface Listener for handling user interactions with selected items or actions.
 */
class SingleSelectDualButtonBottomSheet(
    private var items: List<SelectableItem>?,
    private val initialSelection: SelectableItem? = null,
    private val title: String? = null,
    private val primaryButtonText: String? = null,
    private val secondaryButtonText: String? = null,
    private val singleSelectDualButtonBottomSheetInterface: SheetActionListener
) :
    FloatingBottomSheetFragment() {

    /**
     * A single-choice list with a primary and a secondary button. A row tap sets
     * selectedItem; initialSelection marks its row and sets selectedItem when the list is set up.
     */
    override fun getLayoutResId(): Int = 0

    private var binding: DateRangeFragmentBinding? = null
    private var adapter: ItemListAdapter? = null
    private var selectedItem: SelectableItem? = null

    override fun getContentContainer(): ViewGroup? = binding?.root

    override fun createContentView(): View = buttons

    /**
     * Lazy creation waits for the first access, because createButtons calls requireContext, which
     * throws before the fragment is attached.
     */
    private val buttons by lazy { createButtons() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DateRangeFragmentBinding.inflate(layoutInflater)
        rootView = binding?.root
        initViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTexts()
        setupEmptyOrList()
        setupButtons()
    }

    private fun setupButtons() {
        buttons.primaryButton?.apply {
            text = primaryButtonText ?: getString(AppResourceIds.primaryActionLabel)
            setOnClickListener { onPrimaryClicked(it) }
        }
        buttons.secondaryButton?.apply {
            text = secondaryButtonText ?: getString(AppResourceIds.secondaryActionLabel)
            setOnClickListener { onSecondaryClicked(it) }
        }
    }

    /**
     * If no row was tapped, the listener receives the row marked by initialSelection, or null
     * when no row matched it.
     */
    private fun onPrimaryClicked(view: View) {
        singleSelectDualButtonBottomSheetInterface.onItemSelected(selectedItem)
        dismiss()
    }

    /**
     * This clears every row and reports an empty result, but the sheet stays open.
     */
    private fun onSecondaryClicked(view: View) {
        selectedItem = null
        items?.forEach { it.setSelected(false) }
        adapter?.notifyDataSetChanged()
        singleSelectDualButtonBottomSheetInterface.onEmptyResult()
    }

    private fun createButtons() = LocoStickyDualHorizontalButtons(requireContext(), null)

    private fun setupEmptyOrList() {
        // A null list goes to setupList, which creates no adapter because items is null.
        if (items?.isEmpty() == true) showEmptyState(true) else setupList()
    }

    private fun setupTexts() {
        binding?.titleView?.text = title
        binding?.topContainer?.setGone()
    }

    private fun setupList() {
        // Mark the first item matching the preselection and clear every one that does not match
        selectedItem = items?.find { initialSelection != null && it.uniqueId == initialSelection.uniqueId }
        selectedItem?.setSelected(true)
        items?.filter { initialSelection != null && it.uniqueId != initialSelection.uniqueId }
            ?.forEach { it.setSelected(false) }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(binding?.root?.context)
        val list = items
        if (list != null) {
            adapter = ItemListAdapter(
                list,
                object : BoolCallback {
                    override fun onResult(value: Boolean) {
                        showEmptyState(value)
                    }
                },
                object : ItemClickListener {
                    override fun onItemClick(selectedItem: SelectableItem) {
                        // The tapped row is selected and every other row is cleared, so at most
                        // one stays selected. The whole list is refreshed because the old and new
                        // rows can both change.
                        this@SingleSelectDualButtonBottomSheet.selectedItem = selectedItem
                        items?.forEach { it.setSelected(it.uniqueId == selectedItem.uniqueId) }
                        adapter?.notifyDataSetChanged()
                    }
                }
            )
            binding?.recyclerView?.adapter = adapter
        }
    }

    private fun showEmptyState(show: Boolean) {
        // Only the message text is set here. A false value changes nothing, and the update waits
        // until the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            if (show) binding?.emptyStateLayout?.messageView?.text = getString(AppResourceIds.emptyListMessage)
        }
    }
}
