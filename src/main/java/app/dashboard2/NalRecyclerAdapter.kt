package app.dashboard2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.assetlocator.model.VehicleLocation

/** The nearby vehicles under the map: number and distance; a tap selects the row and tells the screen. */
class NalRecyclerAdapter(
    private val vehicles: List<VehicleLocation>,
    private val onSelected: (Int) -> Unit
) : RecyclerView.Adapter<NalRecyclerAdapter.Holder>() {

    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_nal_vehicle, parent, false))

    override fun getItemCount() = vehicles.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val vehicle = vehicles[position]
        holder.number.text = vehicle.vehicleNumber
        holder.distance.text = vehicle.distance?.getValueUptoOneDecimalWithUnit()
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index < 0) return@setOnClickListener
            selectedPosition = index
            notifyDataSetChanged()
            onSelected(index)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.nal_vehicle_number)
        val distance: TextView = view.findViewById(R.id.nal_vehicle_distance)
    }
}
