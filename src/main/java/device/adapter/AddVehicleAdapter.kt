/*
 * Shows vehicles as selectable rows and keeps a single chosen vehicle in the items' own selected
 * flags. Each bind copies the vehicle number and selected flag onto the row view. A tap clears the
 * first already-selected item among all items, stores the tapped row's position, marks the tapped
 * vehicle and redraws every row. Every tap also calls buttonEnableListener with true, and search
 * changes are passed unchanged to addNewVehicleListener. getSelectedVehicle reads the choice back
 * from the flags rather than from selectedPosition.
 */
package device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.SelectableItem
import app.base.SelectableListAdapter
import app.binding.AddVehicleItemBinding
import app.recycler.holders.BaseViewHolder
import device.status.BaseDeviceStatusSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddVehicleAdapter(
    portableDeviceVehicleList: MutableList<BaseDeviceStatusSheet>,
    private val addNewVehicleListener: (Boolean, String) -> Unit,
    private val buttonEnableListener: (isButtonEnabled: Boolean) -> Unit,
) : SelectableListAdapter(portableDeviceVehicleList) {

    /**
     * Row index taken from bindingAdapterPosition at tap time, and NO_POSITION until the first
     * tap. Only the click handler writes it, so it can point at a different vehicle once the rows
     * change.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = AddVehicleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddVehicleViewHolder(binding.root, binding)
    }

    override fun getSelectAllItem(): SelectableItem? {
        // used for select all feature
        return getPlaceholder()
    }

    override fun onSearchResult(
        isSearchActive: Boolean,
        searchQuery: String,
    ) {
        addNewVehicleListener.invoke(isSearchActive, searchQuery)
    }

    fun getPlaceholder(): BaseDeviceStatusSheet? {
        // Always returns null, so getSelectAllItem also yields null.
        return null
    }

    /**
     * The selected item among all items, so a search changed after the choice does not change it;
     * null before any choice.
     */
    fun getSelectedVehicle(): BaseDeviceStatusSheet? {
        return getAllItems().firstOrNull { it.isSelected() } as BaseDeviceStatusSheet?
    }

    inner class AddVehicleViewHolder(
        view: View,
        private val binding: AddVehicleItemBinding?,
    ) :
        BaseViewHolder(view) {
        override fun setListeners() {}

        override fun setData(data: Any?) {
            // The cast throws ClassCastException if the list holds any other type.
            bindVehicle(data as BaseDeviceStatusSheet)
        }

        fun bindVehicle(portableDeviceVehicle: BaseDeviceStatusSheet) {
            binding?.vehicleItem?.text = portableDeviceVehicle.vehicleNumber
            binding?.vehicleItem?.isSelected = portableDeviceVehicle.isSelected
            // The listener is replaced on every bind, so a recycled row acts on the vehicle it now
            // shows rather than the one it showed before.
            binding?.vehicleItem?.setOnClickListener {
                onItemClick(this@AddVehicleAdapter, portableDeviceVehicle, this, it)
            }
        }

        fun onItemClick(
            adapter: AddVehicleAdapter,
            vehicle: BaseDeviceStatusSheet?,
            viewHolder: AddVehicleViewHolder,
            itemView: View,
        ) {
            return handleAddVehicleClick(adapter, vehicle, viewHolder, itemView)
        }

        private fun handleAddVehicleClick(
            adapter: AddVehicleAdapter,
            vehicle: BaseDeviceStatusSheet?,
            viewHolder: AddVehicleViewHolder,
            itemView: View,
        ) {
            adapter.buttonEnableListener(true)
            // The previous choice is cleared among all items, whether or not a search filters the rows.
            when (adapter.isFilterEnabled()) {
                true -> {
                    adapter.getAllItems().firstOrNull { it.isSelected() }?.setSelected(false)
                }
                false -> {
                    adapter.getAllItems().firstOrNull { it.isSelected() }?.setSelected(false)
                }
            }
            // Read at tap time, so it is NO_POSITION if the row is no longer bound to a position.
            adapter.selectedPosition = viewHolder.bindingAdapterPosition
            vehicle?.setSelected(true)
            // A full refresh is used because the row that lost its selection can be anywhere in
            // the list, and its position is not tracked.
            adapter.notifyDataSetChanged()
        }
    }
}
