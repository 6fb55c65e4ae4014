package com.ixlevio.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.user.data.model.RegionsModel

/** The regions a new user picks from; a tap hands the region to onRegionSelected. */
class RegionsAdapter(
    private val regions: List<RegionsModel>,
    private val onRegionSelected: (RegionsModel?) -> Unit
) : RecyclerView.Adapter<RegionsAdapter.RegionViewHolder>() {

    class RegionViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_region, parent, false)
        return RegionViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val region = regions[position]
        holder.nameView.text = region.name
        holder.nameView.setOnClickListener { onRegionSelected(region) }
    }

    override fun getItemCount(): Int = regions.size
}
