/*
 * Keeps a list of chip names and rebuilds a chip group's views from it, showing the whole group
 * only while the list is non-empty. Calling setChips, or tapping a chip's close icon, changes the
 * list, and every change clears and re-inflates all chips rather than editing single views. After
 * a render, a one-shot collapse-threshold listener reveals a view-all label; after a removal, a
 * one-shot removal-threshold listener hides it. Both listeners then post a relayout. Tapping the
 * label flips the expanded state and re-renders. initialize sets the label's click handler, so it
 * must run once before the label can respond.
 */
package com.ixlevio.maintenanceReminders

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.binding.ChipGroupBinding
import app.image.AppResourceIds
import app.image.LayoutIds
import app.ui.extensions.getAppString
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibility
import com.google.android.material.chip.Chip

class ChipGroupController(private val chipGroupBinding: ChipGroupBinding) : LifecycleObserver {

    /**
     * Replaced on every setChips and initialize call. While it is non-null, each chip gets a close
     * icon, and the listener receives that chip's text when the icon is tapped.
     */
    private var chipRemovalListener: ((String) -> Unit)? = null

    /**
     * Source of truth for the chips. renderChips rebuilds every view from this list, so any view
     * added or removed outside it is lost on the next render.
     */
    private val displayedChipNames: ArrayList<String> = arrayListOf()

    private var expanded = false

    private fun addChip(text: String) {
        updateVisibility()
        chipGroupBinding.chipGroup.apply {
            val chip = LayoutInflater
                .from(chipGroupBinding.root.context)
                .inflate(
                    LayoutIds.item_chip,
                    this,
                    false
                ) as Chip
            chip.text = text
            // A listener set later only reaches existing chips once they are rendered again.
            chip.isCloseIconVisible = chipRemovalListener != null
            chip.setOnCloseIconClickListener {
                onChipCloseClicked(text, it)
            }
            addView(chip)
        }
    }

    private fun onChipCloseClicked(text: String, removedView: View) {
        // The caller hears of the removal before the list shrinks and the group re-renders.
        chipRemovalListener?.invoke(text)
        chipGroupBinding.chipGroup.removeView(removedView)
        removeChip(text)
    }

    private fun updateVisibility() {
        chipGroupBinding.root.setVisibility(displayedChipNames.isNotEmpty())
    }

    private fun renderChips() {
        updateVisibility()
        chipGroupBinding.chipGroup.removeAllViews()

        if (displayedChipNames.isNotEmpty()) {
            // Registered anew on each non-empty render, because onCollapseThresholdReached clears
            // it after its first call. An empty list registers nothing.
            attachCollapseThresholdListener()
            displayedChipNames.forEach { name ->
                addChip(name)
            }
        }
    }

    private fun attachRemovalThresholdListener() {
        chipGroupBinding.chipGroup.setChipRemovalThresholdListener {
            onRemovalThresholdReached()
        }
    }

    private fun onRemovalThresholdReached() {
        // Cleared first, so the label is hidden once per removal; removeChip registers the
        // listener again after each re-render.
        chipGroupBinding.chipGroup.setChipRemovalThresholdListener(null)
        chipGroupBinding.viewAllTv.setGone()

        // Posted, so invalidate and requestLayout run in a later main-thread message instead of
        // inside the listener callback.
        chipGroupBinding.chipGroup.post {
            refreshLayoutAfterRemoval()
        }
    }

    private fun refreshLayoutAfterRemoval() {
        chipGroupBinding.chipGroup.invalidate()
        chipGroupBinding.chipGroup.requestLayout()
    }

    private fun attachCollapseThresholdListener() {
        chipGroupBinding.chipGroup.setCollapseThresholdListener {
            onCollapseThresholdReached()
        }
    }

    @Suppress("IgnoredReturnValue")
    private fun onCollapseThresholdReached() {
        // One-shot, like the removal listener: it fires at most once per render until renderChips
        // registers it again.
        chipGroupBinding.chipGroup.setCollapseThresholdListener(null)

        chipGroupBinding.viewAllTv.text = getAppString(AppResourceIds.view_all)
        chipGroupBinding.viewAllTv.makeVisible()

        chipGroupBinding.chipGroup.post {
            refreshLayoutAfterCollapse()
        }
    }

    private fun refreshLayoutAfterCollapse() {
        chipGroupBinding.chipGroup.invalidate()
        chipGroupBinding.chipGroup.requestLayout()
    }

    private fun onViewAllClicked(button: View) {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    @Suppress("IgnoredReturnValue")
    private fun removeChip(text: String) {
        // remove drops only the first match, so one copy of a duplicate name survives. An unknown
        // name still causes a full re-render.
        if (displayedChipNames.contains(text))
            displayedChipNames.remove(text)
        updateVisibility()
        renderChips()
        attachRemovalThresholdListener()
    }

    private fun expand() {
        expanded = true
        chipGroupBinding.chipGroup.setExpanded(true)
        renderChips()
        chipGroupBinding.viewAllTv.text = getAppString(AppResourceIds.view_less)
    }

    private fun collapse() {
        expanded = false
        chipGroupBinding.chipGroup.setExpanded(false)
        renderChips()
        chipGroupBinding.viewAllTv.text = getAppString(AppResourceIds.view_all)
    }

    fun setChips(chipNames: ArrayList<String>, removableListener: ((String) -> Unit)? = null) {
        chipRemovalListener = removableListener
        // Equal size plus containsAll counts as unchanged. For example, ["a","b"] replaced by
        // ["b","a"] returns here and keeps the old order, while the listener above has already
        // been swapped.
        if (displayedChipNames.size == chipNames.size && displayedChipNames.containsAll(chipNames)) return
        displayedChipNames.apply {
            // The shown names are replaced by chipNames, in the given order.
            clear()
            addAll(chipNames)
        }
        renderChips()
    }

    fun initialize(removableListener: ((String) -> Unit)? = null) {
        chipRemovalListener = removableListener
        // The group starts hidden; renderChips shows the root again if the list already holds
        // names.
        chipGroupBinding.root.setGone()
        chipGroupBinding.viewAllTv.setGone()
        renderChips()

        chipGroupBinding.viewAllTv.setOnClickListener {
            onViewAllClicked(it)
        }
    }
}
