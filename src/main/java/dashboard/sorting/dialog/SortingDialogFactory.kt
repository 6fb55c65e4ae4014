package dashboard.sorting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.error.MessageException
import app.sorting.SortingAdapter
import app.sorting2.SortingModel
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import com.ixlevio.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The sorting choices of a performance list, the current one highlighted (both card types,
 * mileage and idling, sort the same ways). A tap posts "sorting_type_selected" with its position (SortingAdapter) and closes it.
 */
class SortingDialogFactory : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setTitle(R.string.sort_by)
        val options = resources.getStringArray(R.array.performance_sorting_options)
            .mapIndexed { index, text -> SortingModel(index, text) }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SortingAdapter(options, requireArguments().getInt(SELECTED))
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        unregisterEventBus(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortingSelected(event: MessageException) {
        if (event.message == "sorting_type_selected") dismiss()
    }

    companion object {
        private const val SELECTED = "selected_sorting"

        fun create(selectedSorting: Int, @Suppress("UNUSED_PARAMETER") sortType: Int): SortingDialogFactory = SortingDialogFactory().apply {
            arguments = Bundle().apply {
                putInt(SELECTED, selectedSorting)
            }
        }
    }
}
