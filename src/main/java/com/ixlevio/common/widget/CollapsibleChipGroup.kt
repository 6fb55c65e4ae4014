package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.chip.ChipGroup

/**
 * A chip group that, collapsed, shows only its first chips. It tells its collapse listener when a
 * chip beyond those is added, and its removal listener when removals bring it back within them.
 */
class CollapsibleChipGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ChipGroup(context, attrs) {

    private var expanded = false
    private var collapseThresholdListener: (() -> Unit)? = null
    private var chipRemovalThresholdListener: (() -> Unit)? = null

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setCollapseThresholdListener(listener: (() -> Unit)?) {
        collapseThresholdListener = listener
    }

    fun setChipRemovalThresholdListener(listener: (() -> Unit)?) {
        chipRemovalThresholdListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (childCount > COLLAPSED_CHIPS) {
            if (!expanded) {
                child.visibility = View.GONE
                collapseThresholdListener?.invoke()
            }
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (childCount <= COLLAPSED_CHIPS) chipRemovalThresholdListener?.invoke()
    }

    companion object {
        private const val COLLAPSED_CHIPS = 4
    }
}
