/*
 * Backs a filterable list of companies. The caller's list is the displayed data, and filter
 * rewrites it in place, while a private snapshot taken at construction holds every company for
 * later searches. Each row is inflated once and cached in a view holder stored as the view tag. A
 * tap on a name reports the position and company to the listener.
 */
package app.duty.company

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import app.duty.listener.OnCompanyClickListener
import app.image.LayoutIds
import app.image.ResourceIds
import app.ui.extensions.toLowerCaseLocalized
import com.ixlevio.vehicle1.duty.model.Company

class CompanyAdapter(context: Context, private val companyList: MutableList<Company>, private val listener: OnCompanyClickListener) : BaseAdapter() {
    private var inflater: LayoutInflater?
    private val originalCompanyList: MutableList<Company> = ArrayList()

    init {
        originalCompanyList.addAll(companyList)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private fun onCompanyClick(position: Int, view: View?) {
        listener.onCompanyClick(position, companyList[position])
    }

    /**
     * This is a case-insensitive substring match on name, so searching "Ab" keeps "Tabor" and "ab
     * ltd" but drops "Nordic". An empty query restores every company, companies with a null name
     * never match, and a query with no matches leaves the list empty.
     */
    fun filter(charText: String) {
        val searchText = charText.toLowerCaseLocalized()
        companyList.clear()
        if (searchText.isEmpty()) {
            companyList.addAll(originalCompanyList)
        } else {
            val result = ArrayList<Company>()
            for (driverInfo in originalCompanyList) {
                val name = driverInfo.name
                if (name != null) {
                    val itemName = name.toLowerCaseLocalized()
                    if (itemName != null) {
                        if (itemName.contains(searchText))
                            result.add(driverInfo)
                    }
                }
            }
            if (!result.isEmpty()) {
                companyList.addAll(result)
            }
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return companyList.size
    }

    override fun getItem(position: Int): Any {
        return companyList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they refer to different companies after filter changes the list.
        return position.toLong()
    }

    override fun getView(position: Int, cView: View?, parent: ViewGroup?): View? {
        var holder: MyViewHolder?
        var view: View? = null
        if (cView == null) {
            holder = null
            view = inflater?.inflate(LayoutIds.companyListItem, null)
            if (view != null) {
                holder = MyViewHolder(view)
            }
            view?.tag = holder
        } else {
            holder = cView.tag as MyViewHolder
            view = cView
        }
        holder?.nameText?.text = companyList[position].name
        // The listener is set again on every bind, because a recycled row would otherwise report
        // the position it was first bound to.
        holder?.nameText?.setOnClickListener { v -> onCompanyClick(position, v) }

        return view
    }

    class MyViewHolder(v: View) {
        val nameText: AppCompatTextView = v.findViewById(ResourceIds.companyName)
    }

}
