/*
 * Shows a fixed list of ServiceItem entries as onboarding pages in a recycler list.
 * onCreateViewHolder inflates an OnBoardingItemBinding into an OnBoardingViewHolder.
 * onBindViewHolder hands the item at the position to the generic setData, which casts it back to
 * ServiceItem and fills the two text views and the image. Items of the SAVINGS type also queue
 * addAllViews on the row's root view, to run 400 ms after binding.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OnBoardingItemBinding
import app.image.DrawableIds
import app.recycler.holders.BaseViewHolder
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import fleet.ServiceItem

class OnBoardingAdapter(
    private val onBoardingItems: List<ServiceItem>
) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getItemCount(): Int = onBoardingItems.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.setData(onBoardingItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return OnBoardingViewHolder(OnBoardingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Declared inner so that bindItem can reach the adapter's private addAllViews.
     */
    inner class OnBoardingViewHolder(private val binding: OnBoardingItemBinding) : BaseViewHolder(binding.root) {
        fun bindItem(item: ServiceItem) {
            binding.tvIcon.text = item.description
            binding.tvTitle.text = item.title

            if (item.type == ServiceItem.ServiceType.SAVINGS) {
                // The callback is queued on the root view and runs 400 ms later even if the holder
                // has been rebound to another item by then.
                binding.root.postDelayed({
                    addAllViews(binding.root)
                }, 400)
            }

            binding.ivDescription.setImageResource(item.iconRes)
        }

        override fun setData(item: Any?) {
            // setData takes Any?, so any argument that is not a ServiceItem throws a
            // ClassCastException; onBindViewHolder only passes entries of onBoardingItems.
            bindItem(item as ServiceItem)
        }

        override fun setListeners() {
        }
    }

    /**
     * Passes the twelve savings vehicle drawable ids to addView with the same parent, in this
     * order: 5 through 12, then 2, 3, 4 and finally 1.
     */
    private fun addAllViews(group: ViewGroup) {
        addView(group, DrawableIds.savingsVehicle5)
        addView(group, DrawableIds.savingsVehicle6)
        addView(group, DrawableIds.savingsVehicle7)
        addView(group, DrawableIds.savingsVehicle8)
        addView(group, DrawableIds.savingsVehicle9)
        addView(group, DrawableIds.savingsVehicle10)
        addView(group, DrawableIds.savingsVehicle11)
        addView(group, DrawableIds.savingsVehicle12)
        addView(group, DrawableIds.savingsVehicle2)
        addView(group, DrawableIds.savingsVehicle3)
        addView(group, DrawableIds.savingsVehicle4)
        addView(group, DrawableIds.savingsVehicle1)
    }

    private fun addView(group: ViewGroup, vehicleView: Int) {

    }
}
