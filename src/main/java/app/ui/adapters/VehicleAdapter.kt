/*
 * Lists vehicle types as cards and opens a detail fragment for the tapped one, with a
 * shared-element transition on its picture. The adapter gets its Context and ActivityNavigator by
 * injection from AppComponentHolder inside onCreateViewHolder, so the injected fields can only be
 * used after the first holder has been created. bindHolder fills the holder through bindVehicle,
 * gives the image the item's transitionName and sets a click listener on the card. On a tap,
 * openVehicleFragment builds a VehicleTypeFragment for the item and replaces the fragment
 * container with it, using the image's transition name.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VehicleItemBinding
import app.image.ColorRes
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import model.VehicleModel as VehicleModel2
import app.provider.ActivityNavigator
import app.ui.extensions.setGone
import androidx.core.content.ContextCompat
import app.vehicletype.VehicleTypeFragment
import javax.inject.Inject

class VehicleAdapter(
    private val items: ArrayList<VehicleModel2>,
    private val fragmentManager: FragmentManager?
) : RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder>() {

    /**
     * Set by inject(this) in onCreateViewHolder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var bus: ActivityNavigator

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // Supplies the injected context used for inflating and resources
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        return VehicleViewHolder(VehicleItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    fun bindHolder(holder: VehicleViewHolder, position: Int) {
        holder.bindVehicle(position)
        // The same name is later passed to addSharedElement and to
        // VehicleTypeFragment.newInstance, which pairs this image with the fragment's view, so
        // items need distinct names.
        holder.imageView.transitionName = items[position].transitionName

        // The listener captures the position at bind time and is replaced each time the holder is
        // rebound.
        holder.cardView.setOnClickListener {
            holder.openVehicleFragment(it, position)
        }
    }

    private fun VehicleViewHolder.bindVehicle(position: Int) {
        // The type's name under its picture (the pictures are plain placeholders that name nothing).
        nameView.text = items[position].transitionName
        imageView.setImageDrawable(ContextCompat.getDrawable(context, items[position].imageRes))
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.vehicleCardBackground))
    }

    private fun VehicleViewHolder.openVehicleFragment(view: View, position: Int) {
        val vehicleTypeFragment = VehicleTypeFragment.newInstance(imageView.transitionName, items[position]) as Fragment
        // With a null fragmentManager the tap does nothing visible; the fragment is created but
        // never shown.
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.addSharedElement(imageView, imageView.transitionName)
            // The back stack entry uses the same tag as the fragment, so Back undoes the replace
            // and returns to this list.
            transaction.addToBackStack("frag_fleet_size")
            transaction.replace(ResourceIds.fragmentContainer, vehicleTypeFragment, "frag_fleet_size").commit()
        }
    }


    /**
     * Keeps the three views from the item binding so that binding code reads them as fields.
     */
    class VehicleViewHolder(itemBinding: VehicleItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val nameView: TextView = itemBinding.tvVehicleName
        val imageView: ImageView = itemBinding.ivVehicle
        val cardView: CardView = itemBinding.cvVehicle
    }
}
