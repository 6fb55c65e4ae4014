/*
 * Shows countries as selectable rows, each with a flag and a "name (calling code)" label, and
 * tracks one selected row. The adapter holds the selected index. Each view holder reads that index
 * when it is bound. On a tap the holder moves the index, rebinds the old and new rows, and passes
 * the chosen model to the listener supplied by the bottom sheet.
 */
package com.ixlevio.common.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.CountryCodeItemBinding
import com.ixlevio.R
import com.ixlevio.common.model.CountryCodesModel
import dialog.ConfirmationBottomSheet
import app.util.DeviceUtils

class CountryCodeAdapter(
    selectedCountry: CountryCodesModel?,
    val items: List<CountryCodesModel>?,
    val countrySelectionListener: ConfirmationBottomSheet.CountrySelectionListener
) : RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder>() {
    /**
     * Starts at the passed country's index in the list. indexOf gives -1 when that country is null
     * or absent, so no row is marked. The fallback of 0 applies only when the list itself is null.
     */
    private var selectedPosition = items?.indexOf(selectedCountry) ?: 0

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        holder.bindModel(items?.get(position))
        // Selection is reapplied on every bind because a recycled holder keeps the indicator state
        // of the row it showed before.
        holder.setSelectedState(selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val itemBinding = DataBindingUtil.inflate<CountryCodeItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.country_code_item,
            parent,
            false
        )
        // The cast assumes the container sits inside a ConstraintLayout. The margins are 15 dp at
        // the sides and 12 dp at top and bottom, converted to pixels for the device density.
        val containerParams = itemBinding.container.layoutParams as ConstraintLayout.LayoutParams
        containerParams.setMargins(
            DeviceUtils.dpToPx(15f, parent.context).toInt(),
            DeviceUtils.dpToPx(12f, parent.context).toInt(),
            DeviceUtils.dpToPx(15f, parent.context).toInt(),
            DeviceUtils.dpToPx(12f, parent.context).toInt()
        )
        return CountryCodeViewHolder(itemBinding)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class CountryCodeViewHolder(private val itemBinding: CountryCodeItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            // The setTextAppearance overload that takes only a style id exists from API 23; older
            // versions need the overload that takes a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.nameText.setTextAppearance(R.style.xxSmallMediumWhite)
            } else {
                itemBinding.nameText.setTextAppearance(itemBinding.root.context, R.style.xxSmallMediumWhite)
            }
            // The color is set after the text appearance so that it overrides whatever color the
            // style applies.
            itemBinding.nameText.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.primary_color_60))
            itemBinding.root.setOnClickListener {
                // Move the selection to the tapped row and refresh both rows
                val previousPosition = getSelectedPosition()
                val position = adapterPosition
                setSelectedPosition(position)
                // Both rows are rebound so the old indicator clears and the new one lights. Moving
                // from row 3 to row 7 rebinds rows 3 and 7, whose comparisons with
                // selectedPosition now give false and true.
                notifyItemChanged(previousPosition)
                notifyItemChanged(position)
                countrySelectionListener.onCountrySelected(items?.get(position))
            }
        }

        fun setSelectedState(selected: Boolean) {
            itemBinding.selectedIndicator.isSelected = selected
        }

        fun bindModel(model: CountryCodesModel?) {
            model?.let {
                // Yields labels shaped like "name (code)", built from the model's name and
                // calling_code fields.
                itemBinding.nameText.text = String.format("%s (%s)", it.name, it.calling_code)
                itemBinding.flagText.text = DeviceUtils.flagEmojiFromCode(it.country_code)
            }
        }
    }
}
