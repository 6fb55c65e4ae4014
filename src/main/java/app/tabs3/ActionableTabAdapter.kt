/*
 * Adapts a list of ActionableTab items for a spinner, using each tab's name as its label and its
 * id as the item key. The adapter registers itself on the event bus when built and keeps the
 * position carried by spinner selection events; unregisterEventBus must be called to stop
 * receiving them. Each bound view gets the accent color when its name equals the name of the tab
 * at that stored position, and the larger text size when the base adapter passes it as selected.
 */
package app.tabs3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.events.MessageEvent as SpinnerSelectionEvent
import app.image.ColorRes
import app.image.LayoutIds
import app.image.ResourceIds
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.ThemeColors
import com.ixlevio.common.adapter.BaseSpinnerAdapter
import com.ixlevio.common.model.ActionableTab
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActionableTabAdapter(
    context: Context,
    actionableTabList: List<ActionableTab>,
    private val layoutInflater: LayoutInflater
) :
    BaseSpinnerAdapter<ActionableTab>(context, LayoutIds.spinnerTabItem, actionableTabList) {
    private var _tabs: List<ActionableTab>? = actionableTabList
    /**
     * -1 means no tab is marked; getOrNull then yields null, so no name matches and every item
     * keeps the default color.
     */
    private var selectedPosition = -1

    init {
        registerEventBus(this)
    }

    override fun getInflater(): LayoutInflater {
        return layoutInflater
    }

    override fun bindItemView(v: View, name: String, selected: Boolean) {
        TabTextViewHolder(v, name, selected)
    }

    override fun getItemName(tab: ActionableTab?): String? {
        return if (tab != null) tab.getName() else null
    }

    override fun getItemKey(tab: ActionableTab?): Int {
        return if (tab != null) tab.getId() else 0
    }

    public override fun getCount(): Int {
        return if (this._tabs != null) this._tabs!!.size else 0
    }

    public override fun getItem(i: Int): ActionableTab? {
        return this._tabs?.get(i)

    }

    /**
     * The position itself serves as the id, so ids follow list order rather than tab ids.
     */
    public override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    public override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        return getCustomView(i, parent, false)
    }


    fun unregisterEventBus() {
        unregisterEventBus(this)
    }

    /**
     * Built only for the side effects of its init block on the passed view; bindItemView keeps no
     * reference to it.
     */
    private inner class TabTextViewHolder(view: View, name: String, selected: Boolean) {
        private val textView: TextView = view.findViewById(ResourceIds.tabNameText)

        init {
            textView.text = name
            // Matching is by name, so all tabs sharing a name are colored when one of them is at
            // selectedPosition.
            if (_tabs?.getOrNull(selectedPosition)?.let { getItemName(it) } == name) textView.setTextColor(
                ThemeColors.loadAccentColor()
            ) else textView.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    ColorRes.tabTextDefault
                )
            )
            if (selected) {
                textView.textSize = 14.0f
            } else {
                textView.textSize = 12.0f
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpinnerSelectionEvent) {
        if (event.message == "spinner_item_selected" || event.message == "spinner_item_unselected") {
            // Both selecting and unselecting store the position carried by the event.
            selectedPosition = event.`object` as Int
        }
    }
}
