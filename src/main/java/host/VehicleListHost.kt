package host

import androidx.appcompat.widget.SearchView

/** The vehicle list as its legend and search header see it. */
interface VehicleListHost {
    /** A legend entry (a vehicle state) was picked; position is the entry's tab position. */
    fun onFilterSelected(position: Int)

    fun onSearchViewAttached(searchView: SearchView)
}
