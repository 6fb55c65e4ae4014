package app.filtertabs

/** Hears a [FilterTabLayout.Tab] being selected, selected again, or left. */
interface TabSelectionListener {
    fun onTabSelected(tab: FilterTabLayout.Tab)

    fun onTabReselected(tab: FilterTabLayout.Tab)

    fun onTabUnselected(tab: FilterTabLayout.Tab)
}
