/*
 * Shows grouped input report data in an expandable list. Each key of the supplied map is a group,
 * and the items of that key's ListState are its children. The keys are copied into a list, so
 * group positions follow the map's iteration order, and replaceKeyConfigMap swaps the map,
 * rebuilds that list and refreshes the view. Group rows show a summary and child rows show one
 * InputRequestResponseData each. Both kinds of row reuse views through holders kept in the view
 * tag.
 */
package app.inputreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.binding.ChartListParentItemBinding
import app.binding.InputChildItemBinding
import app.reports.config.ListState
import com.ixlevio.reports.input.InputRequestResponseData

class InputReportExpandableAdapter(
    private val context: Context,
    private var inflater: LayoutInflater,
    private var inputReportKeyConfigMap: Map<String, ListState>,
    private val inputReportType: String,
) : BaseExpandableListAdapter() {
    /**
     * Position-to-key index. It must be rebuilt whenever the map is replaced, or group positions
     * would point at keys of the old map.
     */
    private val keys = mutableListOf<String>()

    init {
        keys.addAll(inputReportKeyConfigMap.keys)
    }

    fun replaceKeyConfigMap(expense: Map<String, ListState>) {
        inputReportKeyConfigMap = expense
        keys.clear()
        keys.addAll(inputReportKeyConfigMap.keys)
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        // Returns null when the group's ListState or its items are null.
        return inputReportKeyConfigMap[keys[groupPosition]]?.items?.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View? {
        // The cast expects every ListState item to be an InputRequestResponseData, so a null item
        // from getChild fails here.
        val data = getChild(groupPosition, childPosition) as InputRequestResponseData
        val holder: RequestTimesHolder
        if (convertView == null) {
            val binding = InputChildItemBinding.inflate(LayoutInflater.from(context))
            holder = RequestTimesHolder(binding.root, binding)
            holder.view?.tag = holder
        } else {
            holder = convertView.tag as RequestTimesHolder
        }
        holder.bind(data)
        return holder.view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A key with no ListState throws, while a ListState whose items are null reports zero
        // children.
        val listState = inputReportKeyConfigMap[keys[groupPosition]] ?: throw IllegalStateException("")
        return listState.items?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return keys[groupPosition]
    }

    override fun getGroupCount(): Int {
        return keys.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View? {
        val holder: InputReportSummaryHolder
        if (convertView == null) {
            val binding = ChartListParentItemBinding.inflate(LayoutInflater.from(context))
            holder = InputReportSummaryHolder(binding.root, binding)
            holder.itemView?.tag = holder
        } else {
            holder = convertView.tag as InputReportSummaryHolder
        }
        // The holder receives the whole key list and map along with the position, so it resolves
        // the group through the same position-to-key mapping as getGroup.
        holder.bindSummary(
            inputReportType,
            keys,
            groupPosition,
            inputReportKeyConfigMap,
            isExpanded,
        )
        return holder.itemView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
